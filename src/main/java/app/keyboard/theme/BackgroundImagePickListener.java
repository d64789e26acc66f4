/*
 * Builds and shows a dialog holding a grid of key background previews drawn from the fragment's
 * keyIconIds list. A tap on a grid cell is handled by BackgroundPickListener, while the save and
 * cancel rows each get their own listener. All three listeners receive the same dialog object, so
 * any one of them can dismiss it.
 */
package app.keyboard.theme;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.view.Window;

import com.meltarel.light.key.board.R;

import app.keyboard.ui.KeyBackgroundPreviewAdapter;

/**
 * Listener that opens a Dialog with a grid of key icon images to choose as background.
 */
public class BackgroundImagePickListener implements View.OnClickListener {

    public final KeyboardThemeFragment fragment;

    public BackgroundImagePickListener(KeyboardThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(fragment.getActivity());
        // With no title feature, the title set below is not displayed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_for_key_selection);
        dialog.setTitle("Pick Background Image");

        GridView gridView = (GridView) dialog.findViewById(R.id.grid_key_bg);
        // The adapter and the item listener share fragment.keyIconIds, so a grid position indexes
        // the same list entry in both and the saved key background matches the tapped preview.
        gridView.setAdapter(new KeyBackgroundPreviewAdapter(fragment.getActivity(), fragment.keyIconIds));
        gridView.setOnItemClickListener(new BackgroundPickListener(fragment, dialog));

        ((LinearLayout) dialog.findViewById(R.id.ll_save)).setOnClickListener(new DialogSaveListener(fragment, dialog));
        ((LinearLayout) dialog.findViewById(R.id.ll_cancle)).setOnClickListener(new DialogCancelListener(fragment, dialog));

        dialog.show();
    }
}
