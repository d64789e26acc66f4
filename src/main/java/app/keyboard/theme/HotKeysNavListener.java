/*
 * Click handler that opens the HotKeys activity via ActivityLauncher, giving it the application
 * context of the keyboard service supplied to the constructor.
 */
package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.HotKeys;
import com.meltarel.light.key.board.SimpleIME;

import app.keyboard.theme.util.ActivityLauncher;

/**
 * Navigates to the HotKeys activity.
 */
public class HotKeysNavListener implements View.OnClickListener {

    public final SimpleIME ime;

    public HotKeysNavListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.launch(ime.getApplicationContext(), HotKeys.class);
    }
}
