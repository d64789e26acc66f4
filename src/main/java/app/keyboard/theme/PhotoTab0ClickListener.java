/*
 * Moves Photo's pager to page 0 on click; TabPageChangeListener restyles the tabs as the pager
 * scrolls there.
 */
package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.Photo;

public class PhotoTab0ClickListener implements View.OnClickListener {
    
    public final Photo photo;
    
    public PhotoTab0ClickListener(Photo photo) {
        this.photo = photo;
    }
    
    @Override
    public void onClick(View v) {
        photo.pager.setCurrentItem(0);
    }
}
