package app.keyboard.theme.helper;

import android.content.Context;

/**
 * Holds the context the keyboard's theme is read in.
 */
public class ThemeHelper {
    public Context context;

    /**
     * Stores the given context itself, not its application context.
     */
    public ThemeHelper(Context context) {
        this.context = context;
    }
}
