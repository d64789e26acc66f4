/*
 * Shows a dialog with a grid of the fragment's keyImageIds drawn by KeyBackgroundPreviewAdapter.
 * Item taps go to ColorItemClickListener, and the save and cancel views go to
 * DismissDialogClickListener and DialogDismissListener. All three listeners get the same fragment
 * and dialog.
 */
package app.keyboard.theme;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.view.Window;

import com.meltarel.light.key.board.R;

import app.keyboard.ui.KeyBackgroundPreviewAdapter;

public class BackgroundImageClickListener implements View.OnClickListener {

    public final ThemeFragment fragment;


    public BackgroundImageClickListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // getActivity must be non-null here, which holds only while the fragment is attached.
        final Dialog dialog = new Dialog(this.fragment.getActivity());
        // With no title feature, the title set below does not appear.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_for_key_selection);
        dialog.setTitle("Pick Background Image");
        // The grid and both button views are looked up in the dialog's content, so setContentView
        // must run first.
        GridView grid = (GridView) dialog.findViewById(R.id.grid_key_bg);


        grid.setAdapter(new KeyBackgroundPreviewAdapter(this.fragment.getActivity(),fragment.keyImageIds));
        grid.setOnItemClickListener(new ColorItemClickListener(this.fragment,dialog));
        dialog.findViewById(R.id.ll_save).setOnClickListener(new DismissDialogClickListener(this.fragment, dialog));
        dialog.findViewById(R.id.ll_cancle).setOnClickListener(new DialogDismissListener(this.fragment, dialog));
        dialog.show();
    }
}
