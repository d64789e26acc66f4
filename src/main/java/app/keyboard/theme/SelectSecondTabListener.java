/*
 * Moves the SimpleIME emoji pager to its second page, index 1, whenever the view is clicked.
 */
package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.SimpleIME;

public class SelectSecondTabListener implements View.OnClickListener {
    public final SimpleIME ime;

    public SelectSecondTabListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ime.emojiPager.setCurrentItem(1);
    }
}
