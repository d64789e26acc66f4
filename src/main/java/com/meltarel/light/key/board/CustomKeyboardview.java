/*
 * Draws a KeyboardView with a custom background on each key and its own label painting, both
 * driven by the photo_keyboard shared preferences. onDraw lets the base view draw first, then
 * paints a background drawable and a label or icon over every key. The stored orientation value
 * picks the preference pair: 0 reads key_bg and text_color, and any other value reads key_bg2 and
 * text_color2. A stored 0 in either key means the default, which is the k13 mipmap for backgrounds
 * and white for text.
 */
package com.meltarel.light.key.board;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.graphics.Color;

import java.lang.reflect.Field;
import java.util.List;

@SuppressLint("WrongConstant")
public class CustomKeyboardview extends KeyboardView {
    public Context context;
    public SharedPreferences prefs;

    /**
     * The context is kept so drawing can reach resources and shared preferences.
     */
    public CustomKeyboardview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    /**
     * Stretches the drawable to the key's full rectangle. The key's pressed or checked state is
     * applied only when its first code is nonzero.
     */
    public final void drawKeyBackground(int drawableId, Canvas canvas, Keyboard.Key key) {
        // The drawable is loaded from resources on every call, so a new one is made for each key
        // on each draw.
        Drawable drawable = this.context.getResources().getDrawable(drawableId);
        int[] currentDrawableState = key.getCurrentDrawableState();
        if (key.codes[0] != 0) {
            drawable.setState(currentDrawableState);
        }
        // Example: a key at x=10, y=20 sized 100 by 60 gets bounds (10, 20, 110, 80).
        drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        drawable.draw(canvas);
    }

    @Override
    public boolean isShifted() {
        throw new RuntimeException("Stub!");
    }

    @Override
    public void onDraw(Canvas canvas) {
        Field field;
        // super.onDraw runs first so the custom backgrounds and labels are painted over the base
        // view's output.
        super.onDraw(canvas);
        // Preferences are read on every draw, so a changed background or colour shows on the next
        // redraw without rebuilding the view.
        this.prefs = this.context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.prefs.edit();
        Keyboard keyboard = getKeyboard();
        List<Keyboard.Key> keys = keyboard != null ? keyboard.getKeys() : null;
        if (keys != null) {
            for (Keyboard.Key key : keys) {
                // orientation 0 uses the first preference pair; any other value uses the keys
                // ending in 2.
                if (this.prefs.getInt("orientation", 0) == 0) {
                    if (this.prefs.getInt("key_bg", 0) == 0) {
                        drawKeyBackground(R.mipmap.k13, canvas, key);
                    } else {
                        // A nonzero key_bg is used directly as a drawable resource id.
                        drawKeyBackground(this.prefs.getInt("key_bg", 0), canvas, key);
                    }
                } else if (this.prefs.getInt("key_bg2", 0) == 0) {
                    drawKeyBackground(R.mipmap.k13, canvas, key);
                } else {
                    drawKeyBackground(this.prefs.getInt("key_bg2", 0), canvas, key);
                }
                Rect rect = new Rect();
                Paint paint = new Paint();
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setAntiAlias(true);
                if (this.prefs.getInt("orientation", 0) == 0) {
                    if (this.prefs.getInt("text_color", 0) == 0) {
                        paint.setColor(Color.WHITE);
                    } else {
                        // A nonzero text_color is used as an ARGB colour; since 0 means unset,
                        // fully transparent black can't be chosen.
                        paint.setColor(this.prefs.getInt("text_color", 0));
                    }
                } else if (this.prefs.getInt("text_color2", 0) == 0) {
                    paint.setColor(Color.WHITE);
                } else {
                    paint.setColor(this.prefs.getInt("text_color2", 0));
                }
                // A key without a label draws its icon, if it has one, centred in the key; the
                // final block draws no text for it because the label is null.
                if (key.label == null) {
                    if (key.icon != null) {
                        // Example: a 100-wide key at x=10 with a 40-wide icon gives left 10 + 30 =
                        // 40 and right 80; the top and bottom follow the same way from the
                        // heights.
                        key.icon.setBounds((key.x + ((key.width - key.icon.getIntrinsicWidth()) / 2)), (key.y + ((key.height - key.icon.getIntrinsicHeight()) / 2)), key.x + ((key.width - key.icon.getIntrinsicWidth()) / 2) + key.icon.getIntrinsicWidth(), (key.y + ((key.height - key.icon.getIntrinsicHeight()) / 2)) + key.icon.getIntrinsicHeight());
                        key.icon.draw(canvas);
                    }
                } else if (key.label.toString().equals("sssss")) {
                    paint.setTextSize(0.0f);
                    paint.setColor(this.context.getResources().getColor(R.color.text_hide_color));
                } else if (key.label.toString().length() <= 1 || key.codes.length >= 2) {
                    try {
                        field = KeyboardView.class.getDeclaredField("mLabelTextSize");
                        field.setAccessible(true);
                        ((Integer) field.get(this)).intValue();
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e2) {
                        e2.printStackTrace();
                    }
                    paint.setTextSize(45.0f);
                    paint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    int labelTextSize;
                    try {
                        field = KeyboardView.class.getDeclaredField("mLabelTextSize");
                        field.setAccessible(true);
                        labelTextSize = ((Integer) field.get(this)).intValue();
                    } catch (NoSuchFieldException e3) {
                        e3.printStackTrace();
                        paint.setTextSize(0.0f);
                        paint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), rect);
                        canvas.drawText(key.label.toString(), (float) ((key.width / 2) + key.x), (float) ((key.height / 2) + key.y + (rect.height() / 2)), paint);
                        paint.setTextSize((float) 0);
                        paint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), rect);
                        canvas.drawText(key.label.toString(), (float) ((key.width / 2) + key.x), (float) ((key.height / 2) + key.y + (rect.height() / 2)), paint);
                        labelTextSize = 45;
                    } catch (IllegalAccessException e4) {
                        e4.printStackTrace();
                        paint.setTextSize(0.0f);
                        paint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), rect);
                        canvas.drawText(key.label.toString(), (float) ((key.width / 2) + key.x), (float) ((key.height / 2) + key.y + (rect.height() / 2)), paint);
                        paint.setTextSize((float) 0);
                        paint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), rect);
                        canvas.drawText(key.label.toString(), (float) ((key.width / 2) + key.x), (float) ((key.height / 2) + key.y + (rect.height() / 2)), paint);
                        labelTextSize = 45;
                    }
                    // Longer labels use KeyboardView's private mLabelTextSize, read by reflection.
                    // The size falls back to 45, as for one-char labels, when that field cannot be read.
                    paint.setTextSize(labelTextSize);
                    paint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                // The CENTER alignment centres the text on key.x + width/2, and the baseline sits
                // half the text height below the key's midline. Example: a key at y=20 with height
                // 60 and text 30 high gets a baseline at 20 + 30 + 15 = 65.
                if (key.label != null) {
                    paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), rect);
                    canvas.drawText(key.label.toString(), (float) ((key.width / 2) + key.x), (float) ((key.height / 2) + key.y + (rect.height() / 2)), paint);
                }
            }
        }
    }
}
