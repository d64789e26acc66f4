/*
 * Repeats the enter key while it is held, in the same way as the backspace listener. Press stores
 * a Runnable in the IME's shared pendingTask and runs it once; it then reposts itself every 100 ms
 * on uiHandler until release or cancel removes it. Each run checks the editor's action: GO, SEARCH
 * and SEND trigger the default editor action, and any other action sends a raw enter key.
 */
package app.keyboard.theme;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.meltarel.light.key.board.SimpleIME;

public class EnterRepeatTouchListener implements View.OnTouchListener {
    
    public final SimpleIME ime;
    
    public EnterRepeatTouchListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                ime.pendingTask = new Runnable() {
                    @Override
                    public void run() {
                        // Masking imeOptions with IME_MASK_ACTION drops the flag bits and keeps
                        // only the action id, so an editor set to SEARCH with extra flags still
                        // matches the SEARCH case.
                        int editorAction = ime.getCurrentInputEditorInfo().imeOptions
                                & EditorInfo.IME_MASK_ACTION;
                        switch (editorAction) {
                            case EditorInfo.IME_ACTION_GO:
                                // The true argument marks the default action as coming from the
                                // enter key.
                                ime.sendDefaultEditorAction(true);
                                break;
                            case EditorInfo.IME_ACTION_SEARCH:
                                ime.sendDefaultEditorAction(true);
                                break;
                            case EditorInfo.IME_ACTION_SEND:
                                ime.sendDefaultEditorAction(true);
                                break;
                        default:
                            // Other actions send an enter key-down and its key-up.
                            SimpleIME.ic.sendKeyEvent(new KeyEvent(
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_ENTER));
                            SimpleIME.ic.sendKeyEvent(new KeyEvent(
                                    KeyEvent.ACTION_UP,
                                    KeyEvent.KEYCODE_ENTER));
                            break;
                        }
                        // Reschedules itself until release or cancel removes it.
                        ime.uiHandler.postDelayed(this, 100);
                    }
                };
                ime.pendingTask.run();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ime.uiHandler.removeCallbacks(ime.pendingTask);
                return true;
            default:
                break;
        }
        // Moves and other actions return false, so they are left to the view.
        return false;
    }
}
