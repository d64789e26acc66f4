/*
 * When an item in the dialog's list is tapped, closes the dialog and stores the matching key image
 * id under key_bg2. It then shows a confirmation toast and refreshes the keyboard and the
 * fragment's theme.
 */
package app.keyboard.theme;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.meltarel.light.key.board.SimpleIME;

public class ColorItemClickListener implements AdapterView.OnItemClickListener {
    public final ThemeFragment fragment;
    public final Dialog dialog;

    public ColorItemClickListener(ThemeFragment themeFragment, Dialog dialog) {
        this.fragment = themeFragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        dialog.dismiss();
        // The tapped position i indexes keyImageIds directly, so the list's order must match the
        // adapter's items; a position past the end of the list throws.
        fragment.editor.putInt("key_bg2", fragment.keyImageIds.get(i).intValue());
        fragment.editor.commit();
        // fragment.getActivity() supplies the context for the toast.
        Toast.makeText(fragment.getActivity(), "Key Set Successfully", Toast.LENGTH_SHORT).show();
        SimpleIME.refreshKeyboardView();
        fragment.applyTheme();
    }
}
