package app.keyboard.theme;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button click listener inside the background-image selection Dialog.
 * Dismisses the dialog without applying any background.
 */
public class DialogCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    /**
     * The fragment argument is ignored. Cancelling only closes the dialog, and stored preferences
     * stay unchanged.
     */
    public DialogCancelListener(KeyboardThemeFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
