/*
 * Robolectric tests of the home screen and the two search screens. They check that the home tiles
 * start their screens, that first run writes default preferences, and that the rating row and
 * drawer toggle respond. They also check that a picked image is saved and that typed or spoken
 * queries open the encoded search URL. Each test reaches MainPage through SplashActivity's
 * launcher path and checks started activities by reading the application's started-intent queue.
 * AdConfigHolder.config is static, so the test that turns interstitial flags on resets them before
 * it ends.
 */
package com.meltarel.light.key.board;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.keyboard.theme.ads.AdConfigHolder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeAndSearchTest {
    static final String SEARCH = "https://blog.example/2020/12/privacy-policy-for-my-photo-keyboard.html/search?q=";
    MainPage home;
    SharedPreferences prefs;

    @Before
    public void openHome() {
        StartApp.enableKeyboard();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // MainPage is built from the intent the splash started, so it receives whatever that
        // intent carries.
        home = Robolectric.buildActivity(MainPage.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        prefs = home.getSharedPreferences("photo_keyboard", 0);
    }

    static Intent next() {
        // Pops the oldest unread started intent. Each call consumes one, so a test must read them
        // in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String clicked(View v) {
        v.performClick();
        // Returns the class of the screen the click started. If the click started nothing, next()
        // returns null and this throws.
        return next().getComponent().getClassName();
    }

    // Five tiles open their screens, also with interstitial flags on; first run writes the defaults.
    @Test
    public void tilesAndDefaults() {
        assertEquals(Photo.class.getName(), clicked(home.backgroundLayout));
        assertEquals(Backgroundstore.class.getName(), clicked(home.keyboardBackgroundStoreLayout));
        assertEquals(Languages.class.getName(), clicked(home.languageLayout));
        // The flags are zeroed here and later set to 1 one at a time, so the Theme and Languages
        // tiles are checked both with and without interstitials enabled.
        AdConfigHolder.config.admobInterstitialEnabled = AdConfigHolder.config.facebookInterstitialEnabled = 0;
        assertEquals(Theme.class.getName(), clicked(home.themeLayout));
        assertEquals(KeyboardSetting.class.getName(), clicked(home.settingLayout));
        // These are the values MainPage writes on first run: vibration and sound off, preview on.
        // Each fallback is the opposite value, so a missing key would fail the check.
        assertFalse(prefs.getBoolean("viberation", true));
        assertFalse(prefs.getBoolean("sound", true));
        assertTrue(prefs.getBoolean("preview", false));
        prefs.edit().putBoolean("preview", false).putBoolean("sound", true).commit();
        // A second MainPage must not reset values that are already stored.
        Robolectric.buildActivity(MainPage.class).setup();
        assertFalse(prefs.getBoolean("preview", true));
        assertTrue(prefs.getBoolean("sound", false));
        AdConfigHolder.config.admobInterstitialEnabled = 1;
        assertEquals(Theme.class.getName(), clicked(home.themeLayout));
        AdConfigHolder.config.facebookInterstitialEnabled = 1;
        assertEquals(Languages.class.getName(), clicked(home.languageLayout));
        // Restores the shared static flags so later tests start with interstitials off.
        AdConfigHolder.config.admobInterstitialEnabled = AdConfigHolder.config.facebookInterstitialEnabled = 0;
    }

    // The rating row opens this package's store page; the drawer toggle opens the drawer.
    @Test
    public void ratingAndDrawer() {
        home.ratingLayout.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.meltarel.light.key.board", next().getDataString());
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertFalse(drawer.isDrawerVisible(Gravity.START));
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The navigation toggle is the toolbar's ImageButton child.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        // Lets the drawer's open animation run. computeScroll then settles its position before
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        assertTrue(drawer.isDrawerVisible(Gravity.START));
    }

    // A picked image (request 1, OK) becomes bg_uri with theme_bg 0; other results change nothing.
    @Test
    public void pickedImage() {
        prefs.edit().putInt("theme_bg", 4).commit();
        Intent picked = new Intent().setData(Uri.parse("content://media/external/images/7"));
        // A wrong request code, a cancelled result and null data must each leave theme_bg at 4 and
        // no bg_uri.
        home.onActivityResult(2, Activity.RESULT_OK, picked);
        home.onActivityResult(1, Activity.RESULT_CANCELED, picked);
        home.onActivityResult(1, Activity.RESULT_OK, null);
        assertNull(prefs.getString("bg_uri", null));
        assertEquals(4, prefs.getInt("theme_bg", -1));
        // Only request 1 with OK and data saves the uri and zeroes theme_bg.
        home.onActivityResult(1, Activity.RESULT_OK, picked);
        assertEquals("content://media/external/images/7", prefs.getString("bg_uri", null));
        assertEquals(0, prefs.getInt("theme_bg", -1));
    }

    // The query opens the search URL, encoded; the keyboard row opens MainPage.
    @Test
    public void googleSearch() {
        GoogleSearch s = Robolectric.buildActivity(GoogleSearch.class).setup().get();
        s.searchInput.setText("cats & dogs");
        s.findViewById(R.id.btn_search).performClick();
        // Spaces become %20 and & becomes %26 in the query.
        assertEquals(SEARCH + "cats%20%26%20dogs", next().getDataString());
        assertEquals(MainPage.class.getName(), clicked(s.findViewById(R.id.ll_custom_kbd)));
    }

    // The keyboard's voice button opens VoiceSearch: speech asked, words searched; no recognizer: a toast.
    @Test
    public void voiceSearch() throws Exception {
        SimpleIME ime = StartApp.bindKeyboard(home, new EditText(home));
        ime.inputView.findViewById(R.id.iv_voice_search).performClick();
        Intent open = next();
        assertEquals(VoiceSearch.class.getName(), open.getComponent().getClassName());
        VoiceSearch v = Robolectric.buildActivity(VoiceSearch.class, open).setup().get();
        // VoiceSearch asks for speech with startActivityForResult, and the test answers with one
        // phrase.
        Intent ask = shadowOf(v).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.getAction());
        ArrayList<String> words = new ArrayList<>();
        words.add("red sky");
        shadowOf(v).receiveResult(ask, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, words));
        assertEquals(SEARCH + "red%20sky", next().getDataString());
        assertTrue(v.isFinishing());
        // From here on, starting an intent with no matching activity throws, as on a device
        // without a recognizer. The next VoiceSearch therefore shows its toast and finishes.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        VoiceSearch none = Robolectric.buildActivity(VoiceSearch.class).setup().get();
        assertEquals("Voice search is not available", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }
}
