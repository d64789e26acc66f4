/*
 * Walks the user through turning this keyboard on: first enable it in the system input settings,
 * then make it the default through the input method picker, then move on to MainPage. The two
 * static checks read secure settings strings and run a substring test on them. The next button
 * runs all three steps in order and moves on only when both checks pass, while the enable panel
 * does only the first two. Once the keyboard is enabled, the labels switch to a selection prompt,
 * both at creation and each time the screen resumes.
 */
package com.meltarel.light.key.board;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.keyboard.theme.ads.AdConfigHolder;

import androidx.appcompat.app.AppCompatActivity;

public class EnableActivity extends AppCompatActivity {

    public ImageView nextImage;
    public RelativeLayout gradientLayout;
    public TextView policyText;
    public RelativeLayout enableKeyboardLayout;
    public TextView enableText,titleText;

    /**
     * An empty or missing setting means no default keyboard, so the result is false; otherwise it
     * is true when the stored component string contains this app's package name.
     */
    public static boolean isDefaultKeyboard(Context context) {
        String defaultInputMethod = Settings.Secure.getString(context.getContentResolver(), "default_input_method");
        if (TextUtils.isEmpty(defaultInputMethod)) {
            return false;
        }
        ComponentName.unflattenFromString(defaultInputMethod);
        return defaultInputMethod.contains(context.getPackageName());
    }

    /**
     * Tests the enabled input methods setting against a fixed package string instead of
     * getPackageName, so any enabled entry containing that text counts as a match.
     */
    public static boolean isKeyboardEnabled(Context context) {
        String enabledInputMethods = Settings.Secure.getString(context.getContentResolver(), "enabled_input_methods");
        if (TextUtils.isEmpty(enabledInputMethods)) {
            return false;
        }
        ComponentName.unflattenFromString(enabledInputMethods);
        return enabledInputMethods.contains("com.meltarel.light.key.board");
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable);

        policyText = (TextView) findViewById(R.id.tvPolicy);
        nextImage = (ImageView) findViewById(R.id.nextbtn);
        gradientLayout = (RelativeLayout) findViewById(R.id.gradientgbacg);
        enableKeyboardLayout = (RelativeLayout) findViewById(R.id.enableKeyboard);
        enableText = (TextView) findViewById(R.id.enabletxtid);
        titleText = (TextView) findViewById(R.id.txtid);



        nextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enabling is checked before choosing because the input method picker lists only
                // enabled keyboards.
                if (!isKeyboardEnabled(EnableActivity.this)) {
                     startActivity(new Intent("android.settings.INPUT_METHOD_SETTINGS").addCategory("android.intent.category.DEFAULT"));
                } else if (!isDefaultKeyboard(EnableActivity.this)) {
                    ((InputMethodManager) EnableActivity.this.getApplicationContext().getSystemService("input_method")).showInputMethodPicker();
                } else {
                    // The flow moves on only when both checks pass, and finish removes this screen
                    // from the back stack.
                    Intent intent = new Intent(EnableActivity.this, MainPage.class);
                    startActivity(intent);
                    finish();
                }

            }
        });

        policyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the privacy policy URL from AdConfigHolder in whichever app handles
                // ACTION_VIEW.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfigHolder.config.privacyPolicyUrl));
                startActivity(browserIntent);
            }
        });

        // The 1000 ms set here replaces any duration given in the animation resource.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.mytransiotion);
        animation.setDuration(1000L);
        gradientLayout.startAnimation(animation);
        // The background must be set before getBackground is cast to AnimationDrawable; the 500 ms
        // fades blend each frame into the next as it cycles.
        gradientLayout.setBackgroundResource(R.drawable.btngrd);
        AnimationDrawable animationDrawable = (AnimationDrawable) gradientLayout.getBackground();
        animationDrawable.setEnterFadeDuration(500);
        animationDrawable.setExitFadeDuration(500);

        animationDrawable.start();



        // Unlike the next button, this panel never leaves the screen once both checks pass.
        enableKeyboardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isKeyboardEnabled(EnableActivity.this)) {
                    startActivity(new Intent("android.settings.INPUT_METHOD_SETTINGS").addCategory("android.intent.category.DEFAULT"));
                } else if (!isDefaultKeyboard(EnableActivity.this)) {
                    ((InputMethodManager) EnableActivity.this.getApplicationContext().getSystemService("input_method")).showInputMethodPicker();
                }
            }
        });

        // The labels are switched only toward the selection prompt, here and in onResume.
        if (isKeyboardEnabled(this)) {
            enableText.setText("Select");
            titleText.setText("Select Keyboadrd");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on resume because the user may come back from the input settings screen
        // with the keyboard now enabled.
        if (isKeyboardEnabled(this)) {
            enableText.setText("Select");
            titleText.setText("Select Keyboadrd");
        }
    }
}
