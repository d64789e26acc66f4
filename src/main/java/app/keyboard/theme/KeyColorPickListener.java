/*
 * Click handler for the key color control: it creates a c_2 picker on the fragment's activity,
 * sets a title, the white color resource, the b_2.FLOWER option and density 12, then shows the
 * result of a().
 */
package app.keyboard.theme;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.meltarel.light.key.board.R;

import c.d.a.c_2.b_2;
import c.d.a.h.c_2;

/**
 * Listener that opens a color-picker dialog for the key color.
 */
public class KeyColorPickListener implements View.OnClickListener {

    public final KeyboardThemeFragment fragment;

    public KeyColorPickListener(KeyboardThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        c_2 colorPicker = new c_2(fragment.getActivity());
        colorPicker.a.setTitle("Choose Key's color");
        colorPicker.e(ContextCompat.getColor(fragment.getActivity(), R.color.white));
        colorPicker.f(b_2.FLOWER);
        colorPicker.c_4.setDensity(12);
        // Chosen colors are delivered to TextColorListener along with the fragment, so the key
        // color is applied there and not here.
        colorPicker.c_4.s.add(new TextColorListener(fragment));
        colorPicker.a.setNegativeButton("cancel", new CancelDialogListener(fragment));
        colorPicker.a().show();
    }
}
