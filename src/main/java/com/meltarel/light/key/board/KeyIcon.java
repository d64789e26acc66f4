/*
 * Shows a grid of key icon images for the user to pick from. onCreate fills iconList with mipmap
 * resource ids in a fixed order and passes it to a KeyBackgroundAdapter bound to the grid. What a
 * tap on an icon does is left to that adapter. The back icon and the system back key both leave
 * through onBackPressed, which runs BackPressAction before finishing.
 */
package com.meltarel.light.key.board;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.ui.KeyBackgroundAdapter;

import java.util.ArrayList;

public class KeyIcon extends AppCompatActivity {
    /**
     * Resource ids in display order, rebuilt on every onCreate; an icon's grid position is its
     * index here, so reordering the adds below changes which icon sits where.
     */
    public ArrayList<Integer> iconList;

    @Override
    public void onBackPressed() {
        // Reached from both the system back key and the back icon, so BackPressAction runs on
        // either exit.
        BackPressAction.run();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_key_iconctivity);
        this.iconList = new ArrayList<>();
        this.iconList.clear();
        // The nine entries k01 to k09 come first, then k1 to k60, giving 69 items in all. The
        // adapter sees them in exactly this order, so k01 is position 0 and k60 is position 68.
        this.iconList.add(Integer.valueOf(R.mipmap.k01));
        this.iconList.add(Integer.valueOf(R.mipmap.k02));
        this.iconList.add(Integer.valueOf(R.mipmap.k03));
        this.iconList.add(Integer.valueOf(R.mipmap.k04));
        this.iconList.add(Integer.valueOf(R.mipmap.k05));
        this.iconList.add(Integer.valueOf(R.mipmap.k06));
        this.iconList.add(Integer.valueOf(R.mipmap.k07));
        this.iconList.add(Integer.valueOf(R.mipmap.k08));
        this.iconList.add(Integer.valueOf(R.mipmap.k09));
        this.iconList.add(Integer.valueOf(R.mipmap.k1));
        this.iconList.add(Integer.valueOf(R.mipmap.k2));
        this.iconList.add(Integer.valueOf(R.mipmap.k3));
        this.iconList.add(Integer.valueOf(R.mipmap.k4));
        this.iconList.add(Integer.valueOf(R.mipmap.k5));
        this.iconList.add(Integer.valueOf(R.mipmap.k6));
        this.iconList.add(Integer.valueOf(R.mipmap.k7));
        this.iconList.add(Integer.valueOf(R.mipmap.k8));
        this.iconList.add(Integer.valueOf(R.mipmap.k9));
        this.iconList.add(Integer.valueOf(R.mipmap.k10));
        this.iconList.add(Integer.valueOf(R.mipmap.k11));
        this.iconList.add(Integer.valueOf(R.mipmap.k12));
        this.iconList.add(Integer.valueOf(R.mipmap.k13));
        this.iconList.add(Integer.valueOf(R.mipmap.k14));
        this.iconList.add(Integer.valueOf(R.mipmap.k15));
        this.iconList.add(Integer.valueOf(R.mipmap.k16));
        this.iconList.add(Integer.valueOf(R.mipmap.k17));
        this.iconList.add(Integer.valueOf(R.mipmap.k18));
        this.iconList.add(Integer.valueOf(R.mipmap.k19));
        this.iconList.add(Integer.valueOf(R.mipmap.k20));
        this.iconList.add(Integer.valueOf(R.mipmap.k21));
        this.iconList.add(Integer.valueOf(R.mipmap.k22));
        this.iconList.add(Integer.valueOf(R.mipmap.k23));
        this.iconList.add(Integer.valueOf(R.mipmap.k24));
        this.iconList.add(Integer.valueOf(R.mipmap.k25));
        this.iconList.add(Integer.valueOf(R.mipmap.k26));
        this.iconList.add(Integer.valueOf(R.mipmap.k27));
        this.iconList.add(Integer.valueOf(R.mipmap.k28));
        this.iconList.add(Integer.valueOf(R.mipmap.k29));
        this.iconList.add(Integer.valueOf(R.mipmap.k30));
        this.iconList.add(Integer.valueOf(R.mipmap.k31));
        this.iconList.add(Integer.valueOf(R.mipmap.k32));
        this.iconList.add(Integer.valueOf(R.mipmap.k33));
        this.iconList.add(Integer.valueOf(R.mipmap.k34));
        this.iconList.add(Integer.valueOf(R.mipmap.k35));
        this.iconList.add(Integer.valueOf(R.mipmap.k36));
        this.iconList.add(Integer.valueOf(R.mipmap.k37));
        this.iconList.add(Integer.valueOf(R.mipmap.k38));
        this.iconList.add(Integer.valueOf(R.mipmap.k39));
        this.iconList.add(Integer.valueOf(R.mipmap.k40));
        this.iconList.add(Integer.valueOf(R.mipmap.k41));
        this.iconList.add(Integer.valueOf(R.mipmap.k42));
        this.iconList.add(Integer.valueOf(R.mipmap.k43));
        this.iconList.add(Integer.valueOf(R.mipmap.k44));
        this.iconList.add(Integer.valueOf(R.mipmap.k45));
        this.iconList.add(Integer.valueOf(R.mipmap.k46));
        this.iconList.add(Integer.valueOf(R.mipmap.k47));
        this.iconList.add(Integer.valueOf(R.mipmap.k48));
        this.iconList.add(Integer.valueOf(R.mipmap.k49));
        this.iconList.add(Integer.valueOf(R.mipmap.k50));
        this.iconList.add(Integer.valueOf(R.mipmap.k51));
        this.iconList.add(Integer.valueOf(R.mipmap.k52));
        this.iconList.add(Integer.valueOf(R.mipmap.k53));
        this.iconList.add(Integer.valueOf(R.mipmap.k54));
        this.iconList.add(Integer.valueOf(R.mipmap.k55));
        this.iconList.add(Integer.valueOf(R.mipmap.k56));
        this.iconList.add(Integer.valueOf(R.mipmap.k57));
        this.iconList.add(Integer.valueOf(R.mipmap.k58));
        this.iconList.add(Integer.valueOf(R.mipmap.k59));
        this.iconList.add(Integer.valueOf(R.mipmap.k60));

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyIcon.this.onBackPressed();
            }
        });
        ((GridView) findViewById(R.id.grid_key_bg)).setAdapter(new KeyBackgroundAdapter(getApplicationContext(), this.iconList));
    }
}
