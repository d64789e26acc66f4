/*
 * Moves the SimpleIME emoji pager to its fourth page, index 3, whenever the view is clicked.
 */
package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.SimpleIME;

public class SelectFourthTabListener implements View.OnClickListener {

    public final SimpleIME ime;

    public SelectFourthTabListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ime.emojiPager.setCurrentItem(3);
    }
}
