/*
 * Closes the given Dialog on any click; the ThemeFragment argument is accepted but never stored.
 */
package app.keyboard.theme;

import android.app.Dialog;
import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogClickListener(ThemeFragment themeFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
