// Stand-in for the Google ads helper (shrunk name): a null check and logging.
package c.f.b.b.b;

import android.util.Log;

public class a_2 {

    public static <T> T o(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void d2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void h2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void m2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
