/*
 * Cancel handler for the key color picker; the constructor and onClick are both empty, so it runs
 * no code.
 */
package app.keyboard.theme;

import android.content.DialogInterface;

public class KeyColorCancelListener implements DialogInterface.OnClickListener {

	public KeyColorCancelListener(ThemeFragment fragment){


	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
