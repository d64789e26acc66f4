/*
 * Robolectric tests that drive SimpleIME against a real EditText in a MainPage activity, through
 * its key callbacks and through touches on its bottom-bar views. They then check the field's text,
 * the keyboard page shown, editor actions, key events and feedback. setUp builds the activity and
 * a fresh field. Each test writes prefs, calls bind to attach the keyboard to the field, then
 * sends input. Anything timed, such as long presses and repeats, advances only when idle moves the
 * paused main looper's clock.
 */
package com.meltarel.light.key.board;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TypingTest {
    private Activity activity;
    private EditText field;
    /**
     * Set by each bind. keys, held and touch use whichever keyboard was bound last, so a test that
     * swaps in a new field must bind again.
     */
    private SimpleIME ime;
    /**
     * The SharedPreferences file the tests expect the keyboard to read; commit() writes
     * synchronously, so values are in place before the next step.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainPage.class).setup().windowFocusChanged(true).get();
        prefs = activity.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        // A fresh field for each test; tests that need a custom or second field replace it before
        // calling bind.
        field = new EditText(activity);
    }

    private void bind(int imeOptions) throws Exception {
        // IME_ACTION_NONE gives a multi-line field, where Enter can insert a newline ("a\n\n" in
        // doneRunsActionOrEnter); any other action gives a single-line field that reports that
        // action.
        field.setSingleLine(imeOptions != EditorInfo.IME_ACTION_NONE);
        field.setImeOptions(imeOptions);
        ime = StartApp.bindKeyboard(activity, field);
        field.requestFocus();
    }

    /**
     * No time passes between press and release, so each code counts as a short press
     * (digitShortAndHeld compares this with held).
     */
    private void keys(int... codes) {
        for (int code : codes) {
            ime.onPress(code);
            ime.onKey(code, new int[]{code});
            ime.onRelease(code);
        }
    }

    /**
     * Idling between onKey and onRelease lets timers started on the press run before release;
     * held('3', 2500) lets more than a second pass.
     */
    private void held(int code, long millis) {
        ime.onPress(code);
        ime.onKey(code, new int[]{code});
        idle(millis);
        ime.onRelease(code);
    }

    private static void idle(long millis) {
        // Advances Robolectric's paused main looper clock and runs every task that falls due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Pages are compared by their key codes, because a newly inflated Keyboard is never the same
     * object. Both the static view's keyboard and ime.keyboard are checked, so the view and the
     * service must agree.
     */
    private void assertPage(int xml) {
        assertEquals(codes(new Keyboard(ime, xml)), codes(SimpleIME.keyboardView.getKeyboard()));
        assertEquals(codes(new Keyboard(ime, xml)), codes(ime.keyboard));
    }

    /**
     * Uses only each key's first code; keys 'a','b' give "97,98,". Two layouts with the same first
     * codes in the same order compare equal.
     */
    private static String codes(Keyboard keyboard) {
        StringBuilder b = new StringBuilder();
        for (Keyboard.Key key : keyboard.getKeys()) b.append(key.codes[0]).append(',');
        return b.toString();
    }

    /**
     * Sends a down at (1,1), idles, then sends an up or cancel stamped millis later.
     * Hold-to-repeat tasks run only during that idle.
     */
    private void touch(int id, long millis, int endAction) {
        View view = ime.inputView.findViewById(id);
        // uptimeMillis follows the Robolectric clock, so the end event's time matches the time
        // that was idled.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle(millis);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, endAction, 1, 1, 0));
    }

    // Letters commit text; vibration, sound and preview follow their prefs.
    @Test
    public void typingFollowsPrefs() throws Exception {
        prefs.edit().putBoolean("viberation", true).putBoolean("sound", true).putBoolean("preview", true).commit();
        bind(EditorInfo.IME_ACTION_NONE);
        Vibrator vibrator = (Vibrator) ime.getSystemService(Context.VIBRATOR_SERVICE);
        keys('h', 'i');
        assertEquals("hi", field.getText().toString());
        assertTrue(SimpleIME.keyboardView.isPreviewEnabled());
        assertTrue(shadowOf(vibrator).isVibrating());
        // The vibrator shadow reports the length of the last vibration; each key is expected to
        // vibrate for 50 ms.
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        assertTrue(ime.mp.isPlaying());

        prefs.edit().putBoolean("viberation", false).putBoolean("sound", false).putBoolean("preview", false).commit();
        // Lets the 50 ms vibration run out on the clock before 'a' is typed, so the false checks
        // reflect the new prefs rather than the earlier keys.
        idle(1000);
        keys('a');
        assertEquals("hia", field.getText().toString());
        assertFalse(SimpleIME.keyboardView.isPreviewEnabled());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(ime.mp.isPlaying());
    }

    // Delete removes one char after a letter or neutral char, two for a left-to-right non-letter; nothing when empty.
    @Test
    public void deleteRule() throws Exception {
        bind(EditorInfo.IME_ACTION_NONE);
        // Pairs of text before and after one delete. A letter or a comma loses one char. The
        // two-char surrogate pair after "x" goes in one press. An empty field stays empty.
        String[][] cases = {{"ab", "a"}, {"a,", "a"}, {"x\uD83D\uDE00", "x"}, {"", ""}};
        for (String[] c : cases) {
            field.setText(c[0]);
            // The cursor goes at the end, so the delete acts on the last char.
            field.setSelection(c[0].length());
            keys(Keyboard.KEYCODE_DELETE);
            assertEquals(c[1], field.getText().toString());
        }
        // No prefs were written in this test, so the default is expected to leave preview off.
        assertFalse(SimpleIME.keyboardView.isPreviewEnabled());

        // An editor that answers with styled text, or with none at the start, is read as text as well.
        field = new EditText(activity) {
            @Override
            public InputConnection onCreateInputConnection(EditorInfo info) {
                return new InputConnectionWrapper(super.onCreateInputConnection(info), false) {
                    @Override
                    public CharSequence getTextBeforeCursor(int n, int flags) {
                        CharSequence text = super.getTextBeforeCursor(n, flags);
                        return text.length() > 0 ? new SpannableString(text) : null;
                    }
                };
            }
        };
        // Binds again so the keyboard uses the new field's wrapped input connection.
        bind(EditorInfo.IME_ACTION_NONE);
        field.setText("abc");
        field.setSelection(3);
        keys(Keyboard.KEYCODE_DELETE);
        assertEquals("ab", field.getText().toString());
        // The same 250 ms hold deletes three chars in holdToRepeat; here it empties "ab". The next
        // delete then meets the null answer from getTextBeforeCursor, and the field must stay "".
        touch(R.id.iv_delete, 250, MotionEvent.ACTION_UP);
        keys(Keyboard.KEYCODE_DELETE);
        assertEquals("", field.getText().toString());
    }

    // Shift (-1) upper-cases letters until pressed again.
    @Test
    public void shiftUpperCases() throws Exception {
        bind(EditorInfo.IME_ACTION_NONE);
        // The first -1 turns upper case on for 'a' and 'b'; the second turns it off, so 'c' stays
        // lower.
        keys(-1, 'a', 'b', -1, 'c');
        assertEquals("ABc", field.getText().toString());
    }

    // Done runs the field's editor action (go/search/send), else sends Enter to the field.
    @Test
    public void doneRunsActionOrEnter() throws Exception {
        List<Integer> actions = new ArrayList<>();
        field.setOnEditorActionListener((v, id, e) -> actions.add(id));
        // A single-line search field, so Done is expected to fire the editor action exactly once,
        // with IME_ACTION_SEARCH.
        bind(EditorInfo.IME_ACTION_SEARCH);
        keys(Keyboard.KEYCODE_DONE);
        assertEquals(List.of(EditorInfo.IME_ACTION_SEARCH), actions);

        field = new EditText(activity);
        List<Integer> keyActions = new ArrayList<>();
        field.setOnKeyListener((v, code, e) -> {
            keyActions.add(e.getAction());
            // Returning false leaves the key unhandled, so the field still inserts the newline
            // that the text check expects.
            return false;
        });
        bind(EditorInfo.IME_ACTION_NONE);
        keys('a', Keyboard.KEYCODE_DONE);
        // A 50 ms tap on the bottom-bar enter adds one more newline after the one from Done;
        // idle(10) runs anything posted at release.
        touch(R.id.iv_enter, 50, MotionEvent.ACTION_UP);
        idle(10);
        assertEquals("a\n\n", field.getText().toString());
        // The done key and the enter key each send a key-down and its key-up.
        assertEquals(List.of(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP, KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP),
                keyActions);
    }

    // 5001 capitals for one letter then lower case; 5011 caps lock until 5002.
    @Test
    public void capsOnceAndLock() throws Exception {
        bind(EditorInfo.IME_ACTION_NONE);
        keys(5001);
        assertPage(R.xml.eng_qwerty_captial);
        assertFalse(SimpleIME.keyboardView.isPreviewEnabled());
        // Once the capital page has given one letter, the page returns to qwerty. There an
        // upper-case code commits nothing: 'a' adds "a" and 'A' adds nothing, so the text is "Aa".
        keys('A');
        assertPage(R.xml.qwerty);
        keys('a', 'A');
        assertEquals("Aa", field.getText().toString());

        keys(5011);
        assertPage(R.xml.eng_qwert_cap_lock);
        // On the lock page upper-case codes commit, and the page stays after each letter.
        keys('B', 'C');
        assertPage(R.xml.eng_qwert_cap_lock);
        keys(5002);
        assertPage(R.xml.qwerty);
        // Back on qwerty, 'D' commits nothing and 'd' commits "d", giving "AaBCd".
        keys('D', 'd');
        assertEquals("AaBCd", field.getText().toString());
    }

    // Page keys load their keyboards; 5004 returns to selected_lang_id.
    @Test
    public void pageKeysLoadKeyboards() throws Exception {
        // The stored value is a layout resource id; bind is expected to open on it.
        prefs.edit().putInt("selected_lang_id", R.xml.hindi1).commit();
        bind(EditorInfo.IME_ACTION_NONE);
        assertPage(R.xml.hindi1);
        // Each pair is a key code and the page it should load. The order matters: 5004 follows two
        // symbol pages, yet must return to hindi1 from the pref.
        int[][] cases = {{6011, R.xml.hindi2}, {6012, R.xml.hindi1}, {5003, R.xml.sym_qwerty1},
                {5005, R.xml.sym_qwerty2}, {5006, R.xml.sym_qwerty1}, {5004, R.xml.hindi1},
                {5007, R.xml.hindi_qwerty1}, {6044, R.xml.qwertzy1}};
        for (int[] c : cases) {
            keys(c[0]);
            assertPage(c[1]);
        }
        // Page keys are expected to commit no text.
        assertEquals("", field.getText().toString());
    }

    // A short digit press commits the digit, one held past a second its hot-key text.
    @Test
    public void digitShortAndHeld() throws Exception {
        prefs.edit().putString("ed3", "see you").putString("ed0", "zero").commit();
        bind(EditorInfo.IME_ACTION_NONE);
        // Traces: a 100 ms hold commits "3". A 2500 ms hold commits only "see you", not the digit.
        // A 10 ms press of '0' gives "0". A 3500 ms hold adds "zero" once, not once per second.
        held('3', 100);
        assertEquals("3", field.getText().toString());
        held('3', 2500);
        assertEquals("3see you", field.getText().toString());
        held('0', 10);
        held('0', 3500);
        assertEquals("3see you0zero", field.getText().toString());
    }

    // Holding space, backspace or enter in the bottom bar repeats until release or cancel.
    @Test
    public void holdToRepeat() throws Exception {
        List<Integer> actions = new ArrayList<>();
        field.setOnEditorActionListener((v, id, e) -> actions.add(id));
        bind(EditorInfo.IME_ACTION_GO);
        // A 350 ms hold on space gives four spaces. The idle(500) after release must add none,
        // which shows the repeat stops on release.
        touch(R.id.iv_space, 350, MotionEvent.ACTION_UP);
        idle(500);
        assertEquals("    ", field.getText().toString());
        field.setText("abcdef");
        field.setSelection(6);
        // A 250 ms hold on delete removes three chars: "abcdef" becomes "abc".
        touch(R.id.iv_delete, 250, MotionEvent.ACTION_UP);
        idle(500);
        assertEquals("abc", field.getText().toString());
        // A 150 ms hold on enter fires GO twice, and no more follow after release.
        touch(R.id.iv_enter, 150, MotionEvent.ACTION_UP);
        idle(500);
        assertEquals(List.of(EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_GO), actions);

        // A 50 ms touch that ends in cancel still acts once ("abc ", then back to "abc", then a
        // third GO action). The idle after each touch shows that no repeat follows.
        touch(R.id.iv_space, 50, MotionEvent.ACTION_CANCEL);
        idle(500);
        assertEquals("abc ", field.getText().toString());
        touch(R.id.iv_delete, 50, MotionEvent.ACTION_CANCEL);
        idle(500);
        assertEquals("abc", field.getText().toString());
        touch(R.id.iv_enter, 50, MotionEvent.ACTION_CANCEL);
        idle(500);
        assertEquals(3, actions.size());
    }
}
