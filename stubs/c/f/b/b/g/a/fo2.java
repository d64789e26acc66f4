// Stand-in for the Google interstitial internals (shrunk name): no remote manager, so never loaded.
package c.f.b.b.g.a;

public class fo2 {
    public lm2 e;
}
