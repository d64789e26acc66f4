package app.keyboard.theme;

import android.os.CountDownTimer;

import com.meltarel.light.key.board.SimpleIME;

/**
 * On each tick stores the seconds part of the remaining time in holdSecondsLeft.
 */
public class SimpleImeCountdownTimer extends CountDownTimer {
    
    public final SimpleIME ime;
    
    public SimpleImeCountdownTimer(SimpleIME ime, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.ime = ime;
    }
    
    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 125000 ms left gives 125 seconds, 2 minutes and holdSecondsLeft 5.
        int secs = (int) (millisUntilFinished / 1000);
        int minutes = secs / 60;
        
        // Keeps only the seconds part of the remaining time
        ime.holdSecondsLeft = secs - minutes * 60;
    }
    
    @Override
    public void onFinish() {
        
    }
}
