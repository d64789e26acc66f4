/*
 * Handles the save button of the update-status dialog. It renames the category row whose cat_id
 * StatusAdapter captured and mirrors the new name into ActivityLauncher.categoryNames. It then
 * refreshes both list adapters.
 */
package app.keyboard.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.keyboard.theme.util.ActivityLauncher;

import com.meltarel.light.key.board.AddStatus;

public class UpdateStatusListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final Dialog dialog;
    public final EditText input;
    /**
     * cat_id of the row to rename, read from StatusAdapter.ids when the row was bound.
     */
    public final int statusId;
    public final int position;

    public UpdateStatusListener(StatusAdapter adapter, Dialog dialog, EditText input, int statusId, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.input = input;
        this.statusId = statusId;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before validation, so empty input shows a toast with the dialog
        // already gone.
        dialog.dismiss();
        String statusName = input.getText().toString();

        if (!statusName.isEmpty()) {
            // The new name is bound as a ? parameter; statusId is an int, so its concatenation
            // yields a plain number.
            StatusAdapter.dbHelper.getWritableDatabase().execSQL("UPDATE category SET cat_name=? WHERE cat_id=" + statusId, new Object[]{statusName});
            Toast.makeText(adapter.context, "Update Successfull", Toast.LENGTH_SHORT).show();

            input.setText("");
            // Replaces ActivityLauncher.categoryNames at the captured position; if the list shrank after
            // the dialog opened, this index can be out of range.
            ActivityLauncher.categoryNames.set(position, statusName);
            AddStatus.statusAdapter.notifyDataSetChanged();
            if (ActivityLauncher.categoryAdapter != null) {
                ActivityLauncher.categoryAdapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(adapter.context, "Please Enter Text into Edit box.", Toast.LENGTH_SHORT).show();
        }
    }
}
