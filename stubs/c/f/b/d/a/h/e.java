// Stand-in for the Play Core task executors (shrunk name): a runs on the main thread.
package c.f.b.d.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
