package app.keyboard.theme;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Reports a page count fixed by the constructor.
 */
public class ImagePagerAdapter extends FragmentPagerAdapter {
    
    public int pageCount;
    
    public ImagePagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }
    
   @Override
    public int getCount() {
        // Changing pageCount alone is not enough; the adapter must also be notified.
        return pageCount;
    }

    @Override
    public Fragment getItem(int pos) {
        // Page 0 is the portrait theme, page 1 the landscape theme (keys ending in 2).
        return pos == 0 ? new KeyboardThemeFragment() : new ThemeFragment();
    }
}
