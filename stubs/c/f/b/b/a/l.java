// Stand-in for the Google interstitial (shrunk name): a load always fails, so it reports not loaded.
package c.f.b.b.a;

import c.f.b.b.g.a.fo2;

public class l {
    public final fo2 a = new fo2();
    private c_2 listener;

    public void b(c_2 adListener) {
        this.listener = adListener;
    }

    public void a(e request) {
        if (listener != null) {
            // 3 is "no fill".
            listener.onAdFailedToLoad(3);
        }
    }

    public void e() {
        // Never loaded, so there is nothing to show.
    }
}
