/*
 * On click, opens the Photo screen by passing the SimpleIME application context and Photo.class to
 * ActivityLauncher.launch.
 */
package app.keyboard.theme;

import android.view.View;

import app.keyboard.theme.util.ActivityLauncher;

import com.meltarel.light.key.board.Photo;
import com.meltarel.light.key.board.SimpleIME;

public class OpenPhotoListener implements View.OnClickListener{

    public final SimpleIME ime;

    public OpenPhotoListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.launch(ime.getApplicationContext(), Photo.class);
    }
}
