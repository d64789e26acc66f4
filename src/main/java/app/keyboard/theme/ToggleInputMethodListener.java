/*
 * Click handler that asks the system input method manager to toggle the soft keyboard window. It
 * passes SHOW_FORCED, so when the window is shown this way it stays up until it is hidden
 * explicitly.
 */
package app.keyboard.theme;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meltarel.light.key.board.SimpleIME;

/**
 * Listener that toggles the soft input window.
 */
public class ToggleInputMethodListener implements View.OnClickListener {

    public final SimpleIME ime;

    public ToggleInputMethodListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ((InputMethodManager) ime.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
