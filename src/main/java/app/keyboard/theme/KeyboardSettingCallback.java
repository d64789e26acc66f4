/*
 * Implements a_2 with an empty constructor and no other members, and ignores the given setting.
 */
package app.keyboard.theme;

import com.meltarel.light.key.board.KeyboardSetting;

public class KeyboardSettingCallback implements c.d.a.h.a_2 {
	
	

	public KeyboardSettingCallback(final KeyboardSetting setting) {
	}
}
