/*
 * Makes a held backspace key repeat. On press it builds a Runnable, stores it in the IME's
 * pendingTask and runs it at once; the Runnable then reposts itself on uiHandler every 100 ms.
 * Release or cancel removes whatever pendingTask holds from uiHandler. The space and enter
 * listeners write the same pendingTask field, so each new press replaces the stored task.
 */
package app.keyboard.theme;

import android.view.MotionEvent;
import android.view.View;

import com.meltarel.light.key.board.SimpleIME;

public class BackspaceRepeatTouchListener implements View.OnTouchListener {
    
    public final SimpleIME ime;
    
    public BackspaceRepeatTouchListener(SimpleIME ime) {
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
                        // Reads at most one character before the cursor; if the result is null or
                        // empty, nothing is deleted but the task still reposts.
                        CharSequence ch = SimpleIME.ic
                                .getTextBeforeCursor(1, 0);
                        if (ch != null && ch.length() > 0) {
                            // See if we are deleting complex chars.
                            char curChar = ch.charAt(0);
                            if (Character.isUnicodeIdentifierStart(curChar)) {
                                SimpleIME.ic.deleteSurroundingText(1, 0);
                            } else if (Character.getDirectionality(curChar)
                                    == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                                // A left-to-right character that failed the identifier-start test
                                // removes two characters: the one read and the one before it.
                                SimpleIME.ic.deleteSurroundingText(2, 0);
                            } else {
                                SimpleIME.ic.deleteSurroundingText(1, 0);
                            }
                        }
                        // Reschedules itself; only removeCallbacks on release or cancel stops it.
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
        // Other actions return false, so the event is not consumed here.
        return false;
    }
}
