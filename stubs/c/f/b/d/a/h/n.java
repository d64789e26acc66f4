// Stand-in for the Play Core task completion source (shrunk name): a is the task it completes.
package c.f.b.d.a.h;

public class n<T> {
    public final r<T> a = new r<>();
}
