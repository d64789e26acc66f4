/*
 * Toggles between the 123 keyboard and the selected keyboard, and swaps the toggle icon to match.
 * The static SimpleIME.numberKeyboardShown flag is the only record of which keyboard is showing.
 * Either way the settings and message flags are cleared, and only the keyboard areas are left
 * visible.
 */
package app.keyboard.theme;

import android.inputmethodservice.Keyboard;
import android.view.View;

import com.meltarel.light.key.board.R;
import com.meltarel.light.key.board.SimpleIME;

/**
 * Listener that toggles between the alphanumeric keyboard and the numeric (123) keyboard.
 * Also handles the numberKeyIcon image swap between iv_km_123 and iv_km_123_2.
 */
public class NumericKeyboardToggleListener implements View.OnClickListener {

    public final SimpleIME ime;

    public NumericKeyboardToggleListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        SimpleIME.settingsPanelShown = false;
        SimpleIME.messagePanelShown = false;
        ime.capsMode = 0;
        // false means alphanumeric is showing, so switch to 123.
        if (!SimpleIME.numberKeyboardShown) {
            SimpleIME.numberKeyboardShown = true;
            ime.numberKeyIcon.setImageResource(R.mipmap.iv_km_123_2);
            // A new Keyboard is built from the qwerty_123 XML on every switch, and invalidate
            // makes the shared keyboard view redraw with it.
            ime.keyboard = new Keyboard(ime.getApplicationContext(), R.xml.qwerty_123);
            SimpleIME.keyboardView.setKeyboard(ime.keyboard);
            SimpleIME.keyboardView.invalidate();
        } else {
            ime.numberKeyIcon.setImageResource(R.mipmap.iv_km_123);
            SimpleIME.numberKeyboardShown = false;
            SimpleIME.messagePanelShown = false;
            SimpleIME.settingsPanelShown = false;
            // Going back, loadSelectedKeyboard on the service restores the chosen layout instead
            // of a fixed one.
            ime.loadSelectedKeyboard();
        }
        ime.defaultMsgLayout.setVisibility(View.GONE);
        ime.moreSettingLayout.setVisibility(View.GONE);
        ime.customKbdLayout.setVisibility(View.VISIBLE);
        ime.keyboardLayout.setVisibility(View.VISIBLE);
        ime.emojiLayout.setVisibility(View.GONE);
    }
}
