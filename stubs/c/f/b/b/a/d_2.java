// Stand-in for the Google native ad loader (shrunk name).
package c.f.b.b.a;

import android.content.Context;

import c.f.b.b.g.a.em2;

public class d_2 {
    public final Context a;
    public final em2 b;

    public d_2(Context context, em2 loader) {
        this.a = context;
        this.b = loader;
    }
}
