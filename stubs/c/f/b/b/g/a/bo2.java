// Stand-in for the Google ad request data (shrunk name).
package c.f.b.b.g.a;

public class bo2 {
    public final eo2 a;

    public bo2(eo2 params) {
        this.a = params;
    }
}
