/*
 * Robolectric tests of the Photo customisation screen, run with native graphics so bitmaps, PNG
 * files and drawing are real. The screen is a two-page pager, portrait at 0 and landscape at 1.
 * Its controls write the photo_keyboard preferences, and the landscape page uses the same keys
 * with 2 appended. Choosing an own photo goes through a permission request, a gallery pick by
 * ACTION_GET_CONTENT, then Crop. Photo and Crop pass the picked and cropped URIs through static
 * fields, which outlive each test's activity and so are cleared in setup. Setup also writes a
 * blank 100 by 60 PNG to the cache directory to serve as the picked image.
 */
package com.meltarel.light.key.board;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {
    /**
     * The permission that Photo requests; the tests pair it with request code 1 whenever they feed
     * a result back.
     */
    static final String[] WRITE = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    Photo photo;
    SharedPreferences prefs;
    Uri picked;

    @Before
    public void open() throws Exception {
        // The static URIs would otherwise carry a crop or pick from an earlier test into this one.
        Photo.pickedImageUri = Photo.croppedImageUri = null;
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Its size makes the crop checkable: a 7:6 cut of an image 60 pixels high is 70 by 60.
            Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        picked = Uri.fromFile(png);
        photo = Robolectric.buildActivity(Photo.class, new Intent(RuntimeEnvironment.getApplication(), Photo.class)).setup().get();
        // Lets the pager attach its page fragments, so page() can find their views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        prefs = photo.getSharedPreferences("photo_keyboard", 0);
    }

    View page(int i) {
        // FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>,
        // so the page is found without touching the adapter. A page that was never created gives a
        // NullPointerException here.
        return photo.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getView();
    }

    File folder() {
        // The folder that Crop saves into: a directory named after the app_name string under the
        // external storage root.
        return new File(Environment.getExternalStorageDirectory(), photo.getString(R.string.app_name));
    }

    // Own photo on the portrait tab: permission, picker, crop (skipped keeps the original), saved as bg_uri
    @Test
    public void ownPhotoBecomesPortraitBackground() {
        ShadowActivity shadow = shadowOf(photo);
        // On a fresh screen, with no grant recorded, the first click asks for permission instead
        // of opening the gallery.
        page(0).findViewById(R.id.iv_change_image).performClick();
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(WRITE, shadow.getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        // 0 is PackageManager.PERMISSION_GRANTED; a granted result makes the app folder and shows
        // the toast asserted next.
        photo.onRequestPermissionsResult(1, WRITE, new int[]{0});
        assertTrue(folder().isDirectory());
        assertEquals("Now Choose Image From Gallery", ShadowToast.getTextOfLatestToast());
        ownPhotoSkippingCrop(0);
        assertEquals(picked.toString(), prefs.getString("bg_uri", ""));
        // Choosing a photo resets theme_bg to 0, as choosing a colour does further down.
        assertEquals(0, prefs.getInt("theme_bg", -1));
        assertFalse(prefs.contains("bg_uri2"));
        // Skipping the crop leaves croppedImageUri null, which is why bg_uri holds the original
        // picked URI.
        assertNull(Photo.croppedImageUri);
    }

    /**
     * Runs one photo pick on the given page, once permission is granted or first_time_permission
     * is set. It checks the gallery intent, returns the test PNG, builds Crop from the intent
     * Photo started, taps skip, and relays Crop's result code to Photo.
     */
    void ownPhotoSkippingCrop(int page) {
        ShadowActivity shadow = shadowOf(photo);
        page(page).findViewById(R.id.iv_change_image).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent next = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Crop.class.getName(), next.getComponent().getClassName());
        Crop crop = Robolectric.buildActivity(Crop.class, next).setup().get();
        crop.findViewById(R.id.iv_skip).performClick();
        assertTrue(crop.isFinishing());
        // The result is relayed with null data, so what Photo stores must come from the static
        // URIs, not from the result intent.
        shadow.receiveResult(next, shadowOf(crop).getResultCode(), null);
    }

    // Crop cuts the picked photo to 7:6 and saves it as a PNG in the app folder
    @Test
    public void cropSavesSevenBySixPng() {
        // Granting makes the folder that Crop writes into. Crop is started with a bare intent and
        // reads the image from the static pickedImageUri.
        photo.onRequestPermissionsResult(1, WRITE, new int[]{0});
        Photo.pickedImageUri = picked;
        Crop crop = Robolectric.buildActivity(Crop.class, new Intent(photo, Crop.class)).setup().get();
        crop.findViewById(R.id.iv_next).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        File saved = new File(Photo.croppedImageUri.getPath());
        assertEquals(Uri.fromFile(saved), Photo.croppedImageUri);
        assertEquals(folder(), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        // 70 by 60 is the 7:6 cut of the 100 by 60 source, keeping the full height.
        assertEquals(70, bitmap.getWidth());
        assertEquals(60, bitmap.getHeight());

        // A missing folder is made; a picked file that is no image saves nothing and sets no result.
        assertTrue(saved.delete() && folder().delete());
        crop = Robolectric.buildActivity(Crop.class, new Intent(photo, Crop.class)).setup().get();
        crop.findViewById(R.id.iv_next).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertTrue(new File(Photo.croppedImageUri.getPath()).isFile());
        // Points at a file that does not exist, so decoding gives no image.
        Photo.pickedImageUri = Uri.fromFile(new File(photo.getCacheDir(), "missing.png"));
        crop = Robolectric.buildActivity(Crop.class, new Intent(photo, Crop.class)).setup().get();
        crop.findViewById(R.id.iv_next).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        // The failed crop also sets croppedImageUri back to null, even though the run just before
        // had set it.
        assertNull(Photo.croppedImageUri);
    }

    // Rules: each control on the portrait page writes its key, and on the landscape page the key ending in 2
    @Test
    public void eachControlWritesItsSidesKey() {
        // p 0 is the portrait page with unsuffixed keys; p 1 is the landscape page with keys
        // ending in 2.
        for (int p = 0; p < 2; p++) {
            View v = page(p);
            String s = p == 0 ? "" : "2";
            ((ViewGroup) v.findViewById(R.id.ll_horizontal_view)).getChildAt(2 + p * 3).findViewById(2 + p * 3).performClick();
            assertEquals(new int[]{R.mipmap.bg3, R.mipmap.bg6}[p], prefs.getInt("theme_bg" + s, 0));
            assertEquals(2 + p * 3, prefs.getInt("theme_pos" + s, 0));
            // Expected colours have full saturation and value, with hue 0 for portrait and 90 for
            // landscape. pickColour touches right of centre for p 0 and below centre for p 1.
            int colour = Color.HSVToColor(new float[]{90 * p, 1, 1});
            pickColour(v.findViewById(R.id.iv_bg_color), p);
            assertEquals(colour, prefs.getInt("bg_color" + s, 0));
            // A chosen colour replaces the built-in background, so theme_bg drops to 0 and the
            // preview shows the flat colour.
            assertEquals(0, prefs.getInt("theme_bg" + s, -1));
            assertEquals(colour, ((ColorDrawable) v.findViewById(R.id.iv_kbd_bg).getBackground()).getColor());
            v.findViewById(R.id.iv_key_icon).performClick();
            GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.grid_key_bg);
            // Grid item 3 + p, that is 3 then 4, must store k04 then k05.
            grid.performItemClick(null, 3 + p, 3 + p);
            assertEquals(new int[]{R.mipmap.k04, R.mipmap.k05}[p], prefs.getInt("key_bg" + s, 0));
            pickColour(v.findViewById(R.id.iv_key_color), p);
            assertEquals(colour, prefs.getInt("text_color" + s, 0));
            assertEquals(colour, ((TextView) v.findViewById(R.id.tv_k1)).getCurrentTextColor());
            View dial = v.findViewById(R.id.sb_dark_bg);
            float cx = dial.getWidth() / 2f, cy = dial.getHeight() / 2f;
            // Touches 50 pixels right of the dial's centre for p 0 and 50 below it for p 1. The
            // asserts expect 25 then 50, shown on the preview as alpha value / 100, which is 0.25
            // then 0.5.
            dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cx + 50 - 50 * p, cy + 50 * p, 0));
            assertEquals(25 + 25 * p, prefs.getInt("dark_bg_transparancy" + s, 0));
            assertEquals(0.25f + 0.25f * p, v.findViewById(R.id.iv_kbd_dark_bg).getAlpha(), 0.001f);
        }
        // The landscape pass wrote only its suffixed key, so the portrait value is still 25.
        assertEquals(25, prefs.getInt("dark_bg_transparancy", 0));
        // Setting the flag lets the next click go straight to the gallery, without a permission
        // request.
        prefs.edit().putBoolean("first_time_permission", true).commit();
        ownPhotoSkippingCrop(1);
        assertEquals(picked.toString(), prefs.getString("bg_uri2", ""));
        // A photo chosen on the landscape page fills only bg_uri2; the portrait key stays unset.
        assertEquals("", prefs.getString("bg_uri", ""));
    }

    /**
     * Opens a colour dialog from the given button, touches the first c.d.a.c_2 view in it at an
     * offset of 1000 pixels chosen by p, then closes the dialog.
     */
    void pickColour(View button, int p) {
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View wheel = find(dialog.getWindow().getDecorView());
        float cx = wheel.getWidth() / 2f, cy = wheel.getHeight() / 2f;
        // ACTION_UP alone, with no ACTION_DOWN, is enough for the asserted colours to change.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cx + 1000 - 1000 * p, cy + 1000 * p, 0));
        dialog.dismiss();
    }

    /**
     * Depth-first search returning the first c.d.a.c_2 in the tree, or null if there is none.
     */
    static View find(View v) {
        if (v instanceof c.d.a.c_2) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    // Rules: the tabs switch the pager page and move the highlight
    @Test
    public void tabsSwitchPages() {
        photo.findViewById(R.id.rel_land).performClick();
        // Idling and drawing the whole window lets the pager settle and the tab views update
        // before they are checked.
        draw();
        assertEquals(1, photo.pager.getCurrentItem());
        assertEquals(View.VISIBLE, photo.findViewById(R.id.iv2).getVisibility());
        assertEquals(View.GONE, photo.findViewById(R.id.iv1).getVisibility());
        assertEquals(Color.WHITE, ((TextView) photo.findViewById(R.id.tv2)).getCurrentTextColor());
        photo.findViewById(R.id.rel_port).performClick();
        draw();
        assertEquals(0, photo.pager.getCurrentItem());
        assertEquals(View.VISIBLE, photo.findViewById(R.id.iv1).getVisibility());
    }

    /**
     * Needs the decor view laid out with a nonzero size, since Bitmap.createBitmap rejects a zero
     * width or height.
     */
    void draw() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = photo.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    // Rules: a refused or cancelled permission makes no folder and opens no picker; a cancelled pick starts no crop
    @Test
    public void refusedPermissionOrCancelledPickChangesNothing() {
        // -1 is PackageManager.PERMISSION_DENIED; a refusal only shows the toast.
        photo.onRequestPermissionsResult(1, WRITE, new int[]{-1});
        assertEquals("Please Allow Permission to Set Photo on Keyboard", ShadowToast.getTextOfLatestToast());
        // An empty grant array is what a cancelled request delivers; it neither makes the folder
        // nor sets the flag.
        photo.onRequestPermissionsResult(1, WRITE, new int[0]);
        assertFalse(folder().exists());
        // The flag stays false, so the next click asks for permission again.
        assertFalse(prefs.getBoolean("first_time_permission", false));
        page(1).findViewById(R.id.iv_change_image).performClick();
        // The click still starts an activity for result, but not the gallery pick.
        assertNotEquals(Intent.ACTION_GET_CONTENT, shadowOf(photo).getNextStartedActivityForResult().intent.getAction());
        prefs.edit().putBoolean("first_time_permission", true).commit();
        page(1).findViewById(R.id.iv_change_image).performClick();
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        // A cancelled pick is ignored even when it carries data.
        shadowOf(photo).receiveResult(pick, Activity.RESULT_CANCELED, new Intent().setData(picked));
        page(1).findViewById(R.id.iv_change_image).performClick();
        pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        // An OK result without data is ignored too.
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, null);
        // Neither result started Crop or recorded a picked URI.
        assertNull(shadowOf(photo).getNextStartedActivityForResult());
        assertNull(Photo.pickedImageUri);
    }
}
