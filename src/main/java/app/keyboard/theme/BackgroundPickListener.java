package app.keyboard.theme;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.meltarel.light.key.board.SimpleIME;

/**
 * Item click listener for the key background selection GridView.
 * On item selected: persists the key background ID, commits preferences,
 * shows a success Toast, refreshes the keyboard view, and applies the theme.
 */
public class BackgroundPickListener implements AdapterView.OnItemClickListener {

    public final KeyboardThemeFragment fragment;
    public final Dialog dialog;

    public BackgroundPickListener(KeyboardThemeFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog is dismissed first, so it closes even if a later step throws.
        dialog.dismiss();
        // The position is used directly as an index into keyIconIds, so the grid adapter must list
        // items in that same order.
        fragment.editor.putInt("key_bg", fragment.keyIconIds.get(position));
        // commit() writes synchronously, so the keyboard refresh that follows reads the new
        // key_bg.
        fragment.editor.commit();
        Toast.makeText(fragment.getActivity(), "Key Set Successfully", Toast.LENGTH_SHORT).show();
        SimpleIME.refreshKeyboardView();
        fragment.applyTheme();
    }
}
