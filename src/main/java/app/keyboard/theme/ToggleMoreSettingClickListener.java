/*
 * Toggles the more-settings panel using the shared static flags. If settingsPanelShown is false,
 * it is set and the settings layout replaces the custom keyboard layout. Otherwise all three flags
 * are cleared, the custom keyboard comes back and the selected keyboard is reloaded.
 */
package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.R;
import com.meltarel.light.key.board.SimpleIME;

public class ToggleMoreSettingClickListener implements View.OnClickListener {
    
    public final SimpleIME ime;
    
    public ToggleMoreSettingClickListener(SimpleIME ime) {
        this.ime = ime;
    }
    
    @Override
    public void onClick(View view) {

        // The message and number flags are cleared before the check, so at most the settings flag
        // is left set after this click.
        ime.numberKeyIcon.setImageResource(R.mipmap.iv_km_123);
        SimpleIME.messagePanelShown = false;
        SimpleIME.numberKeyboardShown = false;
        if (!SimpleIME.settingsPanelShown) {
            SimpleIME.settingsPanelShown = true;
            ime.moreSettingLayout.setVisibility(View.VISIBLE);
            ime.keyboardLayout.setVisibility(View.VISIBLE);
            ime.customKbdLayout.setVisibility(View.GONE);
            ime.defaultMsgLayout.setVisibility(View.GONE);
            ime.emojiLayout.setVisibility(View.GONE);
        } else {
            SimpleIME.settingsPanelShown = false;
            SimpleIME.messagePanelShown = false;
            SimpleIME.numberKeyboardShown = false;
            ime.moreSettingLayout.setVisibility(View.GONE);
            ime.keyboardLayout.setVisibility(View.VISIBLE);
            ime.customKbdLayout.setVisibility(View.VISIBLE);
            ime.defaultMsgLayout.setVisibility(View.GONE);
            
            ime.moreSettingLayout.setVisibility(View.GONE);
            ime.emojiLayout.setVisibility(View.GONE);
            ime.loadSelectedKeyboard();
        }
    }
}
