/*
 * Opens a GET_CONTENT image chooser for the fragment, with result request code 1. On Android 6.0
 * and later this happens only once the first_time_permission flag is true; otherwise
 * Photo.askPermission is called instead.
 */
package app.keyboard.theme;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.meltarel.light.key.board.Photo;

public class ImagePickListener implements View.OnClickListener{

    public final KeyboardThemeFragment fragment;

    public ImagePickListener(KeyboardThemeFragment keyboardThemeFragment) {
        this.fragment = keyboardThemeFragment;
    }

    @Override
    public void onClick(View view) {
        // Below API 23 there are no runtime permissions to ask for, so the flag is not consulted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            fragment.startActivityForResult(intent, 1);
        } else if (fragment.prefs.getBoolean("first_time_permission", false)) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            fragment.startActivityForResult(intent, 1);
        } else {
            Photo.askPermission();
        }
    }
}
