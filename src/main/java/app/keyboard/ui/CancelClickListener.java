/*
 * Dismisses the dialog it was built with and saves nothing; StatusAdapter attaches it to the no
 * button of the update-status dialog.
 */
package app.keyboard.ui;

import android.app.Dialog;
import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelClickListener(StatusAdapter adapter, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
