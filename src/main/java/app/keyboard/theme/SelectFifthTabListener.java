/*
 * Click listener that moves the input method's emoji pager to its fifth page, index 4, when the
 * view is tapped.
 */
package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.SimpleIME;

public class SelectFifthTabListener implements View.OnClickListener{
        public final SimpleIME ime;
 
        public SelectFifthTabListener(SimpleIME ime) {
         this.ime = ime;
        }
 
        @Override
        public void onClick(View view) {
         ime.emojiPager.setCurrentItem(4);
        }
}
