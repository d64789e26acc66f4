// Stand-in for the Google unified native ad implementation (shrunk name).
package c.f.b.b.g.a;

import c.f.b.b.a.u.k;

public class j5 extends k {
    public lm2 a;
}
