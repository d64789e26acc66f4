// Stand-in for the Google ads client holder (shrunk name): j is the shared one, b its factory.
package c.f.b.b.g.a;

public class tl2 {
    public static final tl2 j = new tl2();

    public final hl2 b = new hl2();
}
