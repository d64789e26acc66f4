/*
 * On click, hands the SimpleIME instance's application context and the KeyIcon class to
 * ActivityLauncher.launch to open that screen.
 */
package app.keyboard.theme;

import android.view.View;

import app.keyboard.theme.util.ActivityLauncher;

import com.meltarel.light.key.board.KeyIcon;
import com.meltarel.light.key.board.SimpleIME;

public class OpenKeyIconListener implements View.OnClickListener {

    public final SimpleIME ime;

    public OpenKeyIconListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.launch(ime.getApplicationContext(), KeyIcon.class);
    }
}
