/*
 * Lists the rows of the language table so the user can choose which are enabled, and saves those
 * choices back. onCreate clears the three static lists in ActivityLauncher and refills them in
 * parallel from the cursor as id, name and state. It then binds a LanguageAdapter to those same
 * lists. The save button writes each index's state back by id and, if none is enabled, turns one
 * back on.
 */
package com.meltarel.light.key.board;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.ui.LanguageAdapter;
import app.keyboard.theme.ads.AdConfigHolder;
import app.keyboard.theme.ads.AdManager;
import app.keyboard.db.DbHelper;
import app.keyboard.theme.util.ActivityLauncher;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;

public class Languages extends AppCompatActivity {
    /**
     * Static and replaced on each onCreate; the save handler reaches it through the class, so it
     * refers to the adapter of the most recently created screen.
     */
    public static LanguageAdapter adapter = null;
    public DbHelper languageDatabase;
    public Button saveButton;

    @Override
    public void onBackPressed() {
        BackPressAction.run();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_languages);
        NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.fbnative_banner_ad_container);
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.adrelative);
        FrameLayout adaptiveBannerLayout = (FrameLayout) findViewById(R.id.adViewAdaptiveBanner);
        // Show a Facebook banner, an adaptive banner, or no ad at all, as configured
        if (AdConfigHolder.config.languagesFbBanner == 1) {
            nativeAdLayout.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);
            AdView banneridView = new AdView(this, AdConfigHolder.config.facebookBannerId, AdSize.BANNER_HEIGHT_50);
            nativeAdLayout.addView(banneridView);
            banneridView.loadAd();
        } else if (AdConfigHolder.config.languagesAdaptiveBanner == 1) {
            AdManager.getInstance().loadAdaptiveBanner(this, adaptiveBannerLayout, AdManager.getInstance().getAdaptiveAdSize(this, adaptiveBannerLayout));
            adaptiveBannerLayout.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adaptiveBannerLayout.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
        }

        this.languageDatabase = new DbHelper(getApplicationContext());
        // The three lists are static and shared, so they are emptied before reloading; without
        // this, every visit would append another copy of the table.
        ActivityLauncher.languageNames.clear();
        ActivityLauncher.languageIds.clear();
        ActivityLauncher.languageStates.clear();
        Cursor cursor = this.languageDatabase.getReadableDatabase().rawQuery("select * from language", null);
        this.saveButton = (Button) findViewById(R.id.ll_save);
        // Column 0 is read as the id, 1 as the name and 2 as the state; the three lists stay
        // index-aligned because each row adds once to each of them.
        while (cursor.moveToNext()) {
            cursor.getString(0);
            ActivityLauncher.languageIds.add(Integer.valueOf(cursor.getInt(0)));
            ActivityLauncher.languageNames.add(cursor.getString(1));
            ActivityLauncher.languageStates.add(Integer.valueOf(cursor.getInt(2)));
        }
        cursor.close();
        ListView listView = (ListView) findViewById(R.id.lv_languages);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Languages.this.onBackPressed();
            }
        });
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"WrongConstant"})
            public void onClick(View view) {
                // The lists read here are the same objects handed to the adapter, so the states
                // saved are whatever those lists hold when save is clicked.
                int hasSelection = 0;
                for (int i = 0; i < ActivityLauncher.languageNames.size(); i++) {
                    // Every row is written, changed or not, before the check below, so if the user
                    // cleared them all the database holds none enabled until the fallback runs.
                    Languages.this.languageDatabase.updateSelection(ActivityLauncher.languageIds.get(i).intValue(), ActivityLauncher.languageStates.get(i).intValue());
                }
                for (int i = 0; i < ActivityLauncher.languageNames.size(); i++) {
                    // Only a state of exactly 1 counts as selected.
                    if (ActivityLauncher.languageStates.get(i).intValue() == 1) {
                        hasSelection = 1;
                    }
                }
                // Keep at least one language enabled
                if (hasSelection == 0) {
                    // Enables the language with id 1 in the database and index 0 in the shared
                    // list, then notifies the adapter so the list redraws with the change.
                    Languages.this.languageDatabase.updateSelection(1, 1);
                    ActivityLauncher.languageStates.set(0, 1);
                    Languages.adapter.notifyDataSetChanged();
                }
                // The toast appears on every save, including when the fallback above was applied.
                Toast.makeText(Languages.this.getApplicationContext(), "Save language Successfully", Toast.LENGTH_SHORT).show();
            }
        });
        // The adapter is created only after the lists are loaded, and it gets the same three list
        // objects that the save handler reads.
        adapter = new LanguageAdapter(getApplicationContext(), ActivityLauncher.languageIds, ActivityLauncher.languageNames, ActivityLauncher.languageStates);
        listView.setAdapter(adapter);
    }
}
