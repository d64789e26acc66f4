// Stand-in for the Google unified native ad (shrunk name) and its load listener a_2.
package c.f.b.b.a.u;

public abstract class k {

    public interface a_2 {
        void f(k nativeAd);
    }
}
