// Stand-in for a Play Core task listener entry (shrunk name): runs its listener on its executor.
package c.f.b.d.a.h;

import java.util.concurrent.Executor;

public class g<T> {
    private final Executor executor;
    private final a_2<T> listener;

    public g(Executor executor, a_2<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void run(r<T> task) {
        executor.execute(() -> listener.a(task));
    }
}
