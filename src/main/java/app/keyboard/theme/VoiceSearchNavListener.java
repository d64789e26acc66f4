/*
 * Click handler that launches the VoiceSearch activity via ActivityLauncher, using the application
 * context of the keyboard service held since construction.
 */
package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.SimpleIME;
import com.meltarel.light.key.board.VoiceSearch;

import app.keyboard.theme.util.ActivityLauncher;

/**
 * Navigates to the VoiceSearch activity.
 */
public class VoiceSearchNavListener implements View.OnClickListener {

    public final SimpleIME ime;

    public VoiceSearchNavListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.launch(ime.getApplicationContext(), VoiceSearch.class);
    }
}
