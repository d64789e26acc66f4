package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.SimpleIME;

/**
 * Click listener for a keyboard theme item.
 * Persists the chosen background ID, clears any custom URI or color,
 * commits SharedPreferences, refreshes the keyboard view, and applies the theme.
 */
public class ThemeSelectListener implements View.OnClickListener {

    public final KeyboardThemeFragment fragment;

    public ThemeSelectListener(KeyboardThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The clicked view's id is used as the theme index
        int id = view.getId();
        fragment.editor.putInt("theme_bg", fragment.bgIds.get(id));
        // An empty URI and a zero color clear any custom image or color, so the preset background
        // takes effect.
        fragment.editor.putString("bg_uri", "");
        fragment.editor.putInt("bg_color", 0);
        // The position is saved so the selection can be shown again later.
        fragment.editor.putInt("theme_pos", id);
        fragment.editor.commit();
        SimpleIME.refreshKeyboardView();
        fragment.applyTheme();
    }
}
