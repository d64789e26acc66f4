/*
 * Robolectric tests that drive the bound keyboard service through its input view. They cover emoji
 * tabs and swipes, quick messages added in AddStatus, language switching and the digit page, bar
 * buttons, and background and key drawing from preferences. setUp hosts the input view inside a
 * HotKeys activity so it is laid out with real sizes. The tests then compare drawn pixels and key
 * codes with what the preferences should produce. Keys with suffix 2 serve landscape (orientation
 * 1), and unsuffixed keys serve portrait (orientation 0).
 */
package com.meltarel.light.key.board;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.keyboard.db.DbHelper;
import app.keyboard.theme.ui.EmojiPagerAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics make drawables and canvases render real pixels, which the px helpers and the key
 * checks compare.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeyboardPanelsTest {
    SharedPreferences prefs;
    HotKeys activity;
    EditText field;
    SimpleIME ime;

    @Before
    public void setUp() throws Exception {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("photo_keyboard", 0);
        activity = Robolectric.buildActivity(HotKeys.class).setup().get();
        field = new EditText(activity);
        ime = StartApp.bindKeyboard(activity, field);
        // Attaching the input view to the activity lays it out, so the pager width and key bounds
        // used below are non-zero.
        activity.addContentView(ime.inputView, new ViewGroup.LayoutParams(-1, -2));
    }

    void click(int id) {
        ime.inputView.findViewById(id).performClick();
        // Idles the main looper so that posted work and animations started by the click finish
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static int px(Drawable d) {
        if (d == null) return 0;
        // Renders the drawable into a 4x4 bitmap and samples one inner pixel, which is enough to
        // tell images and colours apart. A null drawable yields 0, which matches no opaque colour.
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 4, 4);
        d.draw(new Canvas(b));
        return b.getPixel(2, 2);
    }

    int px(int res) {
        return px(activity.getDrawable(res));
    }

    int firstKey() {
        // The first code of the first key, used to tell which keyboard page is loaded.
        return SimpleIME.keyboardView.getKeyboard().getKeys().get(0).codes[0];
    }

    // A tab or a swipe selects the page and colours its tab; tapping an emoji commits it
    @Test
    public void emojiPanel() {
        click(R.id.iv_emoji);
        assertEquals(View.VISIBLE, ime.emojiLayout.getVisibility());
        long t = SystemClock.uptimeMillis();
        int w = ime.emojiPager.getWidth();
        ime.emojiPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 10, 50, 0));
        for (int i = 1; i <= 10; i++) {
            // Moves left by 8% of the width per 20 ms step, 80% over ten steps, then lifts at a
            // fifth of the width. That is enough for the pager to settle on page 1.
            ime.emojiPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, w - 10 - w * 8 * i / 100, 50, 0));
        }
        ime.emojiPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, w / 5, 50, 0));
        assertEquals(1, ime.emojiPager.getCurrentItem());
        int on = activity.getColor(R.color.emoji_selected), off = activity.getColor(R.color.emoji_unselected);
        assertEquals(on, ((ColorDrawable) ime.l2.getBackground()).getColor());
        click(R.id.ll_e3);
        assertEquals(2, ime.emojiPager.getCurrentItem());
        int[] tabs = {R.id.ll_e1, R.id.ll_e2, R.id.ll_e3, R.id.ll_e4, R.id.ll_e5, R.id.ll_e6, R.id.ll_e7, R.id.ll_e8, R.id.ll_e9};
        for (int i = 0; i < 9; i++) {
            // Only the third tab has the selected colour; the other eight have the unselected one.
            assertEquals(i == 2 ? on : off, ((ColorDrawable) ime.inputView.findViewById(tabs[i]).getBackground()).getColor());
        }
        for (int i = 0; i < ime.emojiPager.getChildCount(); i++) {
            GridView page = (GridView) ime.emojiPager.getChildAt(i);
            // The pager keeps only some pages as children, so the grid for the third tab is found
            // by its first code point, first[2]. Its second cell holds first[2] + 1.
            if (page.getAdapter().getItem(0).equals(EmojiPagerAdapter.first[2])) page.getChildAt(1).performClick();
        }
        assertEquals(new String(Character.toChars(EmojiPagerAdapter.first[2] + 1)), field.getText().toString());
    }

    // Rows come from the category table, newest first; tapping one commits its text
    @Test
    public void quickMessages() {
        AddStatus add = Robolectric.buildActivity(AddStatus.class).setup().get();
        for (String s : new String[]{"Hello", "On my way"}) {
            ((EditText) add.findViewById(R.id.ed_status)).setText(s);
            add.findViewById(R.id.iv_add_status).performClick();
        }
        click(R.id.iv_status);
        assertEquals(View.VISIBLE, ime.defaultMsgLayout.getVisibility());
        // Both saved messages appear, newest first, which puts "Hello" second at child 1.
        assertEquals(2, ime.msg_list.getChildCount());
        ime.msg_list.getChildAt(1).performClick();
        assertEquals("Hello", field.getText().toString());
    }

    // More settings, the selected languages (a tap loads its first page), 123 and back
    @Test
    public void languagesAndNumbers() {
        // lang_id 13 is Russian, index 12 of the seeded list. The selected languages become
        // English and Russian, with Russian at row 1.
        new DbHelper(activity).updateSelection(13, 1);
        click(R.id.iv_more_setting);
        assertEquals(View.VISIBLE, ime.moreSettingLayout.getVisibility());
        click(R.id.iv_s_setting);
        assertEquals(View.VISIBLE, ime.languagepanel.getVisibility());
        ime.selected_lang_list.getChildAt(1).performClick();
        assertEquals(R.xml.russian1, prefs.getInt("selected_lang_id", 0));
        // 1081 is the first key code of the Russian page, and it is checked again after each panel
        // change.
        assertEquals(1081, firstKey());
        click(R.id.iv_show_more_setting);
        assertEquals(View.GONE, ime.languagepanel.getVisibility());
        click(R.id.iv_digit);
        // The 123 button loads a page whose first code is 49. A second press restores the Russian
        // page, not English.
        assertEquals(49, firstKey());
        click(R.id.iv_digit);
        assertEquals(1081, firstKey());
        click(R.id.iv_more_setting);
        // Two presses open and close the panel, returning to the letter keyboard with Russian
        // kept.
        click(R.id.iv_more_setting);
        assertEquals(View.GONE, ime.moreSettingLayout.getVisibility());
        assertEquals(View.VISIBLE, ime.customKbdLayout.getVisibility());
        assertEquals(1081, firstKey());
    }

    // Each bar button opens its screen
    @Test
    public void barButtons() {
        int[] ids = {R.id.iv_theme, R.id.iv_voice_search, R.id.iv_google_search, R.id.iv_home_setting, R.id.iv_add_msg,
                R.id.ll_hot_keys, R.id.ll_set_image, R.id.ll_set_icon, R.id.iv_s_add_languages, R.id.ll_themes, R.id.iv_s_language};
        Class<?>[] screens = {Theme.class, VoiceSearch.class, GoogleSearch.class, MainPage.class, AddStatus.class,
                HotKeys.class, Photo.class, KeyIcon.class, Languages.class, Theme.class, MainPage.class};
        // ids and screens pair up by index, and each click must start its paired screen.
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    // Theme image over colour over photo, portrait and landscape keys, and the dark overlay;
    // the theme is saved before the keyboard is bound, as a user picks it
    @Test
    public void background() throws Exception {
        String[][] keys = {{"", "0"}, {"2", "1"}};
        for (String[] k : keys) {
            // Saves the theme image, colour, photo uri and a 40% dark overlay for one orientation
            // before binding, so the keyboard reads them at startup.
            prefs.edit().putInt("orientation", Integer.parseInt(k[1])).putInt("theme_bg" + k[0], R.mipmap.bg3)
                    .putInt("bg_color" + k[0], 0xFF123456).putString("bg_uri" + k[0], "file:///none.png")
                    .putInt("dark_bg_transparancy" + k[0], 40).commit();
            ime = StartApp.bindKeyboard(activity, field);
            // With all three saved, the theme image wins, and transparency 40 gives alpha 0.4.
            assertEquals(px(R.mipmap.bg3), px(ime.backgroundView.getDrawable()));
            assertEquals(0.4f, ime.darkImageView.getAlpha(), 0.001f);
            prefs.edit().remove("theme_bg" + k[0]).commit();
            ime.onStartInputView(ime.getCurrentInputEditorInfo(), false);
            // Without a theme image, the colour fills the view background and no image drawable is
            // set.
            assertEquals(0xFF123456, px(ime.backgroundView.getBackground()));
            assertNull(ime.backgroundView.getDrawable());
            prefs.edit().remove("bg_color" + k[0]).commit();
            ime.onStartInputView(ime.getCurrentInputEditorInfo(), false);
            // With only the file uri left, the view shows the bg2 mipmap and has no background
            // colour.
            assertEquals(px(R.mipmap.bg2), px(ime.backgroundView.getDrawable()));
            assertNull(ime.backgroundView.getBackground());
            // Clearing keeps the portrait values from leaking into the landscape pass.
            prefs.edit().clear().commit();
        }
    }

    // Rotation saves the orientation and shows the landscape background
    @Test
    public void rotation() {
        prefs.edit().putInt("bg_color2", 0xFF654321).commit();
        Configuration config = new Configuration(ime.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        ime.onConfigurationChanged(config);
        // Landscape is saved as orientation 1, and the landscape colour key bg_color2 is used.
        // With no transparency saved, the overlay alpha is 0.02.
        assertEquals(1, prefs.getInt("orientation", 0));
        assertEquals(0xFF654321, px(ime.backgroundView.getBackground()));
        assertEquals(0.02f, ime.darkImageView.getAlpha(), 0.001f);
    }

    // CustomKeyboardview draws the key image and text colour of the current orientation
    @Test
    public void keysDrawnFromPrefs() {
        String[][] keys = {{"", "0", "k1"}, {"2", "1", "k5"}};
        for (String[] k : keys) {
            // Key images are looked up by name: k1 for portrait and k5 for landscape.
            int image = activity.getResources().getIdentifier(k[2], "mipmap", activity.getPackageName());
            prefs.edit().putInt("orientation", Integer.parseInt(k[1])).putInt("key_bg" + k[0], image)
                    .putInt("text_color" + k[0], 0xFFFF0000 + Integer.parseInt(k[1])).commit();
            // Taps the keyboard button after saving; the keys drawn below must reflect the new
            // values.
            click(R.id.iv_kbd);
            CustomKeyboardview view = SimpleIME.keyboardView;
            Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(b));
            Keyboard.Key key = view.getKeyboard().getKeys().get(0);
            // A pixel just inside the key's corner must match the key image.
            assertEquals(px(image), b.getPixel(key.x + 3, key.y + 3));
            int text = 0;
            for (int x = key.x; x < key.x + key.width; x++) {
                for (int y = key.y; y < key.y + key.height; y++) {
                    if (b.getPixel(x, y) == 0xFFFF0000 + Integer.parseInt(k[1])) text++;
                }
            }
            // At least one pixel inside the key exactly in the saved text colour shows that the
            // label was drawn with it.
            assertTrue(text > 0);
        }
    }
}
