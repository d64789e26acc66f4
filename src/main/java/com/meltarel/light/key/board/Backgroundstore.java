/*
 * Shows a two-column grid of ten bundled background images through BackgroundAdapter, after
 * choosing one banner setup from the shared AdConfig. The choice is ordered: fbBannerEnabled equal
 * to 1 wins, then adaptiveBannerEnabled equal to 1, and otherwise every ad container is hidden.
 */
package com.meltarel.light.key.board;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.theme.ads.AdConfigHolder;
import app.keyboard.theme.ads.AdManager;
import app.keyboard.theme.config.AdConfig;
import app.keyboard.ui.BackgroundAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;

public class Backgroundstore extends AppCompatActivity
{

    public RecyclerView bgRecyclerView;
    /**
     * Holds mipmap resource ids in the order the grid shows them.
     */
    public ArrayList<Integer> backgroundIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backgroundstore);

        NativeAdLayout nativeBannerAdContainer =  findViewById(R.id.fbnative_banner_ad_container);
        FrameLayout adContainers = findViewById(R.id.adViewAdaptiveBanner);
        FrameLayout admobbanner = findViewById(R.id.adrelative);
        AdConfig config = AdConfigHolder.config;
        // Only the value 1 turns a banner on; any other value falls through to the next check.
        if (config.fbBannerEnabled == 1) {
            nativeBannerAdContainer.setVisibility(View.VISIBLE);
            admobbanner.setVisibility(View.VISIBLE);
            // This banner uses the configured placement id at the fixed 50-high size and goes into
            // the NativeAdLayout container, not the adaptive FrameLayout.
            AdView adView = new AdView(this, AdConfigHolder.config.facebookBannerId, AdSize.BANNER_HEIGHT_50);

            // Add the ad view to your activity layout
            nativeBannerAdContainer.addView(adView);

            // Request an ad
            adView.loadAd();

        } else if (config.adaptiveBannerEnabled == 1) {
            // The adaptive size is measured from adContainers, and the banner is loaded into that
            // same container before it is made visible.
            AdManager.getInstance().loadAdaptiveBanner(
                    this,
                    adContainers,
                    AdManager.getInstance().getAdaptiveAdSize(this, adContainers)
            );
            adContainers.setVisibility(View.VISIBLE);
            admobbanner.setVisibility(View.VISIBLE);
        } else {
            // With neither flag at 1, all three containers are GONE, so they take no layout space.
            adContainers.setVisibility(View.GONE);
            nativeBannerAdContainer.setVisibility(View.GONE);
            admobbanner.setVisibility(View.GONE);

        }

        bgRecyclerView = findViewById(R.id.recyclerview);
        // Two columns, so the ten images fill five rows.
        GridLayoutManager layoutManager = new GridLayoutManager(Backgroundstore.this,2);
        bgRecyclerView.setLayoutManager(layoutManager);

        LayoutInflater.from(this);
        this.getSharedPreferences("photo_keyboard", MODE_PRIVATE).edit();
        // Cleared before the ids are added, so the list holds exactly these ten.
        backgroundIds.clear();

        backgroundIds.add(R.mipmap.bg1);
        backgroundIds.add(R.mipmap.bg2);
        backgroundIds.add(R.mipmap.bg3);
        backgroundIds.add(R.mipmap.bg4);
        backgroundIds.add(R.mipmap.bg5);
        backgroundIds.add(R.mipmap.bg6);
        backgroundIds.add(R.mipmap.bg7);
        backgroundIds.add(R.mipmap.bg8);
        backgroundIds.add(R.mipmap.bg9);
        backgroundIds.add(R.mipmap.bg10);

        // The adapter gets this activity along with the id list.
        bgRecyclerView.setAdapter(new BackgroundAdapter(backgroundIds, this));


    }

}
