/*
 * Click handler that opens the AddStatus screen by passing the keyboard service's application
 * context and the target class to ActivityLauncher.launch; the service is fixed at construction.
 */
package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.AddStatus;
import com.meltarel.light.key.board.SimpleIME;

import app.keyboard.theme.util.ActivityLauncher;

/**
 * Navigates to the AddStatus activity.
 */
public class AddStatusNavListener implements View.OnClickListener {

    public final SimpleIME ime;

    public AddStatusNavListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.launch(ime.getApplicationContext(), AddStatus.class);
    }
}
