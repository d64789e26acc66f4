/*
 * Saves the received int as text_color and commits it. It then refreshes the keyboard and the
 * fragment's theme and paints the font color preview with that color.
 */
package app.keyboard.theme;

import c.d.a.e;

import com.meltarel.light.key.board.SimpleIME;

public class TextColorListener implements e {

    public final KeyboardThemeFragment fragment;

    public TextColorListener(KeyboardThemeFragment keyboardThemeFragment) {
        this.fragment = keyboardThemeFragment;
    }

    @Override
    public void a(int i) {
        fragment.editor.putInt("text_color", i);
        fragment.editor.commit();
        SimpleIME.refreshKeyboardView();
        fragment.applyTheme();
        fragment.fontColorPreview.setBackgroundColor(i);
    }
}
