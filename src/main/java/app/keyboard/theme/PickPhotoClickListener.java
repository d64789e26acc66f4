/*
 * Opens a GET_CONTENT picker for any image type, started for a result with request code 1 so the
 * fragment can tell this result apart from others.
 */
package app.keyboard.theme;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.meltarel.light.key.board.Photo;

public class PickPhotoClickListener implements View.OnClickListener {

	public final ThemeFragment fragment;


	public PickPhotoClickListener(ThemeFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void onClick(View v) {
		// From Android M onward, the picker opens only once first_time_permission is true;
		// otherwise Photo.askPermission runs instead and no picker opens.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (fragment.prefs.getBoolean("first_time_permission",
                    false)) {
				Intent intent = new Intent("android.intent.action.GET_CONTENT");
				intent.setType("image/*");
				fragment.startActivityForResult(intent, 1);
			} else {
				Photo.askPermission();
			}
		} else {
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.setType("image/*");
			fragment.startActivityForResult(intent, 1);
		}
	}
}
