/*
 * Cancel-button handler for the background color picker; the constructor and onClick are both
 * empty, so it runs no code of its own.
 */
package app.keyboard.theme;

import android.content.DialogInterface;

public class BackgroundColorCancelListener implements DialogInterface.OnClickListener {


    public BackgroundColorCancelListener(final ThemeFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
