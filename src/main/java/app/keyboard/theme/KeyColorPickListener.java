package app.keyboard.theme;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.meltarel.light.key.board.R;

import b.i.c.a_2;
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
        c_2 colorPicker = new c_2(fragment.e());
        // The title differs from the background picker; otherwise the setup is the same.
        colorPicker.a.a.d = "Choose Key's color";
        colorPicker.e(a_2.a(fragment.e(), R.color.white));
        colorPicker.f(b_2.FLOWER);
        colorPicker.c_4.setDensity(12);
        // The chosen color goes to TextColorListener.
        colorPicker.c_4.s.add(new TextColorListener(fragment));
        AlertController.b_2 bVar = colorPicker.a.a;
        bVar.h = "cancel";
        // The negative button uses CancelDialogListener, where the background picker uses
        // DismissDialogListener.
        bVar.i = new CancelDialogListener(fragment);
        colorPicker.a().show();
    }
}
