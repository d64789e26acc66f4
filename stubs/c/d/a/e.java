// Stand-in for the colour picker's colour-chosen listener (shrunk name).
package c.d.a;

public interface e {
    void a(int colour);
}
