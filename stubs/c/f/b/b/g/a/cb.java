// Stand-in for the Google mediation adapter creator (shrunk name).
package c.f.b.b.g.a;

public class cb {
}
