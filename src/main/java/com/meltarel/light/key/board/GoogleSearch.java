/*
 * Screen with a text box whose search button opens a fixed web address in a viewer app, with the
 * typed text as the q query parameter. It also has a row that launches MainPage and a back icon.
 */
package com.meltarel.light.key.board;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.Window;

import app.keyboard.theme.util.ActivityLauncher;

import androidx.appcompat.app.AppCompatActivity;

public class GoogleSearch extends AppCompatActivity {
    public EditText searchInput;

    /**
     * Back runs BackPressAction before closing, as the other screens here do.
     */
    @Override
    public void onBackPressed() {
        BackPressAction.run();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_google_search);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoogleSearch.this.onBackPressed();
            }
        });
        ((LinearLayout) findViewById(R.id.ll_custom_kbd)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launched through ActivityLauncher with the application context instead of this
                // activity.
                ActivityLauncher.launch(GoogleSearch.this.getApplicationContext(), MainPage.class);
            }
        });
        this.searchInput = (EditText) findViewById(R.id.editTextInput);
        ((Button) findViewById(R.id.btn_search)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any failure, such as no app being able to handle the intent, is swallowed, so
                // the tap does nothing.
                try {
                    // Uri.encode escapes the typed text, so spaces and symbols reach the query
                    // intact; empty input still opens the page with an empty q.
                    GoogleSearch.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://blog.example/2020/12/privacy-policy-for-my-photo-keyboard.html/search?q=" + Uri.encode(GoogleSearch.this.searchInput.getText().toString()))));
                } catch (Exception ignored) {
                }
            }
        });
    }
}
