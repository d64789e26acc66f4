// Stand-in for the Google native ad load listener wrapper (shrunk name).
package c.f.b.b.g.a;

import c.f.b.b.a.u.k;

public class s5 {
    public final k.a_2 a;

    public s5(k.a_2 listener) {
        this.a = listener;
    }
}
