package app.keyboard.theme.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.keyboard.ui.StickerAdapter;

import java.util.ArrayList;

/**
 * One grid of emoji per tab: page i shows the code points from first[i] to last[i], the block
 * that holds the sample character of tab i.
 */
public class EmojiPagerAdapter extends PagerAdapter {
    // Smileys, hearts, dingbats, animals, plants and food, buildings, celebration, body and
    // clothing, objects.
    public static final int[] first = {0x1f600, 0x1f466, 0x2700, 0x1f400, 0x1f330, 0x1f3e0, 0x1f380, 0x1f440, 0x1f4b0};
    /**
     * last[i] pairs with first[i]; each pair is an inclusive range, one pair per page.
     */
    public static final int[] last = {0x1f64f, 0x1f4af, 0x27bf, 0x1f43f, 0x1f37f, 0x1f3f0, 0x1f3ca, 0x1f465, 0x1f4ff};

    public Context context;
    public ArrayList<String> pages;

    public EmojiPagerAdapter(Context context, ArrayList<String> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // The count comes from pages, but positions index first and last, so pages must not hold
        // more than nine entries.
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its GridView itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ArrayList<Integer> codePoints = new ArrayList<>();
        // Inclusive: page 0 holds 0x1f600 to 0x1f64f, 80 code points, 10 rows of 8.
        for (int c = first[position]; c <= last[position]; c++) {
            codePoints.add(c);
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(new StickerAdapter(context, codePoints));
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The grid is dropped; a revisited page builds a new one.
        container.removeView((View) object);
    }
}
