/*
 * Builds a color picker dialog titled for the background, passing it the white color resource, the
 * FLOWER constant and a density of 12. It registers a BackgroundColorCallback to handle the chosen
 * color and an empty cancel listener, then shows the dialog.
 */
package app.keyboard.theme;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.meltarel.light.key.board.R;

public class BackgroundColorClickListener implements View.OnClickListener {

	public final ThemeFragment fragment;

	public BackgroundColorClickListener(ThemeFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		c.d.a.h.c_2 colorPicker = new c.d.a.h.c_2(fragment.getActivity());
		colorPicker.a.setTitle("Choose Background color");
		// The color resource is resolved against the fragment's activity, so the fragment must be
		// attached.
		colorPicker.e(ContextCompat.getColor(fragment.getActivity(), R.color.white));
		colorPicker.f(c.d.a.c_2.b_2.FLOWER);
		colorPicker.c_4.setDensity(12);

		BackgroundColorCallback callback = new BackgroundColorCallback(fragment);
		colorPicker.c_4.s.add(callback);

		BackgroundColorCancelListener cancelListener = new BackgroundColorCancelListener(fragment);
		colorPicker.a.setNegativeButton("cancel", cancelListener);
		colorPicker.a().show();
	}
}
