// Stand-in for the Play Core task completion listener (shrunk name).
package c.f.b.d.a.h;

public interface a_2<T> {
    void a(r<T> task);
}
