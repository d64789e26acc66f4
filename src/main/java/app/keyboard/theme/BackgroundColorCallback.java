/*
 * Stores a picked color as bg_color2, shows it in the fragment's preview, commits, then refreshes
 * the keyboard and the fragment's theme.
 */
package app.keyboard.theme;

import com.meltarel.light.key.board.SimpleIME;

public class BackgroundColorCallback implements c.d.a.e {

	public final ThemeFragment fragment;

	public BackgroundColorCallback(ThemeFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void a(int selectedColor) {
		fragment.editor.putInt("bg_color2",selectedColor);
		// Zeroing theme_bg2 and blanking bg_uri2 mirrors how ThemeChoiceClickListener zeroes
		// bg_color2, so only one background setting holds a value.
		fragment.editor.putInt("theme_bg2",0);
		fragment.editor.putString("bg_uri2",  "");
		fragment.bgColorPreview.setBackgroundColor(selectedColor);
		// commit writes synchronously, so the values are saved before the keyboard refresh and
		// applyTheme run.
		fragment.editor.commit();
		SimpleIME.refreshKeyboardView();
		fragment.applyTheme();

	}
}
