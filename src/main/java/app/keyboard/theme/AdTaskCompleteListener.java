package app.keyboard.theme;

import com.meltarel.light.key.board.MainPage;

/**
 * Completion callback that ignores its result; the task argument is not kept.
 */
public class AdTaskCompleteListener implements c.f.b.d.a.h.a_2<Void> {
	
	public AdTaskCompleteListener(MainPage.TaskCallback task) {
	}

	@Override
	public void a(c.f.b.d.a.h.r<Void> result) {
	}
}
