/*
 * On click, opens the Languages screen through ActivityLauncher using the IME's application
 * context, because an input method service is not an activity.
 */
package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.Languages;
import com.meltarel.light.key.board.SimpleIME;

import app.keyboard.theme.util.ActivityLauncher;

public class OpenLanguagesClickListener implements View.OnClickListener {

    public final SimpleIME ime;

    public OpenLanguagesClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.launch(ime.getApplicationContext(),Languages.class);
    }
}
