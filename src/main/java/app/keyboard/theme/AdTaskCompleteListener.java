/*
 * Both the constructor and method a have empty bodies, so the given task and any result passed to
 * a are ignored.
 */
package app.keyboard.theme;

import com.google.android.play.core.review.ReviewInfo;

public class AdTaskCompleteListener implements c.f.b.d.a.h.a_2<Void> {
	
	public AdTaskCompleteListener(c.f.b.d.a.h.a_2<ReviewInfo> task) {
	}

	@Override
	public void a(c.f.b.d.a.h.r<Void> result) {
	}
}
