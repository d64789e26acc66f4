/*
 * Toggles the IME's message panel using the shared static flags. Opening sets messagePanelShown,
 * shows the message and keyboard layouts and hides the rest. It also reads every category row,
 * highest cat_id first, into ActivityLauncher's static id and name lists, which back a
 * DefaultMsgAdapter on msg_list. Closing clears all three flags and brings back the custom
 * keyboard layout.
 */
package app.keyboard.theme;

import android.database.Cursor;
import android.view.View;

import com.meltarel.light.key.board.R;
import com.meltarel.light.key.board.SimpleIME;

import app.keyboard.theme.util.ActivityLauncher;
import app.keyboard.ui.DefaultMsgAdapter;

public class ToggleCategoryClickListener implements View.OnClickListener {
    
    public final SimpleIME ime;
    
    public ToggleCategoryClickListener(SimpleIME ime) {
        this.ime = ime;
    }
    
    @Override
    public void onClick(View view) {
        ime.numberKeyIcon.setImageResource(R.mipmap.iv_km_123);
        // The other two flags are cleared before the check, so opening the message panel leaves
        // the settings and number flags off.
        SimpleIME.settingsPanelShown = false;
        SimpleIME.numberKeyboardShown = false;
        if (!SimpleIME.messagePanelShown) {
            SimpleIME.messagePanelShown = true;
            ime.defaultMsgLayout.setVisibility(View.VISIBLE);
            
            ime.moreSettingLayout.setVisibility(View.GONE);
            ime.customKbdLayout.setVisibility(View.GONE);
            ime.keyboardLayout.setVisibility(View.VISIBLE);
            ime.emojiLayout.setVisibility(View.GONE);
            
            Cursor cursor = ime.messageStore.getReadableDatabase().rawQuery(
                    "select * from category order by cat_id desc", null);
            // Clearing both lists first keeps ids and names index-aligned and stops rows from
            // earlier opens from repeating.
            ActivityLauncher.categoryNames.clear();
            ActivityLauncher.categoryIds.clear();
            while (cursor.moveToNext()) {
                cursor.getString(0);
                // Column 0 is read as the id and column 1 as the name, so the table's first two
                // columns must be in that order.
                ActivityLauncher.categoryIds.add(cursor.getInt(0));
                ActivityLauncher.categoryNames.add(cursor.getString(1));
                // A new adapter is built and set for each row; with an empty table none is set,
                // and msg_list keeps whatever adapter it had.
                ActivityLauncher.categoryAdapter = new DefaultMsgAdapter(ime.getApplicationContext(),
                        ActivityLauncher.categoryIds, ActivityLauncher.categoryNames);
                ime.msg_list.setAdapter(ActivityLauncher.categoryAdapter);
            }
            cursor.close();
        } else {
            SimpleIME.messagePanelShown = false;
            SimpleIME.settingsPanelShown = false;
            SimpleIME.numberKeyboardShown = false;
            ime.defaultMsgLayout.setVisibility(View.GONE);
            ime.moreSettingLayout.setVisibility(View.GONE);
            ime.customKbdLayout.setVisibility(View.VISIBLE);
            ime.keyboardLayout.setVisibility(View.VISIBLE);
            ime.emojiLayout.setVisibility(View.GONE);
        }
    }
}
