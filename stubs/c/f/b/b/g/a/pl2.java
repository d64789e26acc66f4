// Stand-in for the Google ad loader builder task (shrunk name): b() gives a builder.
package c.f.b.b.g.a;

import android.content.Context;

public class pl2 {

    public pl2(hl2 factory, Context context, String adUnitId, cb adapterCreator) {
    }

    public em2 b(Context context, boolean remote) {
        return new em2();
    }
}
