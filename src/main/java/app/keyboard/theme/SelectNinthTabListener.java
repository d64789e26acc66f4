package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.SimpleIME;

/**
 * Moves the IME's emoji pager to index 8, the ninth page; if the pager has fewer pages, ViewPager
 * clamps the index to the last one.
 */
public class SelectNinthTabListener implements View.OnClickListener {
    
    public final SimpleIME ime;
    
    public SelectNinthTabListener(SimpleIME ime) {
        this.ime = ime;
    }
    
    @Override
    public void onClick(View v) {
        ime.emojiPager.setCurrentItem(8);
    }
}
