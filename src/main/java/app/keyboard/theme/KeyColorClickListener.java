package app.keyboard.theme;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.meltarel.light.key.board.R;

public class KeyColorClickListener implements View.OnClickListener {

	public final ThemeFragment fragment;


	public KeyColorClickListener(ThemeFragment fragment){
		this.fragment = fragment;

	}

	@Override
	public void onClick(View view) {
		c.d.a.h.c_2 colorPicker = new c.d.a.h.c_2(fragment.e());
		colorPicker.a.a.d = "Choose Key\'s color";
		colorPicker.e(b.i.c.a_2.a(fragment.e(), R.color.white));
		colorPicker.f(c.d.a.c_2.b_2.FLOWER);
		colorPicker.c_4.setDensity(12);

		KeyColorCallback callback = new KeyColorCallback(fragment);
		colorPicker.c_4.s.add(callback);
		KeyColorCancelListener cancelListener = new KeyColorCancelListener(fragment);
		AlertController.b_2 params = colorPicker.a.a;
		params.h = "cancel";
		params.i = cancelListener;
		colorPicker.a().show();
	}
}
