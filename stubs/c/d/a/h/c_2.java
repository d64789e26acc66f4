// Stand-in for the colour picker dialog builder (shrunk name): an AlertDialog holding the colour wheel c_4.
package c.d.a.h;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class c_2 {
    public final AlertDialog.Builder a;
    public final c.d.a.c_2 c_4;

    public c_2(Context context) {
        this.a = new AlertDialog.Builder(context);
        this.c_4 = new c.d.a.c_2(context);
    }

    public c_2 e(int colour) {
        c_4.setInitialColor(colour);
        return this;
    }

    public c_2 f(c.d.a.c_2.b_2 wheelType) {
        // Every wheel type is drawn as the same hue wheel.
        return this;
    }

    public AlertDialog a() {
        a.setView(c_4);
        return a.create();
    }
}
