// Stand-in for the in-app review manager (shrunk name): a its service, b the main-thread handler.
package c.f.b.d.a.f;

import android.os.Handler;
import android.os.Looper;

public class c_2 {
    public final h a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public c_2(h service) {
        this.a = service;
    }
}
