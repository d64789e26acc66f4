// Stand-in for the advanced drawer layout: as a drawer opens, the content shrinks and rises by that side's settings.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashMap;

public class AdvanceDrawerLayout extends DrawerLayout {
    public final HashMap<Integer, b_2> F = new HashMap<>();

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                b_2 settings = F.get(y(((LayoutParams) drawerView.getLayoutParams()).gravity));
                if (settings == null) {
                    return;
                }
                setScrimColor(settings.b);
                setDrawerElevation(settings.d);
                for (int i = 0; i < getChildCount(); i++) {
                    View content = getChildAt(i);
                    if (((LayoutParams) content.getLayoutParams()).gravity == Gravity.NO_GRAVITY) {
                        float scale = 1f - (1f - settings.a) * slideOffset;
                        content.setScaleX(scale);
                        content.setScaleY(scale);
                        content.setElevation(settings.c * slideOffset);
                    }
                }
            }
        });
    }

    /** The absolute side (left or right) of a drawer gravity such as START. */
    public int y(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
    }

    /** One side's settings: a content scale, b scrim colour, c content elevation, d drawer elevation, e corner radius. */
    public class b_2 {
        public float a = 1f;
        public int b = 0x99000000;
        public float c;
        public float d = getDrawerElevation();
        public float e;
    }
}
