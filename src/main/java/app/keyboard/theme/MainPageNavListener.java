/*
 * Click handler that starts the MainPage activity through ActivityLauncher, using the keyboard
 * service's application context.
 */
package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.MainPage;
import com.meltarel.light.key.board.SimpleIME;

import app.keyboard.theme.util.ActivityLauncher;

/**
 * Navigates to the MainPage activity.
 */
public class MainPageNavListener implements View.OnClickListener {

    public final SimpleIME ime;

    public MainPageNavListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.launch(ime.getApplicationContext(), MainPage.class);
    }
}
