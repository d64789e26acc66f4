/*
 * Builds and shows a color picker titled for the key color. It passes the white color resource,
 * the FLOWER constant and a density of 12, the same setup as BackgroundColorClickListener.
 */
package app.keyboard.theme;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.meltarel.light.key.board.R;

public class KeyColorClickListener implements View.OnClickListener {

	public final ThemeFragment fragment;


	public KeyColorClickListener(ThemeFragment fragment){
		this.fragment = fragment;

	}

	@Override
	public void onClick(View view) {
		c.d.a.h.c_2 colorPicker = new c.d.a.h.c_2(fragment.getActivity());
		colorPicker.a.setTitle("Choose Key\'s color");
		colorPicker.e(ContextCompat.getColor(fragment.getActivity(), R.color.white));
		colorPicker.f(c.d.a.c_2.b_2.FLOWER);
		colorPicker.c_4.setDensity(12);

		// The KeyColorCallback added here saves the chosen color as text_color2; the cancel
		// listener is empty.
		KeyColorCallback callback = new KeyColorCallback(fragment);
		colorPicker.c_4.s.add(callback);
		KeyColorCancelListener cancelListener = new KeyColorCancelListener(fragment);
		colorPicker.a.setNegativeButton("cancel", cancelListener);
		colorPicker.a().show();
	}
}
