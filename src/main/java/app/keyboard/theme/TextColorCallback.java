/*
 * Saves a picked color as text_color, without the 2 suffix that the ThemeFragment callbacks use.
 * It commits the value, shows the color in the KeyboardSetting preview and refreshes the keyboard.
 */
package app.keyboard.theme;

import com.meltarel.light.key.board.KeyboardSetting;
import com.meltarel.light.key.board.SimpleIME;

public class TextColorCallback implements c.d.a.e {

	public final KeyboardSetting setting;

	public TextColorCallback(KeyboardSetting setting) {
		this.setting = setting;
	}
	@Override
	public void a(int selectedColor) {
		
		setting.editor.putInt("text_color",
                selectedColor);
		setting.editor.commit();
		setting.colorPreview.setBackgroundColor(selectedColor);
		SimpleIME.refreshKeyboardView();

	}
}
