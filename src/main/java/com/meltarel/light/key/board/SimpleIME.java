/*
 * An Android input method service that shows a KeyboardView inside a larger layout with a toolbar,
 * side panels, an emoji pager and a photo or colour background, and turns key events into text on
 * the current InputConnection. onCreateInputView builds the views and hands this service to
 * listener objects kept elsewhere, which reach back into its public fields; it must run before the
 * other methods, since they use the views it finds. For each key, KeyboardView calls onPress, then
 * onKey and onRelease. onPress switches layouts and starts a hold timer for digits, onKey commits
 * letters and handles delete, enter and shift, and onRelease commits a digit or a saved hot-key
 * text. All settings come from the "photo_keyboard" SharedPreferences, and onStartInputView
 * reapplies them each time a field gains focus.
 */
package com.meltarel.light.key.board;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.keyboard.theme.OpenPhotoListener;
import app.keyboard.theme.ui.EmojiPagerAdapter;
import app.keyboard.ui.LanguageListAdapter;
import app.keyboard.theme.OpenKeyIconListener;
import app.keyboard.theme.SelectFirstTabListener;
import app.keyboard.theme.SelectSecondTabListener;
import app.keyboard.theme.SelectThirdTabListener;
import app.keyboard.theme.SelectFourthTabListener;
import app.keyboard.theme.SelectFifthTabListener;
import app.keyboard.theme.SelectSixthTabListener;
import app.keyboard.theme.SelectSeventhTabListener;
import app.keyboard.theme.SelectEighthTabListener;
import app.keyboard.theme.SelectNinthTabListener;
import app.keyboard.theme.ResetKeyboardClickListener;
import app.keyboard.theme.SpaceRepeatTouchListener;
import app.keyboard.theme.BackspaceRepeatTouchListener;
import app.keyboard.theme.EnterRepeatTouchListener;
import app.keyboard.theme.SimpleImeCountdownTimer;
import app.keyboard.theme.ToggleCategoryClickListener;
import app.keyboard.theme.OpenLanguagesClickListener;
import app.keyboard.theme.ToggleMoreSettingClickListener;
import app.keyboard.theme.ShowPanelClickListener;
import app.keyboard.theme.ThemeNavListener;
import app.keyboard.theme.AddStatusNavListener;
import app.keyboard.theme.VoiceSearchNavListener;
import app.keyboard.theme.ToggleInputMethodListener;
import app.keyboard.theme.GoogleSearchNavListener;
import app.keyboard.theme.ShowEmojiClickListener;
import app.keyboard.theme.MainPageNavListener;
import app.keyboard.theme.NumericKeyboardToggleListener;
import app.keyboard.theme.MainPageOpenListener;
import app.keyboard.theme.LanguageListLoadListener;
import app.keyboard.theme.HotKeysNavListener;
import app.keyboard.theme.ThemeSettingsNavListener;
import app.keyboard.theme.helper.ThemeHelper;
import app.keyboard.db.DbHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;
import com.flaviofaria.kenburnsview.Transition;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    /**
     * Static so that refreshKeyboardView and the listener classes can reach the view without a
     * service reference; it stays null until onCreateInputView has run.
     */
    public static CustomKeyboardview keyboardView;
    /**
     * Set again in onStartInputView and at the start of every onKey; onRelease commits through
     * whatever connection was stored last.
     */
    public static InputConnection ic;
    public static LanguageListAdapter languageListAdapter;
    /**
     * These panel flags are shared across the listener classes; onStartInputView sets all three
     * back to false for each new field.
     */
    public static boolean settingsPanelShown;
    public static boolean numberKeyboardShown;
    public static boolean messagePanelShown;
    public final Handler uiHandler = new Handler();
    public ThemeHelper themeHelper;
    public DbHelper messageStore;
    /**
     * Hold counter for digit keys: onRelease treats a value of 1 or less as a long hold and 2 or
     * more as a short tap, then sets it back to 4.
     */
    public int holdSecondsLeft = 4;
    /**
     * Null until the first digit press; afterwards it holds the most recent timer started by
     * onPress.
     */
    public CountDownTimer countDownTimer = null;
    /**
     * The layout on screen; loadKeyboard, loadSelectedKeyboard and onCreateInputView each replace
     * it with a fresh Keyboard, and the shift branch of onKey changes its shifted state.
     */
    public Keyboard keyboard;
    public RelativeLayout emojiLayout;
    public LinearLayout keyboardLayout, customKbdLayout, defaultMsgLayout;
    public LinearLayout moreSettingLayout, themee_panel, set_image_panel, set_icon_panel;
    public LinearLayout hotkey_panel;
    public ListView msg_list, selected_lang_list;
    public ImageView add_msg, numberKeyIcon;
    public LinearLayout settings_icon, show_more_content;
    public View inputView;
    public ImageView kbd_status;
    public Runnable pendingTask;


    public EmojiPagerAdapter emojiPagerAdapter;
    public ViewPager emojiPager;

    /**
     * Labels of the nine emoji tabs, filled in onCreateInputView with a single code point each,
     * drawn in the bundled font.
     */
    public TextView born1, bicon, bicon1, bicon2, bicon3, bicon4, bicon7, bicon9, bicon10;

    /**
     * The nine emoji tab containers; highlightEmojiTab maps page positions 0 to 8 to l1 to l9 in
     * order.
     */
    public LinearLayout l1, l2, l3, l4, l5, l6, l7, l8, l9, languagepanel;
    /**
     * Click sound played by onKey when the "sound" preference is on; it is released in onDestroy
     * and before onCreateInputView creates a new one.
     */
    public MediaPlayer mp;

    /**
     * Opened under the name "photo_keyboard" by onCreateInputView, or by onConfigurationChanged if
     * that runs first; prefsEditor is made from it.
     */
    public SharedPreferences prefs;
    /**
     * Ken Burns view that shows the background picture or colour chosen by applyBackground.
     */
    public KenBurnsView backgroundView;
    /**
     * Dark layer over the background whose opacity setDarkOverlayAlpha sets from a stored
     * percentage.
     */
    public ImageView darkImageView;
    public SharedPreferences.Editor prefsEditor;


    /**
     * Character.toChars gives one char for a code point up to 0xFFFF and a surrogate pair above
     * it, so 0x270c becomes a one-char string and 0x1f600 a two-char string; an invalid code point
     * throws IllegalArgumentException.
     */
    public static String codePointToString(int codePoint) {
        return new String(Character.toChars(codePoint));
    }

    /**
     * KeyboardView draws its keys into an off-screen buffer, so invalidate alone would not redraw
     * changed keys; invalidateAllKeys marks the whole buffer stale. Without a view yet, the call
     * does nothing.
     */
    public static void refreshKeyboardView() {
        if (keyboardView != null) {
            keyboardView.invalidate();
            keyboardView.invalidateAllKeys();
        }
    }

    /**
     * Paints tab number selected with the selected colour and the other eight with the unselected
     * one. It is called with 0 from onCreateInputView and with the page position when the pager
     * changes page; a value outside 0 to 8 matches no block and leaves all colours as they were.
     */
    public void highlightEmojiTab(int selected)

    {
        // Both colours are read again from resources on each call.
        int r1 = getApplicationContext().getResources().getColor(R.color.emoji_selected);

        int r2 = getApplicationContext().getResources().getColor(R.color.emoji_unselected);


        if (selected == 0) {
            l1.setBackgroundColor(r1);
            l2.setBackgroundColor(r2);
            l3.setBackgroundColor(r2);
            l4.setBackgroundColor(r2);
            l5.setBackgroundColor(r2);
            l6.setBackgroundColor(r2);
            l7.setBackgroundColor(r2);
            l8.setBackgroundColor(r2);
            l9.setBackgroundColor(r2);
        }

        if (selected == 1) {
            l1.setBackgroundColor(r2);
            l2.setBackgroundColor(r1);
            l3.setBackgroundColor(r2);
            l4.setBackgroundColor(r2);
            l5.setBackgroundColor(r2);
            l6.setBackgroundColor(r2);
            l7.setBackgroundColor(r2);
            l8.setBackgroundColor(r2);
            l9.setBackgroundColor(r2);

        }
        if (selected == 2) {
            l1.setBackgroundColor(r2);
            l2.setBackgroundColor(r2);
            l3.setBackgroundColor(r1);
            l4.setBackgroundColor(r2);
            l5.setBackgroundColor(r2);
            l6.setBackgroundColor(r2);
            l7.setBackgroundColor(r2);
            l8.setBackgroundColor(r2);
            l9.setBackgroundColor(r2);

        }
        if (selected == 3) {
            l1.setBackgroundColor(r2);
            l2.setBackgroundColor(r2);
            l3.setBackgroundColor(r2);
            l4.setBackgroundColor(r1);
            l5.setBackgroundColor(r2);
            l6.setBackgroundColor(r2);
            l7.setBackgroundColor(r2);
            l8.setBackgroundColor(r2);
            l9.setBackgroundColor(r2);

        }
        if (selected == 4) {
            l1.setBackgroundColor(r2);
            l2.setBackgroundColor(r2);
            l3.setBackgroundColor(r2);
            l4.setBackgroundColor(r2);
            l5.setBackgroundColor(r1);
            l6.setBackgroundColor(r2);
            l7.setBackgroundColor(r2);
            l8.setBackgroundColor(r2);
            l9.setBackgroundColor(r2);

        }
        if (selected == 5) {
            l1.setBackgroundColor(r2);
            l2.setBackgroundColor(r2);
            l3.setBackgroundColor(r2);
            l4.setBackgroundColor(r2);
            l5.setBackgroundColor(r2);
            l6.setBackgroundColor(r1);
            l7.setBackgroundColor(r2);
            l8.setBackgroundColor(r2);
            l9.setBackgroundColor(r2);

        }
        if (selected == 6) {
            l1.setBackgroundColor(r2);
            l2.setBackgroundColor(r2);
            l3.setBackgroundColor(r2);
            l4.setBackgroundColor(r2);
            l5.setBackgroundColor(r2);
            l6.setBackgroundColor(r2);
            l7.setBackgroundColor(r1);
            l8.setBackgroundColor(r2);
            l9.setBackgroundColor(r2);

        }
        if (selected == 7) {
            l1.setBackgroundColor(r2);
            l2.setBackgroundColor(r2);
            l3.setBackgroundColor(r2);
            l4.setBackgroundColor(r2);
            l5.setBackgroundColor(r2);
            l6.setBackgroundColor(r2);
            l7.setBackgroundColor(r2);
            l8.setBackgroundColor(r1);
            l9.setBackgroundColor(r2);

        }
        if (selected == 8) {
            l1.setBackgroundColor(r2);
            l2.setBackgroundColor(r2);
            l3.setBackgroundColor(r2);
            l4.setBackgroundColor(r2);
            l5.setBackgroundColor(r2);
            l6.setBackgroundColor(r2);
            l7.setBackgroundColor(r2);
            l8.setBackgroundColor(r2);
            l9.setBackgroundColor(r1);
        }
    }

    /**
     * Both preview helpers use the static view directly and throw NullPointerException if
     * onCreateInputView has not set it yet.
     */
    public void disablePreview() {
        keyboardView.setPreviewEnabled(false);
    }

    public void enablePreview() {
        keyboardView.setPreviewEnabled(true);
    }

    /**
     * Chooses one background by precedence: a positive resId loads uri with that resource as
     * placeholder; otherwise a non-zero color is drawn as a plain colour; otherwise a non-empty
     * uri loads with the default picture as placeholder; otherwise the default picture is shown. A
     * color of 0 counts as unset, so with theme_bg 0, bg_color 0 and a stored uri the third branch
     * runs.
     */
    public void applyBackground(String uri, int resId, int color) {
        // Any earlier image request, background resource and image are cleared first, so none can
        // show behind or over the new image or colour, and a repeated request starts again.
        Glide.with(getApplicationContext()).clear(backgroundView);
        backgroundView.setBackgroundResource(0);
        backgroundView.setImageDrawable(null);
        // With resId set, uri is still loaded, and the resource shows only as placeholder until
        // the load finishes.
        if (resId > 0) {
            Glide.with(getApplicationContext())
                    .load(Uri.parse(uri))
                    .placeholder(resId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(backgroundView);
            backgroundView.invalidate();
        } else if (color != 0) {
            backgroundView.setBackgroundResource(0);
            backgroundView.setBackgroundColor(color);
        } else if (!uri.equals("")) {
            Glide.with(getApplicationContext())
                    .load(Uri.parse(uri))
                    .placeholder(R.mipmap.bg2)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(backgroundView);
        } else
            backgroundView.setBackgroundResource(R.mipmap.bg2);


    }

    /**
     * alpha is a percentage: 40 gives an opacity of 0.4, and the landscape default of 2 gives
     * 0.02. The overlay is made visible on every call, even at 0.
     */
    public void setDarkOverlayAlpha(int alpha) {
        darkImageView.setVisibility(View.VISIBLE);
        darkImageView.setAlpha(alpha / 100f);
    }


    /**
     * k is an XML layout resource id. A fresh Keyboard starts unshifted, so a shift set on the
     * previous layout does not carry over.
     */
    public void loadKeyboard(int k) {
        keyboard = new Keyboard(this, k);
        keyboardView.setKeyboard(keyboard);
        keyboardView.invalidate();
    }

    /**
     * Does the same as loadKeyboard with the stored "selected_lang_id", but builds the Keyboard
     * with the application context; prefs must already be set.
     */
    public void loadSelectedKeyboard() {
        keyboard = new Keyboard(getApplicationContext(), prefs.getInt("selected_lang_id", R.xml.qwerty));
        keyboardView.setKeyboard(keyboard);
        keyboardView.invalidate();
    }

    @Override
    public void onDestroy() {
        // The player holds native resources that stay allocated until release is called.
        if (mp != null)
            mp.release();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        try {
            // The prefs and editor may still be null if the configuration changes before
            // onCreateInputView runs. Any exception here, such as from missing views, is swallowed,
            // and the background stays as it was.
            if (prefs == null)
                prefs = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
            if (prefsEditor == null)
                prefsEditor = prefs.edit();

            // The orientation is written with commit so that the next onStartInputView reads it at
            // once and chooses the matching background set. Portrait uses bg_uri, theme_bg,
            // bg_color and dark_bg_transparancy, and landscape uses the same keys ending in 2. Any
            // other orientation value changes nothing.
            if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                prefsEditor.putInt("orientation", 0).commit();
                applyBackground(prefs.getString("bg_uri", ""), prefs.getInt("theme_bg", 0), prefs.getInt("bg_color", 0));
                setDarkOverlayAlpha(prefs.getInt("dark_bg_transparancy", 0));
            }
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                prefsEditor.putInt("orientation", 1).commit();
                applyBackground(prefs.getString("bg_uri2", ""), prefs.getInt("theme_bg2", 0), prefs.getInt("bg_color2", 0));
                setDarkOverlayAlpha(prefs.getInt("dark_bg_transparancy2", 2));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateInputView() {
        // Preferences must be open before the keyboard is built, since the layout id comes from
        // "selected_lang_id", falling back to the plain qwerty layout.
        prefs = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        inputView = getLayoutInflater().inflate(R.layout.keyboard, null);
        keyboardView = inputView.findViewById(R.id.keyboard);
        keyboard = new Keyboard(this, prefs.getInt("selected_lang_id", R.xml.qwerty));
        keyboardView.setKeyboard(keyboard);
        // Registering this service as the action listener is what routes key events to onPress,
        // onKey and onRelease.
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.invalidate();

        themeHelper = new ThemeHelper(getApplicationContext());
        messageStore = new DbHelper(getApplicationContext());

        keyboardLayout = inputView.findViewById(R.id.ll_keyboard);
        defaultMsgLayout = inputView.findViewById(R.id.ll_default_msg);
        customKbdLayout = inputView.findViewById(R.id.ll_custom_kbd);
        moreSettingLayout = inputView.findViewById(R.id.ll_more_setting);
        languagepanel = inputView.findViewById(R.id.ll_selected_language);

        LinearLayout kss = inputView.findViewById(R.id.iv_kbd);
        // Each listener receives this service and works on its public fields and methods, which is
        // why those fields are public.
        kss.setOnClickListener(new ResetKeyboardClickListener(this));

        LinearLayout kss2 = inputView.findViewById(R.id.iv_space);
        kss2.setOnTouchListener(new SpaceRepeatTouchListener(this));

        LinearLayout kss3 = inputView.findViewById(R.id.iv_delete);
        kss3.setOnTouchListener(new BackspaceRepeatTouchListener(this));

        LinearLayout kss4 = inputView.findViewById(R.id.iv_enter);
        kss4.setOnTouchListener(new EnterRepeatTouchListener(this));

        numberKeyIcon = inputView.findViewById(R.id.iv_123);
        msg_list = inputView.findViewById(R.id.lv_default_msg);
        add_msg = inputView.findViewById(R.id.iv_add_msg);
        show_more_content = inputView.findViewById(R.id.iv_s_setting);
        settings_icon = inputView.findViewById(R.id.iv_s_language);

        hotkey_panel = inputView.findViewById(R.id.ll_hot_keys);
        themee_panel = inputView.findViewById(R.id.ll_themes);
        set_image_panel = inputView.findViewById(R.id.ll_set_image);
        set_icon_panel = inputView.findViewById(R.id.ll_set_icon);

        add_msg.setOnClickListener(new AddStatusNavListener(this));

        Button kss5 = inputView.findViewById(R.id.iv_keyboard);
        kss5.setOnClickListener(new ToggleInputMethodListener(this));

        LinearLayout kss6 = inputView.findViewById(R.id.iv_emoji);
        kss6.setOnClickListener(new ShowEmojiClickListener(this));

        LinearLayout kss7 = inputView.findViewById(R.id.iv_digit);
        kss7.setOnClickListener(new NumericKeyboardToggleListener(this));

        LinearLayout kss8 = inputView.findViewById(R.id.iv_status);
        kss8.setOnClickListener(new ToggleCategoryClickListener(this));

        LinearLayout kss9 = inputView.findViewById(R.id.iv_more_setting);
        kss9.setOnClickListener(new ToggleMoreSettingClickListener(this));

        LinearLayout kss10 = inputView.findViewById(R.id.iv_theme);
        kss10.setOnClickListener(new ThemeNavListener(this));

        LinearLayout kss11 = inputView.findViewById(R.id.iv_voice_search);
        kss11.setOnClickListener(new VoiceSearchNavListener(this));

        LinearLayout kss12 = inputView.findViewById(R.id.iv_google_search);
        kss12.setOnClickListener(new GoogleSearchNavListener(this));

        LinearLayout kss13 = inputView.findViewById(R.id.iv_home_setting);
        kss13.setOnClickListener(new MainPageNavListener(this));

        settings_icon.setOnClickListener(new MainPageOpenListener(this));
        show_more_content.setOnClickListener(new LanguageListLoadListener(this));
        hotkey_panel.setOnClickListener(new HotKeysNavListener(this));
        themee_panel.setOnClickListener(new ThemeSettingsNavListener(this));

        set_image_panel.setOnClickListener(new OpenPhotoListener(this));
        set_icon_panel.setOnClickListener(new OpenKeyIconListener(this));

        selected_lang_list = inputView.findViewById(R.id.lv_selected_language);
        kbd_status = inputView.findViewById(R.id.iv_show_more_setting);

        ImageView ksxs = inputView.findViewById(R.id.iv_s_add_languages);

        ksxs.setOnClickListener(new OpenLanguagesClickListener(this));

        kbd_status.setOnClickListener(new ShowPanelClickListener(this));
        // onCreateInputView can run more than once over the service's life, so an earlier player
        // is released before a new one is created.
        if (mp != null)
            mp.release();
        mp = MediaPlayer.create(getApplicationContext(), R.raw.kbd);
        // Nine single-space entries, the same count as the tabs l1 to l9 that highlightEmojiTab
        // colours by page position.
        ArrayList<String> imagelist = new ArrayList<>();
        imagelist.add(" ");
        imagelist.add(" ");
        imagelist.add(" ");
        imagelist.add(" ");
        imagelist.add(" ");
        imagelist.add(" ");
        imagelist.add(" ");
        imagelist.add(" ");
        imagelist.add(" ");


        l1 = inputView.findViewById(R.id.ll_e1);
        l2 = inputView.findViewById(R.id.ll_e2);
        l3 = inputView.findViewById(R.id.ll_e3);
        l4 = inputView.findViewById(R.id.ll_e4);
        l5 = inputView.findViewById(R.id.ll_e5);
        l6 = inputView.findViewById(R.id.ll_e6);
        l7 = inputView.findViewById(R.id.ll_e7);
        l8 = inputView.findViewById(R.id.ll_e8);
        l9 = inputView.findViewById(R.id.ll_e9);


        // Opening the font throws if the asset is not present, and the whole view creation would
        // fail with it.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/TAU_BHON.TTF");

        born1 = inputView.findViewById(R.id.tv_e1);
        born1.setTypeface(font);
        // Each tab label is one code point turned into a string by codePointToString.
        born1.setText(codePointToString(0x1f600));

        bicon = inputView.findViewById(R.id.tv_e2);
        bicon.setTypeface(font);
        bicon.setText(codePointToString(0x1f49a));

        bicon1 = inputView.findViewById(R.id.tv_e3);
        bicon1.setTypeface(font);
        bicon1.setText(codePointToString(0x270c));

        bicon2 = inputView.findViewById(R.id.tv_e4);
        bicon2.setTypeface(font);
        bicon2.setText(codePointToString(0x1f429));

        bicon3 = inputView.findViewById(R.id.tv_e5);
        bicon3.setTypeface(font);
        bicon3.setText(codePointToString(0x1f349));

        bicon4 = inputView.findViewById(R.id.tv_e6);
        bicon7 = inputView.findViewById(R.id.tv_e7);

        bicon4.setTypeface(font);
        bicon4.setText(codePointToString(0x1f3e0));

        bicon7.setTypeface(font);
        bicon7.setText(codePointToString(0x1f384));

        bicon9 = inputView.findViewById(R.id.tv_e8);
        bicon9.setTypeface(font);
        bicon9.setText(codePointToString(0x1f45c));

        bicon10 = inputView.findViewById(R.id.tv_e9);
        bicon10.setTypeface(font);
        bicon10.setText(codePointToString(0x1f4f5));


        // One listener per tab, in the same order as the pager positions 0 to 8.
        l1.setOnClickListener(new SelectFirstTabListener(this));
        l2.setOnClickListener(new SelectSecondTabListener(this));
        l3.setOnClickListener(new SelectThirdTabListener(this));
        l4.setOnClickListener(new SelectFourthTabListener(this));
        l5.setOnClickListener(new SelectFifthTabListener(this));
        l6.setOnClickListener(new SelectSixthTabListener(this));
        l7.setOnClickListener(new SelectSeventhTabListener(this));
        l8.setOnClickListener(new SelectEighthTabListener(this));
        l9.setOnClickListener(new SelectNinthTabListener(this));


        emojiPagerAdapter = new EmojiPagerAdapter(this, imagelist);
        emojiPager = inputView.findViewById(R.id.pager);
        emojiPager.setAdapter(emojiPagerAdapter);
        // The page listener is attached only further down, so the first tab is highlighted here by
        // hand rather than by onPageSelected.
        emojiPager.setCurrentItem(0);
        highlightEmojiTab(0);

        // backgroundView must be found before applyBackground below uses it.
        backgroundView = inputView.findViewById(R.id.iv_bg_image);
        darkImageView = (ImageView) inputView.findViewById(R.id.iv_dark_image);


        // The portrait keys are used here whatever the orientation; onStartInputView applies the
        // set matching the stored orientation afterwards.
        applyBackground(prefs.getString("bg_uri", ""), prefs.getInt("theme_bg", 0), prefs.getInt("bg_color", 0));
        // The transition callbacks are left empty.
        backgroundView.setTransitionListener(new KenBurnsView.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
            }

            @Override
            public void onTransitionEnd(Transition transition) {
            }
        });

        // Each random pan and zoom lasts 3000 ms and eases in and out.
        backgroundView.setTransitionGenerator(new RandomTransitionGenerator(3000L, new AccelerateDecelerateInterpolator()));
        // restart the Ken Burns animation from the current time
        backgroundView.resume();


        emojiPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with swipes between emoji pages.
                highlightEmojiTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });


        // onStartInputView hides this layout, so it must be found before the first field gains
        // focus.
        emojiLayout = inputView.findViewById(R.id.rel_emoji);

        return inputView;
    }


    /**
     * Flipped by the shift key in onKey and used there to uppercase letters; changing layouts does
     * not reset it.
     */
    public boolean shifted = false;
    public int capsMode = 0;

    /**
     * Runs when a key is lifted, after onPress has already loaded any new layout. Each call plays
     * a system sound and may vibrate and play the click sound, even for layout keys that commit no
     * text.
     */
    @Override
    public void onKey(int primaryCode, final int[] keyCodes) {


        if (primaryCode == 6001 || primaryCode == Keyboard.KEYCODE_DONE || primaryCode == Keyboard.KEYCODE_DELETE) {
            try {
                // If the view is missing, the exception returns early, so the key gives no sound,
                // text or vibration.
                disablePreview();
            } catch (Exception e) {
                return;
            }
        }
        ic = getCurrentInputConnection();
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);


        // Delete, done or newline (10) and space (32) get their own sound effects; every other
        // code, layout keys included, gets the standard click.
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            am.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE);
        } else if (primaryCode == Keyboard.KEYCODE_DONE || primaryCode == 10) {
            am.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN);
        } else if (primaryCode == 32) {
            am.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR);
        } else {
            am.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
        }


        // Reads one char before the cursor to decide how many to remove. For 'a'
        // isUnicodeIdentifierStart is true, so one is removed; for '5' it is false and the
        // directionality is European number, so again one. A surrogate half is neither an
        // identifier start nor anything but left-to-right, so an emoji stored as a pair loses both
        // chars. With no text before the cursor nothing is deleted.
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            disablePreview();
            CharSequence cs = ic.getTextBeforeCursor(1, 0);
            if (cs != null && cs.length() > 0) {
                char point = cs.charAt(0);
                if (Character.isUnicodeIdentifierStart(point)) {
                    ic.deleteSurroundingText(1, 0);
                } else if (Character.getDirectionality(point) == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                    ic.deleteSurroundingText(2, 0);
                } else {
                    ic.deleteSurroundingText(1, 0);
                }
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            disablePreview();
            EditorInfo editorInfo = getCurrentInputEditorInfo();
            // IME_MASK_ACTION keeps only the action bits of imeOptions, dropping flags such as
            // IME_FLAG_NO_ENTER_ACTION.
            int inputType = (editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION);
            switch (inputType) {
                case EditorInfo.IME_ACTION_GO:
                    // Passing true means the action is skipped if the editor set
                    // IME_FLAG_NO_ENTER_ACTION, and the false return is ignored, so such a field
                    // receives nothing.
                    sendDefaultEditorAction(true);
                    break;
                case EditorInfo.IME_ACTION_SEARCH:
                    sendDefaultEditorAction(true);
                    break;
                case EditorInfo.IME_ACTION_SEND:
                    sendDefaultEditorAction(true);
                    break;
                default:
                    // Fields whose action is not go, search or send get an Enter key-down and
                    // its key-up.
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                    break;
            }
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {


            disablePreview();

            // This toggles the framework shift state used by the letter branch below. It is
            // separate from capsMode, which is set by the 5001/5002/5011 layout keys.
            shifted = !shifted;
            keyboard.setShifted(shifted);

            // Redraws the keys so that their labels follow the new shift state.
            keyboardView.invalidateAllKeys();

        } else {
            // Codes that reach here are cast to a single char. When shift is on, a letter is
            // uppercased: code 113 becomes 'Q' and, being outside 65 to 90, is committed at once
            // through the final else.
            char code = (char) primaryCode;
            if (Character.isLetter(code) && shifted == true) {
                code = Character.toUpperCase(code);

            }

            // digits are committed on release (hot-key texts); layout keys 5001-6044 only switch pages
            if ((primaryCode < 48 || primaryCode > 57) && (primaryCode < 5001 || primaryCode > 6044)) {
                // Codes 65 to 90 ('A' to 'Z') come from the capital layouts and are committed only
                // when capsMode is 1 or 2. With capsMode at 1 (one-shot) the letter is written, the
                // plain qwerty layout returns and capsMode goes back to 0. With capsMode at 2 (lock)
                // it stays. With capsMode at 0 this branch commits nothing.
                if (primaryCode >= 65 && primaryCode <= 90) {
                    if (capsMode == 1) {
                        ic.commitText(String.valueOf(code), 1);
                        loadKeyboard(R.xml.qwerty);
                        capsMode = 0;
                    }
                    if (capsMode == 2) {
                        ic.commitText(String.valueOf(code), 1);
                    }
                } else {
                    // Also covers code 10, which commits a newline as text rather than as an
                    // editor action.
                    ic.commitText(String.valueOf(code), 1);
                }
            }


        }

        // The "viberation" and "sound" preferences both default to on. The buzz lasts 50 ms and
        // uses VibrationEffect on API 26 and later, where the plain millisecond call is
        // deprecated.
        if (prefs.getBoolean("viberation", true)) {
            Vibrator vb = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vb.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vb.vibrate(50);
            }
        }

        if (prefs.getBoolean("sound", true)) {
            // This click plays in addition to the system sound effect chosen above.
            mp.start();
        }

    }


    /**
     * Handles hardware key long presses, not touches on the on-screen keys. Returning true for
     * every key code reports each long press as handled.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_META_LEFT:
                Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
        }
        return true;
    }


    @Override
    public void onPress(int primaryCode) {
        // Done, delete and code 6001 only hide the key preview; they do not change the layout.
        if (primaryCode == Keyboard.KEYCODE_DONE) {
            disablePreview();
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            disablePreview();
        } else if (primaryCode == 6001) {
            disablePreview();
        } else if (primaryCode == 5001) {
            // capsMode records how the capital layout was entered. 1 is one-shot, 0 is lowercase
            // and 2 is caps lock. onKey reads it when a letter 'A' to 'Z' arrives.
            capsMode = 1;
            disablePreview();
            loadKeyboard(R.xml.eng_qwerty_captial);

        } else if (primaryCode == 5002) {
            capsMode = 0;
            disablePreview();
            loadKeyboard(R.xml.qwerty);

        } else if (primaryCode == 5011) {
            capsMode = 2;
            disablePreview();
            loadKeyboard(R.xml.eng_qwert_cap_lock);

        } else if (primaryCode == 5003) {
            disablePreview();
            loadKeyboard(R.xml.sym_qwerty1);

        } else if (primaryCode == 5004) {
            // Returns to the layout stored as the user's language, falling back to the plain
            // qwerty layout.
            disablePreview();
            loadKeyboard(prefs.getInt("selected_lang_id", R.xml.qwerty));
        } else if (primaryCode == 5005) {
            disablePreview();
            loadKeyboard(R.xml.sym_qwerty2);


        } else if (primaryCode == 5006) {
            disablePreview();
            loadKeyboard(R.xml.sym_qwerty1);


        } else if (primaryCode == 5007) {
            disablePreview();
            loadKeyboard(R.xml.hindi_qwerty1);


        } else if (primaryCode == 5008) {
            disablePreview();
            loadKeyboard(R.xml.hindi_qwerty2);


        } else if (primaryCode == 5009) {
            disablePreview();
            loadKeyboard(R.xml.guj_qwerty2);


        } else if (primaryCode == 5010) {
            disablePreview();
            loadKeyboard(R.xml.guj_qwerty1);


        } else if (primaryCode == 6011) {
            disablePreview();
            loadKeyboard(R.xml.hindi2);


        } else if (primaryCode == 6012) {
            disablePreview();
            loadKeyboard(R.xml.hindi1);


        } else if (primaryCode == 6013) {
            disablePreview();
            loadKeyboard(R.xml.gujarati2);


        } else if (primaryCode == 6014) {
            disablePreview();
            loadKeyboard(R.xml.gujarati1);


        } else if (primaryCode == 6015) {
            disablePreview();
            loadKeyboard(R.xml.urdu2);


        } else if (primaryCode == 6016) {
            disablePreview();
            loadKeyboard(R.xml.urdu1);


        } else if (primaryCode == 6017) {
            disablePreview();
            loadKeyboard(R.xml.bulgarian2);


        } else if (primaryCode == 6018) {
            disablePreview();
            loadKeyboard(R.xml.bulgarian1);


        } else if (primaryCode == 6019) {
            disablePreview();
            loadKeyboard(R.xml.georgian2);


        } else if (primaryCode == 6020) {
            disablePreview();
            loadKeyboard(R.xml.georgian1);


        } else if (primaryCode == 6021) {
            disablePreview();
            loadKeyboard(R.xml.greek2);


        } else if (primaryCode == 6022) {
            disablePreview();
            loadKeyboard(R.xml.greek1);


        } else if (primaryCode == 6023) {
            disablePreview();
            loadKeyboard(R.xml.japanese2);


        } else if (primaryCode == 6024) {
            disablePreview();
            loadKeyboard(R.xml.japanese1);


        } else if (primaryCode == 6025) {
            disablePreview();
            loadKeyboard(R.xml.korean2);


        } else if (primaryCode == 6026) {
            disablePreview();
            loadKeyboard(R.xml.korean1);


        } else if (primaryCode == 6027) {
            disablePreview();
            loadKeyboard(R.xml.norwegian2);


        } else if (primaryCode == 6028) {
            disablePreview();
            loadKeyboard(R.xml.norwegian1);


        } else if (primaryCode == 6029) {
            disablePreview();
            loadKeyboard(R.xml.russian2);


        } else if (primaryCode == 6030) {
            disablePreview();
            loadKeyboard(R.xml.russian1);


        } else if (primaryCode == 6031) {
            disablePreview();
            loadKeyboard(R.xml.serbian2);


        } else if (primaryCode == 6032) {
            disablePreview();
            loadKeyboard(R.xml.serbian1);


        } else if (primaryCode == 6033) {
            disablePreview();
            loadKeyboard(R.xml.swedish2);


        } else if (primaryCode == 6034) {
            disablePreview();
            loadKeyboard(R.xml.swedish1);


        } else if (primaryCode == 6035) {
            disablePreview();
            loadKeyboard(R.xml.thai2);


        } else if (primaryCode == 6036) {
            disablePreview();
            loadKeyboard(R.xml.thai1);


        } else if (primaryCode == 6037) {
            disablePreview();
            loadKeyboard(R.xml.turkish2);


        } else if (primaryCode == 6038) {
            disablePreview();
            loadKeyboard(R.xml.turkish1);


        } else if (primaryCode == 6039) {
            disablePreview();
            loadKeyboard(R.xml.ukrainian2);


        } else if (primaryCode == 6040) {
            disablePreview();
            loadKeyboard(R.xml.ukrainian1);


        } else if (primaryCode == 6041) {
            disablePreview();
            loadKeyboard(R.xml.azerty2);


        } else if (primaryCode == 6042) {
            disablePreview();
            loadKeyboard(R.xml.azerty1);


        } else if (primaryCode == 6043) {
            disablePreview();
            loadKeyboard(R.xml.qwertzy2);


        } else if (primaryCode == 6044) {
            disablePreview();
            loadKeyboard(R.xml.qwertzy1);


        } else {
            // For every other key the popup preview follows the "preview" preference, default on.
            if (prefs.getBoolean("preview", true)) {
                enablePreview();
            } else {
                disablePreview();
            }
        }

        // Every digit press starts a new 3000 ms timer with 1000 ms ticks, replacing the previous
        // reference. onRelease reads holdSecondsLeft to decide between the digit and the stored
        // hot-key text.
        if (primaryCode >= 48 && primaryCode <= 57) {
            // The new timer receives this service along with its total of 3000 ms and tick of 1000
            // ms; the previous reference is overwritten, not cancelled.
            countDownTimer = new SimpleImeCountdownTimer(this, 3000, 1000).start();
        }

    }


    @Override
    public void onRelease(int primaryCode) {
        try {
            // Only codes 48 to 57 ('0' to '9') are handled here, and only after onPress has
            // created a timer. The two tests on holdSecondsLeft (<= 1 and >= 2) cover every value,
            // so exactly one text is committed per release.
            if (primaryCode >= 48 && primaryCode <= 57) {
                // With no timer yet created, such as a release before any digit press, nothing is
                // committed.
                if (countDownTimer != null) {
                    // a long hold inserts the saved hot-key text, a short one the digit
                    if (holdSecondsLeft <= 1) {

                        // Each digit's saved text is stored under "ed" followed by the digit, so
                        // code 55 ('7') reads "ed7". Releasing '7' with holdSecondsLeft at 1
                        // commits that text, and with 3 commits "7".
                        if (primaryCode == 48) {
                            ic.commitText(prefs.getString("ed0", ""), 1);
                        }

                        if (primaryCode == 49) {
                            ic.commitText(prefs.getString("ed1", ""), 1);
                        }

                        if (primaryCode == 50) {
                            ic.commitText(prefs.getString("ed2", ""), 1);
                        }

                        if (primaryCode == 51) {
                            ic.commitText(prefs.getString("ed3", ""), 1);
                        }

                        if (primaryCode == 52) {
                            ic.commitText(prefs.getString("ed4", ""), 1);
                        }

                        if (primaryCode == 53) {
                            ic.commitText(prefs.getString("ed5", ""), 1);
                        }

                        if (primaryCode == 54) {
                            ic.commitText(prefs.getString("ed6", ""), 1);
                        }

                        if (primaryCode == 55) {
                            ic.commitText(prefs.getString("ed7", ""), 1);
                        }

                        if (primaryCode == 56) {
                            ic.commitText(prefs.getString("ed8", ""), 1);
                        }

                        if (primaryCode == 57) {
                            ic.commitText(prefs.getString("ed9", ""), 1);
                        }

                    }

                    if (holdSecondsLeft >= 2) ic.commitText(String.valueOf((char) primaryCode), 1);

                    // Resetting the counter and cancelling the timer prepare for the next digit
                    // press; if a commit above throws, both steps are skipped.
                    holdSecondsLeft = 4;
                    countDownTimer.cancel();

                }
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * KeyboardView sends keys whose layout defines output text here instead of to onKey; the empty
     * body means such keys insert nothing.
     */
    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeUp() {

    }


    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        // Each new field has its own connection, so the stored one is replaced before any key is
        // typed.
        ic = getCurrentInputConnection();
        // The shared panel flags are cleared for each new field. The layout goes back to the main
        // keyboard, with the settings, message and emoji panels hidden.
        settingsPanelShown = false;
        messagePanelShown = false;
        numberKeyboardShown = false;
        // These views are used outside the try, so onCreateInputView must have run before this
        // method.
        moreSettingLayout.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.VISIBLE);
        customKbdLayout.setVisibility(View.VISIBLE);
        defaultMsgLayout.setVisibility(View.GONE);
        emojiLayout.setVisibility(View.GONE);
        try {
            // Any symbol, caps or other layout left from the previous field is replaced by the
            // stored language layout.
            loadKeyboard(prefs.getInt("selected_lang_id", R.xml.qwerty));
            // Reads the orientation written by onConfigurationChanged, where 0 or no value means
            // portrait, and applies the matching background set and overlay.
            if (prefs.getInt("orientation", 0) == 0) {
                applyBackground(prefs.getString("bg_uri", ""), prefs.getInt("theme_bg", 0), prefs.getInt("bg_color", 0));
                setDarkOverlayAlpha(prefs.getInt("dark_bg_transparancy", 0));
            } else {
                applyBackground(prefs.getString("bg_uri2", ""), prefs.getInt("theme_bg2", 0), prefs.getInt("bg_color2", 0));
                setDarkOverlayAlpha(prefs.getInt("dark_bg_transparancy2", 2));
            }
            // Makes the fresh layout and background show at once; an exception anywhere in this
            // block is swallowed, leaving the view as it was.
            refreshKeyboardView();


        } catch (Exception e) {
        }


    }


}
