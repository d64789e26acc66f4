package com.meltarel.light.key.board;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under its host, Robolectric: opens SplashActivity as the launcher icon does and follows each
 * activity the app asks for until one stays, first with the keyboard not enabled, then enabled and default as the
 * system's settings would set it; then binds SimpleIME to a text field. Prints each screen reached and writes a PNG
 * of each under target/screens/. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Component id in package/.Class form, as the secure settings store it. It must name this
     * package and the SimpleIME class, or the keyboard counts as neither enabled nor default.
     */
    static final String IME_ID = "com.meltarel.light.key.board/.SimpleIME";

    @Test
    public void start() throws Exception {
        // The order matters. The first launch runs before the settings name this keyboard and the
        // second runs after, so one run records both start paths.
        launch("1-not-enabled");
        enableKeyboard();
        Activity home = launch("2-enabled");
        // Binding replaces the content of home with the field, so the screenshot below shows only
        // the keyboard's input view.
        SimpleIME ime = bindKeyboard(home, new EditText(home));
        save(ime.inputView, "3-keyboard");
        System.out.println("Screen reached: keyboard SimpleIME");
    }

    /** What the system's input method settings write when the user enables this keyboard and makes it default. */
    static void enableKeyboard() {
        Context context = RuntimeEnvironment.getApplication();
        // Only this keyboard is listed as enabled, so no other input method can be picked as
        // default.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, IME_ID);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, IME_ID);
    }

    /** Opens SplashActivity from the launcher and starts each activity of this app it asks for, until one stays. */
    static Activity launch(String name) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(context, SplashActivity.class);
        // The loop ends only when an activity stays open, starts nothing, or starts an activity of
        // another package. There is no cap on the number of steps.
        while (true) {
            // The next activity's class is loaded by name, so it must be on the test class path.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs main-thread work posted up to 5 seconds ahead, so delayed starts and finish()
            // calls happen before the check below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            System.out.println("Screen reached: " + type.getSimpleName());
            save(activity.getWindow().getDecorView(), name + "-" + type.getSimpleName());
            // Takes the intent off the shadow's queue of started activities, so each start is seen
            // once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (!activity.isFinishing() || next == null || next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(context.getPackageName())) {
                return activity;
            }
            intent = next;
        }
    }

    /** Binds SimpleIME to a text field as the system does when the field takes focus. */
    static SimpleIME bindKeyboard(Activity activity, EditText field) throws Exception {
        // the click sound, as the device's media player would find it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/"
                + R.raw.kbd), new ShadowMediaPlayer.MediaInfo(30, 0));
        // create() runs only onCreate. The input view and the input start are driven by hand
        // below.
        ServiceController<SimpleIME> controller = Robolectric.buildService(SimpleIME.class).create();
        SimpleIME ime = controller.get();
        activity.setContentView(field);
        EditorInfo info = new EditorInfo();
        info.packageName = activity.getPackageName();
        info.inputType = field.getInputType();
        info.imeOptions = field.getImeOptions();
        android.view.inputmethod.InputConnection connection = field.onCreateInputConnection(info);
        // The input view must exist before input starts, because onStartInputView works on it.
        ime.onCreateInputView();
        // doStartInput is not public API. Calling it through reflection hands the field's
        // connection to the service, as the system would. A platform level without this signature
        // throws NoSuchMethodException here.
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                android.view.inputmethod.InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        // false means a fresh start, not a restart on the same field.
        doStartInput.invoke(ime, connection, info, false);
        // Called directly because no input window is ever shown here.
        ime.onStartInputView(info, false);
        shadowOf(Looper.getMainLooper()).idle();
        return ime;
    }

    /**
     * Writes a PNG of the view. A view with no width is laid out at screen width and its natural
     * height first.
     */
    static void save(View view, String name) throws Exception {
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, width, view.getMeasuredHeight());
        }
        // Bitmap.createBitmap throws for a zero size, so an empty view writes no file.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Relative path, resolved against the working directory of the test run.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
