/*
 * Repeats a space while the key is held. Press stores a Runnable in the IME's shared pendingTask
 * and runs it at once; each run commits one space and reposts itself every 100 ms. Release or
 * cancel removes the task from uiHandler.
 */
package app.keyboard.theme;

import android.view.MotionEvent;
import android.view.View;

import com.meltarel.light.key.board.SimpleIME;

public class SpaceRepeatTouchListener implements View.OnTouchListener {
    
    public final SimpleIME ime;
    
    public SpaceRepeatTouchListener(SimpleIME ime) {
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
                        // The cursor position 1 places the cursor just after the inserted space.
                        SimpleIME.ic.commitText(" ", 1);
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
        return false;
    }
}
