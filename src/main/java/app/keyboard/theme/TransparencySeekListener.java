/*
 * Links the Croller dial to the fragment's dark background overlay and saves its transparency
 * value.
 */
package app.keyboard.theme;

import com.sdsmdg.harjot.crollerTest.Croller;

public class TransparencySeekListener implements c.i.a.b.a_2 {

	public final ThemeFragment fragment;


	public TransparencySeekListener(ThemeFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void a(Croller croller, int progress) {
		// Dividing by 100.0F turns progress 40 into alpha 0.4; the raw progress is stored and
		// committed on every change.
		this.fragment.darkBg.setAlpha(progress / 100.0F);
		this.fragment.editor.putInt("dark_bg_transparancy2",progress);
		this.fragment.editor.commit();
	}

	@Override
	public void b(Croller croller) {
	}

	@Override
	public void c(Croller croller) {
	}
}
