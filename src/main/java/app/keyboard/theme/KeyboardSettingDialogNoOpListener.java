/*
 * Dialog button handler for KeyboardSetting; the constructor and onClick are both empty, so a
 * click runs no code of its own.
 */
package app.keyboard.theme;

import android.content.DialogInterface;

import com.meltarel.light.key.board.KeyboardSetting;

public class KeyboardSettingDialogNoOpListener implements DialogInterface.OnClickListener {

    public KeyboardSettingDialogNoOpListener(KeyboardSetting setting) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
