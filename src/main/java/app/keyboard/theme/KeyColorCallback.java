/*
 * Saves a picked color as text_color2 and commits it, refreshes the keyboard and the fragment's
 * theme, then shows the color in fontColorPreview.
 */
package app.keyboard.theme;

import com.meltarel.light.key.board.SimpleIME;

public class KeyColorCallback implements c.d.a.e {

	public final ThemeFragment fragment ;

	public KeyColorCallback(ThemeFragment fragment){
		this.fragment = fragment;

	}

	@Override
	public void a(int selectedColor) {
		fragment.editor.putInt("text_color2", selectedColor);
		fragment.editor.commit();
		SimpleIME.refreshKeyboardView();
		fragment.applyTheme();
		fragment.fontColorPreview.setBackgroundColor(selectedColor);
	}
}
