/*
 * Robolectric tests of the settings screens. Each test opens one activity, clicks list rows or
 * buttons, and checks one of three stores: the photo_keyboard preferences, the app database
 * through DbHelper, or the static lists in ActivityLauncher that the screens keep in step with the
 * database. setUp seeds an old photo URI and a colour, so that tests can show a built-in
 * background clearing them. The helpers open an activity and drain the main looper, find a visible
 * list row by adapter position, search a view tree for the first view of a type, and read one
 * number with SQL.
 */
package com.meltarel.light.key.board;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.keyboard.db.DbHelper;
import app.keyboard.theme.util.ActivityLauncher;
import app.keyboard.ui.BackgroundAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        // commit() writes at once, so the screens read these values on their first load.
        prefs.edit().putString("bg_uri", "content://old").putInt("bg_color", 5).commit();
    }

    <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        // Runs work the screen posted during setup, such as filling its lists, before the test
        // looks at rows.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    View row(Activity activity, int listId, int pos) {
        AbsListView list = activity.findViewById(listId);
        // getChildAt counts only the rows on screen, so the adapter position is shifted by the
        // first visible one. An off-screen row gives null.
        return list.getChildAt(pos - list.getFirstVisiblePosition());
    }

    /**
     * Depth-first search returning the first view of the given type, the root included, or null.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    int count(String sql) {
        // Opens a fresh helper for each query and closes it and the cursor afterwards. The query
        // must yield a row whose first column is an integer, such as a count or a flag.
        try (DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
             Cursor cursor = db.getReadableDatabase().rawQuery(sql, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void themeRowBecomesKeyboardBackground() {
        Theme theme = open(Theme.class);
        assertEquals(10, theme.themeList.getAdapter().getCount());
        // Row 2 must store bg3, so the row position plus one names the image. The old URI and
        // colour are cleared to empty and 0.
        row(theme, R.id.lv_theme, 2).performClick();
        assertEquals(R.mipmap.bg3, prefs.getInt("theme_bg", 0));
        assertEquals("", prefs.getString("bg_uri", null));
        assertEquals(0, prefs.getInt("bg_color", -1));
    }

    @Test
    public void backgroundstoreTileSetsThemeAndClearsOthers() {
        Backgroundstore store = open(Backgroundstore.class);
        // The store shows two tiles per row.
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) store.bgRecyclerView.getLayoutManager()).getSpanCount());
        assertEquals(10, store.bgRecyclerView.getAdapter().getItemCount());
        ((BackgroundAdapter.ImageHolder) store.bgRecyclerView.findViewHolderForAdapterPosition(3)).imageView.performClick();
        assertEquals(R.mipmap.bg4, prefs.getInt("theme_bg", 0));
        assertEquals("", prefs.getString("bg_uri", null));
        assertEquals(0, prefs.getInt("bg_color", -1));
    }

    @Test
    public void keyIconStoresKeyBackground() {
        KeyIcon keyIcon = open(KeyIcon.class);
        assertEquals(69, keyIcon.iconList.size());
        // Row 9 must store k1.
        row(keyIcon, R.id.grid_key_bg, 9).performClick();
        assertEquals(R.mipmap.k1, prefs.getInt("key_bg", 0));
    }

    @Test
    public void languagesSaveWritesSelection() {
        Languages languages = open(Languages.class);
        assertEquals("English", ActivityLauncher.languageNames.get(0));
        // Clicking row 1 turns that language on. After saving, two rows are selected, English and
        // the one clicked, so English was already on.
        row(languages, R.id.lv_languages, 1).performClick();
        languages.saveButton.performClick();
        assertEquals(1, count("select lang_selected from language where lang_id=" + ActivityLauncher.languageIds.get(1)));
        assertEquals(2, count("select count(*) from language where lang_selected=1"));
    }

    @Test
    public void hotKeysLoadAndSave() {
        // A hot key saved before the screen opens must appear in its field.
        prefs.edit().putString("ed3", "hello").commit();
        HotKeys hotKeys = open(HotKeys.class);
        assertEquals("hello", hotKeys.hotKey3.getText().toString());
        hotKeys.hotKey9.setText("see you");
        hotKeys.saveButton.performClick();
        // Saving writes the edited field and keeps the untouched one.
        assertEquals("see you", prefs.getString("ed9", null));
        assertEquals("hello", prefs.getString("ed3", null));
    }

    @Test
    public void addStatusAddRenameDelete() {
        AddStatus screen = open(AddStatus.class);
        screen.statusInput.setText("On my way");
        screen.addButton.performClick();
        // Runs the posted list refresh, so row 0 exists before it is used.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count("select count(*) from category where cat_name='On my way'"));
        assertEquals("On my way", ActivityLauncher.categoryNames.get(0));
        // The edit icon on a row opens a rename dialog; its yes button updates both the table and
        // ActivityLauncher.categoryNames.
        row(screen, R.id.lv_status, 0).findViewById(R.id.iv_update).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_status)).setText("Running late");
        dialog.findViewById(R.id.yes).performClick();
        assertEquals(1, count("select count(*) from category where cat_name='Running late'"));
        assertEquals("Running late", ActivityLauncher.categoryNames.get(0));
        // Lets the list rebuild with the new name before its row is reused for delete.
        shadowOf(Looper.getMainLooper()).idle();
        row(screen, R.id.lv_status, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(0, count("select count(*) from category"));
        // Deleting clears the row from the table and from both static lists.
        assertTrue(ActivityLauncher.categoryNames.isEmpty() && ActivityLauncher.categoryIds.isEmpty());
    }

    @Test // Toggles
    public void settingToggles() {
        KeyboardSetting setting = open(KeyboardSetting.class);
        // Each toggle starts on: one click stores false and unchecks its switch. The key
        // viberation is read exactly as the screen writes it.
        setting.vibrationLayout.performClick();
        setting.soundLayout.performClick();
        setting.previewLayout.performClick();
        assertFalse(prefs.getBoolean("viberation", true) || setting.vibrationSwitch.isChecked());
        assertFalse(prefs.getBoolean("sound", true) || setting.soundSwitch.isChecked());
        assertFalse(prefs.getBoolean("preview", true) || setting.previewSwitch.isChecked());
        // A second click turns sound back on, in both the preference and the switch.
        setting.soundLayout.performClick();
        assertTrue(prefs.getBoolean("sound", false) && setting.soundSwitch.isChecked());
    }

    @Test // Key text colour picker
    public void textColourPicker() {
        KeyboardSetting setting = open(KeyboardSetting.class);
        setting.colorLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first c.d.a.c_2 in the dialog's view tree; the test needs its getSelectedColor.
        c.d.a.c_2 wheel = find(dialog.getWindow().getDecorView(), c.d.a.c_2.class);
        long now = SystemClock.uptimeMillis();
        // A down and up at (10, 10) and then the positive button must leave a nonzero colour,
        // stored as text_color.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotEquals(0, wheel.getSelectedColor());
        assertEquals(wheel.getSelectedColor(), prefs.getInt("text_color", 0));
    }

    @Test // Links
    public void settingLinks() {
        open(SplashActivity.class); // writes the ad config, with the policy URL
        KeyboardSetting setting = open(KeyboardSetting.class);
        String pkg = setting.getPackageName();
        setting.modificationLayout.performClick();
        assertEquals(Photo.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        setting.iconLayout.performClick();
        assertEquals(KeyIcon.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        setting.feedbackButton.performClick();
        // Feedback opens a mailto address.
        assertEquals("mailto", shadowOf(setting).getNextStartedActivity().getData().getScheme());
        setting.shareButton.performClick();
        // Share starts a chooser; the real ACTION_SEND intent sits in its EXTRA_INTENT.
        Intent share = shadowOf(setting).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + pkg));
        setting.rateButton.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg,
                shadowOf(setting).getNextStartedActivity().getDataString());
        setting.policyButton.performClick();
        assertEquals("https://privacy-policy.example/privacy-policy.html",
                shadowOf(setting).getNextStartedActivity().getDataString());
    }

    @Test // rule: saving with every language off keeps English on
    public void languagesKeepOneOn() {
        Languages languages = open(Languages.class);
        // Clicking row 0 turns English off in the static states before anything is saved.
        row(languages, R.id.lv_languages, 0).performClick();
        assertEquals(0, (int) ActivityLauncher.languageStates.get(0));
        // Saving with nothing selected turns English, lang_id 1, back on in both the static list
        // and the table; it is then the only selected language.
        languages.saveButton.performClick();
        assertEquals(1, (int) ActivityLauncher.languageStates.get(0));
        assertEquals(1, count("select lang_selected from language where lang_id=1"));
        assertEquals(1, count("select count(*) from language where lang_selected=1"));
    }

    @Test // rule: empty input refused when adding and when renaming
    public void addStatusRefusesEmptyText() {
        AddStatus screen = open(AddStatus.class);
        // Adding with the field empty writes no category.
        screen.addButton.performClick();
        assertEquals(0, count("select count(*) from category"));
        screen.statusInput.setText("Call me");
        screen.addButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(screen, R.id.lv_status, 0).findViewById(R.id.iv_update).performClick();
        // Confirming the rename dialog without typing leaves the old name in both the table and
        // the static list.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(1, count("select count(*) from category where cat_name='Call me'"));
        assertEquals("Call me", ActivityLauncher.categoryNames.get(0));
    }
}
