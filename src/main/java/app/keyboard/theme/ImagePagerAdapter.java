package app.keyboard.theme;

/**
 * Reports a page count fixed by the constructor.
 */
public class ImagePagerAdapter extends b.n.a.r {
    
    public int position;
    
    public ImagePagerAdapter(b.n.a.j fm, int pos) {
        super(fm);
        position = pos;
    }
    
   @Override
    public int c() {
        // Changing position alone is not enough; the adapter must also be notified.
        return position;
    }
}
