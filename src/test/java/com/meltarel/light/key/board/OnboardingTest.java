/*
 * Robolectric tests of the first-run flow. The launcher screen fills the ad config, then sends the
 * user to EnableActivity until this keyboard's id is both in the enabled input methods and the
 * default one; after that it sends them to MainPage. The helpers write those two secure settings
 * and build SplashActivity from a launcher intent. They also read the next started activity as a
 * class name, or as an action when the intent names no component. Settings written by ime or
 * StartApp.enableKeyboard stay for the rest of a test method, so later steps see the state left by
 * earlier ones.
 */
package com.meltarel.light.key.board;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.keyboard.theme.ads.AdConfigHolder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Writes both secure settings together; passing null as chosen gives the
     * enabled-but-not-default state that the tests use to reach the second onboarding step.
     */
    static void ime(String enabled, String chosen) {
        Context c = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(c.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, enabled);
        Settings.Secure.putString(c.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, chosen);
    }

    static Activity splash() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /**
     * Returns null when nothing was started, so a test can assert that a click launched nothing.
     * Settings screens are opened by action alone, hence the fallback to getAction. Each call
     * takes one intent off the shadow's queue.
     */
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getAction();
    }

    /**
     * Builds EnableActivity from the exact intent SplashActivity started, so it gets whatever
     * extras the splash attached; with no input method settings written, the splash routes here.
     */
    static ActivityController<EnableActivity> enable() {
        Intent fromSplash = shadowOf(splash()).getNextStartedActivity();
        return Robolectric.buildActivity(EnableActivity.class, fromSplash).setup();
    }

    // The launcher screen fills the ad config and routes to onboarding or home.
    @Test
    public void splashRoutes() {
        // Clearing the static holder first shows that the splash itself fills it, rather than a
        // value left in the same JVM by another test.
        AdConfigHolder.config = null;
        Activity a = splash();
        assertEquals("https://privacy-policy.example/privacy-policy.html", AdConfigHolder.config.privacyPolicyUrl);
        assertEquals(0, AdConfigHolder.config.facebookInterstitialEnabled);
        assertEquals(EnableActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
        // Enabled but not default, then default but not enabled: neither state alone skips
        // onboarding.
        ime(StartApp.IME_ID, "com.other.ime/.Ime");
        assertEquals(EnableActivity.class.getName(), next(splash()));
        ime("com.other.ime/.Ime", StartApp.IME_ID);
        assertEquals(EnableActivity.class.getName(), next(splash()));
        StartApp.enableKeyboard();
        a = splash();
        assertEquals(MainPage.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    // The next button walks settings, then picker, then MainPage; the wording follows.
    @Test
    public void onboardingSteps() {
        ActivityController<EnableActivity> c = enable();
        EnableActivity a = c.get();
        assertEquals("Enable", a.enableText.getText().toString());
        a.nextImage.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next(a));
        // Acts as a return from system settings with the keyboard enabled but not default. Pause
        // and resume make the screen re-read the settings, and the label moves to the select step.
        ime(StartApp.IME_ID, null);
        c.pause().resume();
        assertEquals("Select", a.enableText.getText().toString());
        assertEquals("Select Keyboadrd", a.titleText.getText().toString());
        // At the select step, while the keyboard is not yet default, a click starts no activity
        // and leaves the screen open.
        a.nextImage.performClick();
        assertNull(next(a));
        assertFalse(a.isFinishing());
        StartApp.enableKeyboard();
        a.nextImage.performClick();
        assertEquals(MainPage.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    // The enable box takes the same first two steps but never leaves; the policy text opens the URL.
    @Test
    public void enableBoxAndPolicy() {
        EnableActivity a = enable().get();
        a.enableKeyboardLayout.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next(a));
        ime(StartApp.IME_ID, null);
        a.enableKeyboardLayout.performClick();
        assertNull(next(a));
        StartApp.enableKeyboard();
        a.enableKeyboardLayout.performClick();
        assertNull(next(a));
        assertFalse(a.isFinishing());
        // The policy link uses the URL that the splash built by enable() put in AdConfigHolder.
        a.policyText.performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(AdConfigHolder.config.privacyPolicyUrl), view.getData());
        // A fresh EnableActivity, built after StartApp.enableKeyboard, shows the select wording
        // straight from setup, not only after a resume.
        EnableActivity enabled = Robolectric.buildActivity(EnableActivity.class).setup().get();
        assertEquals("Select", ((TextView) enabled.findViewById(R.id.enabletxtid)).getText().toString());
    }
}
