package app.keyboard.theme;

import android.app.Dialog;
import android.view.View;

/**
 * Save button click listener inside the background-image selection Dialog.
 * Only dismisses the dialog.
 */
public class DialogSaveListener implements View.OnClickListener {

    public final Dialog dialog;

    /**
     * The fragment parameter is accepted but not stored; only the dialog is needed.
     */
    public DialogSaveListener(KeyboardThemeFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
