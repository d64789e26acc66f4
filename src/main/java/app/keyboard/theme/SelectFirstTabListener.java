/*
 * Moves the SimpleIME emoji pager to its first page, index 0, whenever the view is clicked.
 */
package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.SimpleIME;

public class SelectFirstTabListener implements View.OnClickListener {

    public final SimpleIME ime;

    public SelectFirstTabListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ime.emojiPager.setCurrentItem(0);
    }
}
