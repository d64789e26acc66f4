// Stand-in for the Play Core task (shrunk name): holds a result or a failure; c() runs the listeners in b once done.
package c.f.b.d.a.h;

import java.util.ArrayList;
import java.util.List;

public class r<T> {
    public final Listeners<T> b = new Listeners<>();
    private boolean done;
    private T result;
    private Exception failure;

    public void a(T value) {
        result = value;
        done = true;
        c();
    }

    public void b(Exception error) {
        failure = error;
        done = true;
        c();
    }

    public void c() {
        if (done) {
            b.run(this);
        }
    }

    public T d() {
        if (failure != null) {
            throw new IllegalStateException(failure);
        }
        return result;
    }

    public boolean e() {
        return done && failure == null;
    }

    public static class Listeners<T> {
        private final List<g<T>> pending = new ArrayList<>();

        public synchronized void a(g<T> listener) {
            pending.add(listener);
        }

        synchronized void run(r<T> task) {
            for (g<T> listener : pending) {
                listener.run(task);
            }
            pending.clear();
        }
    }
}
