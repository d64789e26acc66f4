/*
 * Takes value changes from a Croller knob and uses each one as the dark overlay's opacity. The
 * value is applied to the preview view and saved under dark_bg_transparancy. The other two
 * callbacks do nothing.
 */
package app.keyboard.theme;

import c.i.a.b.a_2;

import com.sdsmdg.harjot.crollerTest.Croller;

public class TransparencyListener implements a_2 {

    public final KeyboardThemeFragment fragment;

    public TransparencyListener(KeyboardThemeFragment keyboardThemeFragment) {
        this.fragment = keyboardThemeFragment;
    }

    @Override
    public void a(Croller croller, int i) {
        // The value is treated as a percentage, so 40 becomes alpha 0.4f.
        fragment.darkBgView.setAlpha(i / 100.0f);
        fragment.editor.putInt("dark_bg_transparancy", i);
        fragment.editor.commit();
    }

    @Override
    public void b(Croller croller) {

    }

    @Override
    public void c(Croller croller) {

    }
}
