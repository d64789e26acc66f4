// Stand-in for the in-app review service (shrunk name): no app store is installed, so a is null.
package c.f.b.d.a.f;

import android.content.Context;

public class h {
    public static final c.f.b.d.a.d.f c_4 = new c.f.b.d.a.d.f("ReviewService");

    public Service a;
    public final String b;

    public h(Context context) {
        this.b = context.getPackageName();
    }

    public interface Service {
        void a(f request);
    }
}
