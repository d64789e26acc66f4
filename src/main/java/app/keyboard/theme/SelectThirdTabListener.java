/*
 * Moves the SimpleIME emoji pager to its third page, index 2, whenever the view is clicked.
 */
package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.SimpleIME;

public class SelectThirdTabListener implements View.OnClickListener {

    public final SimpleIME ime;

    public SelectThirdTabListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ime.emojiPager.setCurrentItem(2);
    }
}
