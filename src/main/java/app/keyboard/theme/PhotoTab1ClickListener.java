/*
 * Moves Photo's pager to page 1 on click, the counterpart of PhotoTab0ClickListener.
 */
package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.Photo;

public class PhotoTab1ClickListener implements View.OnClickListener {

	public final Photo photo;
	public PhotoTab1ClickListener(Photo photo) {
		this.photo = photo;
	}

	@Override
	public void onClick(View v) {
		photo.pager.setCurrentItem(1);
	}
}
