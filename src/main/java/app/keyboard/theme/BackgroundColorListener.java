/*
 * Applies the received int as the keyboard's solid background color. It saves the color, sets
 * theme_bg to 0 and clears bg_uri, then shows the color on the preview and refreshes the keyboard
 * and the fragment's theme.
 */
package app.keyboard.theme;

import c.d.a.e;

import com.meltarel.light.key.board.SimpleIME;

public class BackgroundColorListener implements e {

    public final KeyboardThemeFragment fragment;

    public BackgroundColorListener(KeyboardThemeFragment keyboardThemeFragment) {
        this.fragment = keyboardThemeFragment;
    }

    @Override
    public void a(int i) {
        fragment.editor.putInt("bg_color", i);
        fragment.editor.putInt("theme_bg", 0);
        fragment.editor.putString("bg_uri", "");
        fragment.bgColorPreview.setBackgroundColor(i);
        fragment.editor.commit();
        SimpleIME.refreshKeyboardView();
        fragment.applyTheme();
    }
}
