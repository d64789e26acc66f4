// Stand-in for the Play Core logger (shrunk name): b() logs a formatted message at a priority.
package c.f.b.d.a.d;

import android.util.Log;

import java.util.Locale;

public class f {
    private final String tag;

    public f(String tag) {
        this.tag = tag;
    }

    public void b(int priority, String format, Object... args) {
        Log.println(priority, tag, String.format(Locale.US, format, args));
    }
}
