/*
 * Lets the user edit ten text entries stored in the shared "photo_keyboard" preferences under keys
 * ed0 to ed9. onCreate loads each stored string into its matching EditText, with an empty field
 * when the key is unset. The save row writes all ten back in one commit. Leaving the screen saves
 * nothing, so edits are kept only if save is pressed before going back.
 */
package com.meltarel.light.key.board;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

public class HotKeys extends AppCompatActivity {
    public ImageView backButton;
    public EditText hotKey0;
    public EditText hotKey1;
    public EditText hotKey2;
    public EditText hotKey3;
    public EditText hotKey4;
    public EditText hotKey5;
    public EditText hotKey6;
    public EditText hotKey7;
    public EditText hotKey8;
    public EditText hotKey9;
    /**
     * Obtained once in onCreate and reused by every save click; puts wait in it until commit is
     * called.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    public LinearLayout saveButton;

    @Override
    public void onBackPressed() {
        // Both the system back key and the on-screen back icon end here, so BackPressAction runs
        // before every close of this screen.
        BackPressAction.run();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must come before setContentView or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_hot_keys);
        // The same file name is read by the other settings screens, so
        // keys must stay in step.
        this.preferences = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        this.editor = this.preferences.edit();
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.saveButton = (LinearLayout) findViewById(R.id.ll_save);
        this.hotKey0 = (EditText) findViewById(R.id.ed0);
        this.hotKey1 = (EditText) findViewById(R.id.ed1);
        this.hotKey2 = (EditText) findViewById(R.id.ed2);
        this.hotKey3 = (EditText) findViewById(R.id.ed3);
        this.hotKey4 = (EditText) findViewById(R.id.ed4);
        this.hotKey5 = (EditText) findViewById(R.id.ed5);
        this.hotKey6 = (EditText) findViewById(R.id.ed6);
        this.hotKey7 = (EditText) findViewById(R.id.ed7);
        this.hotKey8 = (EditText) findViewById(R.id.ed8);
        this.hotKey9 = (EditText) findViewById(R.id.ed9);
        // Key names match the view ids, and each pairing must match the one in the save handler,
        // or text would load from one slot and be saved into another.
        this.hotKey0.setText(this.preferences.getString("ed0", ""));
        this.hotKey1.setText(this.preferences.getString("ed1", ""));
        this.hotKey2.setText(this.preferences.getString("ed2", ""));
        this.hotKey3.setText(this.preferences.getString("ed3", ""));
        this.hotKey4.setText(this.preferences.getString("ed4", ""));
        this.hotKey5.setText(this.preferences.getString("ed5", ""));
        this.hotKey6.setText(this.preferences.getString("ed6", ""));
        this.hotKey7.setText(this.preferences.getString("ed7", ""));
        this.hotKey8.setText(this.preferences.getString("ed8", ""));
        this.hotKey9.setText(this.preferences.getString("ed9", ""));
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"WrongConstant"})
            public void onClick(View view) {
                // Every field is written on each save, so a cleared field stores an empty string
                // rather than removing the key; that reads back the same as unset because of the
                // "" default used when loading.
                HotKeys.this.editor.putString("ed0", HotKeys.this.hotKey0.getText().toString());
                HotKeys.this.editor.putString("ed1", HotKeys.this.hotKey1.getText().toString());
                HotKeys.this.editor.putString("ed2", HotKeys.this.hotKey2.getText().toString());
                HotKeys.this.editor.putString("ed3", HotKeys.this.hotKey3.getText().toString());
                HotKeys.this.editor.putString("ed4", HotKeys.this.hotKey4.getText().toString());
                HotKeys.this.editor.putString("ed5", HotKeys.this.hotKey5.getText().toString());
                HotKeys.this.editor.putString("ed6", HotKeys.this.hotKey6.getText().toString());
                HotKeys.this.editor.putString("ed7", HotKeys.this.hotKey7.getText().toString());
                HotKeys.this.editor.putString("ed8", HotKeys.this.hotKey8.getText().toString());
                HotKeys.this.editor.putString("ed9", HotKeys.this.hotKey9.getText().toString());
                // commit writes to storage synchronously on the main thread, so the values are on
                // disk before the toast below appears.
                HotKeys.this.editor.commit();
                Toast.makeText(HotKeys.this.getApplicationContext(), "Hot Keys are save successfully..", Toast.LENGTH_SHORT).show();
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed rather than finish, so the icon and the system key
                // run the same exit code.
                HotKeys.this.onBackPressed();
            }
        });
    }
}
