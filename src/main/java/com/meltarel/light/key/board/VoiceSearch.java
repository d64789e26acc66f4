/*
 * Starts the system speech recognizer at creation. When it returns, opens a browser search for the
 * first recognized phrase and then closes. Request code 1 links the launch in onCreate to the
 * check in onActivityResult. Each outcome ends in finish.
 */
package com.meltarel.light.key.board;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Asks the system speech recognizer for a query and opens the spoken words in the search URL
 * that GoogleSearch uses.
 */
public class VoiceSearch extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            // No recognizer on this device.
            Toast.makeText(getApplicationContext(), "Voice search is not available", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, another request code or missing data all skip the search but still
        // reach finish.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                try {
                    // Only the first phrase is used, and Uri.encode turns "red sky" into
                    // red%20sky. A failure to open a viewer is ignored.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://blog.example/2020/12/privacy-policy-for-my-photo-keyboard.html/search?q=" + Uri.encode(results.get(0)))));
                } catch (Exception ignored) {
                }
            }
        }
        finish();
    }
}
