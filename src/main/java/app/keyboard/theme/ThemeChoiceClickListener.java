/*
 * Uses the clicked view's id as a position in the fragment's bgImageIds, saving that image as
 * theme_bg2 and the position as theme_pos2, then refreshes the keyboard and theme.
 */
package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.SimpleIME;

public class ThemeChoiceClickListener implements View.OnClickListener {
	
	
	public final ThemeFragment fragment;

	public ThemeChoiceClickListener(ThemeFragment fragment){
		this.fragment = fragment;

	}

	// Event Listeners
	@Override
	public void onClick(View view) {
		int id = view.getId();
		// View ids must be usable as positions in bgImageIds; for example, id 3 saves
		// bgImageIds.get(3).
		fragment.editor.putInt("theme_bg2",
                fragment.bgImageIds.get(id).intValue());

		// Blanking bg_uri2 and zeroing bg_color2 leave the chosen image as the only background
		// setting.
		fragment.editor.putString("bg_uri2", "");

		fragment.editor.putInt("bg_color2", 0);

		fragment.editor.putInt("theme_pos2", id);

		fragment.editor.commit();
		SimpleIME.refreshKeyboardView();
		fragment.applyTheme();
	}
}
