/*
 * Returns the IME to its main keyboard. It resets the number key icon and clears the three shared
 * panel flags. It then shows the keyboard and custom layouts and hides the settings, message and
 * emoji layouts. Last, it reloads the selected keyboard.
 */
package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.R;
import com.meltarel.light.key.board.SimpleIME;

public class ResetKeyboardClickListener implements View.OnClickListener {
    
    public final SimpleIME ime;
    
    public ResetKeyboardClickListener(SimpleIME ime) {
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
        
        ime.loadSelectedKeyboard();
    }
}
