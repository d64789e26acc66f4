package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.SimpleIME;

/**
 * Listener that shows the emoji layout, clears the panel flags
 * and hides the other keyboard layouts.
 */
public class ShowEmojiClickListener implements View.OnClickListener {

    /**
     * The service whose layouts and static panel flags this click changes.
     */
    public final SimpleIME ime;

    public ShowEmojiClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        // The emoji layout is shown first; every other layout is then hidden, so it is the only
        // one visible.
        ime.emojiLayout.setVisibility(View.VISIBLE);
        // Clearing numberKeyboardShown means the next numeric toggle switches to the 123 keyboard
        // and does not restore the default one.
        SimpleIME.settingsPanelShown = false;
        SimpleIME.numberKeyboardShown = false;
        SimpleIME.messagePanelShown = false;
        ime.defaultMsgLayout.setVisibility(View.GONE);
        ime.moreSettingLayout.setVisibility(View.GONE);
        ime.customKbdLayout.setVisibility(View.GONE);
        // keyboardLayout is hidden too; the more-settings toggle instead keeps it visible while
        // its panel is open.
        ime.keyboardLayout.setVisibility(View.GONE);
    }
}
