/*
 * Click handler that starts the GoogleSearch activity through ActivityLauncher, using the
 * application context of the keyboard service passed in at construction.
 */
package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.GoogleSearch;
import com.meltarel.light.key.board.SimpleIME;

import app.keyboard.theme.util.ActivityLauncher;

/**
 * Navigates to the GoogleSearch activity.
 */
public class GoogleSearchNavListener implements View.OnClickListener {

    public final SimpleIME ime;

    public GoogleSearchNavListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.launch(ime.getApplicationContext(), GoogleSearch.class);
    }
}
