/*
 * Resets the keyboard to its default state and then opens the Theme screen. The 123 icon is
 * restored and the number, message and settings flags are cleared, so the next numeric toggle
 * switches to the 123 keyboard. The keyboard areas are shown, while the message, settings and
 * emoji layouts are hidden before ActivityLauncher starts Theme.
 */
package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.R;
import com.meltarel.light.key.board.SimpleIME;
import com.meltarel.light.key.board.Theme;

import app.keyboard.theme.util.ActivityLauncher;

/**
 * Listener that restores the main keyboard panels and navigates to the Theme activity.
 */
public class ThemeNavListener implements View.OnClickListener {

    public final SimpleIME ime;

    public ThemeNavListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ime.numberKeyIcon.setImageResource(R.mipmap.iv_km_123);
        SimpleIME.messagePanelShown = false;
        SimpleIME.numberKeyboardShown = false;
        SimpleIME.settingsPanelShown = false;
        ime.moreSettingLayout.setVisibility(View.GONE);
        ime.keyboardLayout.setVisibility(View.VISIBLE);
        ime.customKbdLayout.setVisibility(View.VISIBLE);
        ime.defaultMsgLayout.setVisibility(View.GONE);
        ime.emojiLayout.setVisibility(View.GONE);
        ActivityLauncher.launch(ime.getApplicationContext(), Theme.class);
    }
}
