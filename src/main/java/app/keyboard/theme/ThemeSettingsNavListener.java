/*
 * Opens the Theme screen through ActivityLauncher with the service's application context, without
 * the flag and layout reset that ThemeNavListener performs.
 */
package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.SimpleIME;
import com.meltarel.light.key.board.Theme;

import app.keyboard.theme.util.ActivityLauncher;

/**
 * Navigates to the Theme activity.
 */
public class ThemeSettingsNavListener implements View.OnClickListener {

    public final SimpleIME ime;

    public ThemeSettingsNavListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.launch(ime.getApplicationContext(), Theme.class);
    }
}
