package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.SimpleIME;

public class ImeTabClickListener implements View.OnClickListener{
        public final SimpleIME ime;
 
        public ImeTabClickListener(SimpleIME ime) {
         this.ime = ime;
        }
 
        @Override
        public void onClick(View view) {
         // The tab opens page 4 of the emoji pager.
         ime.emojiPager.setCurrentItem(4);
        }
}
