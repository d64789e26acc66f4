package app.keyboard.theme;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.meltarel.light.key.board.R;

import c.d.a.c_2.b_2;
import c.d.a.h.c_2;

/**
 * Listener that opens a color-picker dialog for the background color.
 */
public class BackgroundColorPickListener implements View.OnClickListener {

    public final KeyboardThemeFragment fragment;

    public BackgroundColorPickListener(KeyboardThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        c_2 colorPicker = new c_2(fragment.getActivity());
        // Sets the dialog title on the builder before the dialog is built.
        colorPicker.a.setTitle("Choose Background color");
        colorPicker.e(ContextCompat.getColor(fragment.getActivity(), R.color.white));
        // The same picker settings are used in KeyColorPickListener; keep the two in step.
        colorPicker.f(b_2.FLOWER);
        colorPicker.c_4.setDensity(12);
        // The chosen color is delivered to BackgroundColorListener.
        colorPicker.c_4.s.add(new BackgroundColorListener(fragment));
        colorPicker.a.setNegativeButton("cancel", new DismissDialogListener(fragment));
        // The dialog is built only after every option is set; later changes to the builder do not
        // reach it.
        colorPicker.a().show();
    }
}
