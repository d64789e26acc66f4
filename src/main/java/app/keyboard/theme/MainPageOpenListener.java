/*
 * Behaves the same as MainPageNavListener: it opens MainPage through ActivityLauncher with the
 * application context of the service passed in.
 */
package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.MainPage;
import com.meltarel.light.key.board.SimpleIME;

import app.keyboard.theme.util.ActivityLauncher;

/**
 * Navigates to the MainPage activity.
 */
public class MainPageOpenListener implements View.OnClickListener {

    public final SimpleIME ime;

    public MainPageOpenListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.launch(ime.getApplicationContext(), MainPage.class);
    }
}
