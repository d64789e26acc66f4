package app.keyboard.theme;

import android.content.DialogInterface;

/**
 * The callback ignores its arguments; the dialog closes through the platform default handling.
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(KeyboardThemeFragment keyboardThemeFragment) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
