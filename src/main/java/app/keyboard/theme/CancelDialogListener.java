/*
 * A dialog button callback that does nothing; the fragment given to the constructor is not kept.
 */
package app.keyboard.theme;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(KeyboardThemeFragment keyboardThemeFragment) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
