// Stand-in for the Google ad request (shrunk name) and its builder a_2.
package c.f.b.b.a;

public class e {

    public e(a_2 builder) {
    }

    public static class a_2 {
    }
}
