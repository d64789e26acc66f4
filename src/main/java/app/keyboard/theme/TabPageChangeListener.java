/*
 * Restyles Photo's two tabs while the pager scrolls; the work is done in onPageScrolled, and
 * onPageSelected is left empty. While the leftmost visible page is 0, tab 0 gets white text, its
 * indicator and the inner background, and tab 1 gets black text, no indicator and the outer
 * background. Page 1 swaps these styles. Each call also notifies the pager's adapter that its data
 * changed.
 */
package app.keyboard.theme;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meltarel.light.key.board.Photo;
import com.meltarel.light.key.board.R;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    
    public final Photo photo;
    
    public TabPageChangeListener(Photo photo) {
        this.photo = photo;
    }
    
    @Override
    @SuppressLint("WrongConstant")
    public void onPageScrolled(int pos, float offset, int offsetPixels) {
        
        // onPageScrolled fires many times during a drag, with pos set to the leftmost visible
        // page. For example, dragging from page 1 back toward page 0 switches the styling as soon
        // as page 0 comes into view.
        if (pos == 0) {
            photo.tab0Label.setTextColor(photo.getResources()
                    .getColor(R.color.white));
            photo.tab1Label.setTextColor(photo.getResources()
                    .getColor(R.color.black));
            photo.tab0Indicator.setVisibility(View.VISIBLE);
            photo.tab1Indicator.setVisibility(View.GONE);
            // This notification runs on every scroll callback, not once per page change.
            photo.pager.getAdapter().notifyDataSetChanged();
            this.photo.portLayout.setBackground(photo.getResources()
                    .getDrawable(R.drawable.tab_bginner));
            this.photo.landLayout.setBackground(photo.getResources()
                    .getDrawable(R.drawable.tab_bgouter));
        }

        if (pos == 1) {
            photo.tab0Label.setTextColor(photo.getResources()
                    .getColor(R.color.black));
            photo.tab1Label.setTextColor(photo.getResources()
                    .getColor(R.color.white));
            photo.tab0Indicator.setVisibility(View.GONE);
            photo.tab1Indicator.setVisibility(View.VISIBLE);
            photo.pager.getAdapter().notifyDataSetChanged();
            this.photo.portLayout.setBackground(photo.getResources()
                    .getDrawable(R.drawable.tab_bgouter));
            this.photo.landLayout.setBackground(photo.getResources()
                    .getDrawable(R.drawable.tab_bginner));
        }
    }
    
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
    
    @Override
    public void onPageSelected(int arg0) {
    }
}
