/*
 * Screen where the user adds text entries to the category table and sees them listed newest first.
 * onCreate puts this activity, a DbHelper and the ListView into static fields, and loadCategories
 * reads all three, so it must not run before onCreate has set them. The add button inserts the
 * typed text as a new cat_name row and then calls loadCategories again. That call refills the
 * shared ActivityLauncher id and name lists and builds a fresh StatusAdapter over them, and
 * leaving the screen clears those lists.
 */
package com.meltarel.light.key.board;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;
import android.view.Window;

import app.keyboard.db.DbHelper;
import app.keyboard.ui.StatusAdapter;
import app.keyboard.theme.util.ActivityLauncher;

import androidx.appcompat.app.AppCompatActivity;

public class AddStatus extends AppCompatActivity {
    public static DbHelper dbHelper;
    public static AddStatus addStatusInstance;
    public static StatusAdapter statusAdapter;
    public static ListView statusList;
    public ImageView backIcon;
    public EditText statusInput;
    public Button addButton;

    /**
     * Reads every row ordered by cat_id descending, so the newest entry comes first, taking column
     * 0 as the id and column 1 as the name. Both shared lists are cleared first so repeated calls
     * don't pile up duplicates, and each row adds one entry to each list so their indexes stay
     * aligned. Example: rows with ids 1, 2, 3 give ids [3, 2, 1].
     */
    public static void loadCategories() {
        Cursor cursor = AddStatus.dbHelper.getReadableDatabase().rawQuery("select * from category order by cat_id desc", null);
        ActivityLauncher.categoryNames.clear();
        ActivityLauncher.categoryIds.clear();
        while (cursor.moveToNext()) {
            cursor.getString(0);
            ActivityLauncher.categoryIds.add(Integer.valueOf(cursor.getInt(0)));
            ActivityLauncher.categoryNames.add(cursor.getString(1));
        }
        cursor.close();
        // A new adapter is built on each call instead of updating the old one, so the ListView
        // always shows the lists as just refilled.
        AddStatus.statusAdapter = new StatusAdapter(AddStatus.addStatusInstance, ActivityLauncher.categoryIds, ActivityLauncher.categoryNames);
        statusList.setAdapter(statusAdapter);
    }

    @Override
    public void onBackPressed() {
        // The shared lists are emptied before handing off to BackPressAction, so nothing from this
        // screen is left in them once it closes.
        ActivityLauncher.categoryNames.clear();
        ActivityLauncher.categoryIds.clear();
        BackPressAction.run();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_status);
        ActivityLauncher.categoryNames.clear();
        ActivityLauncher.categoryIds.clear();
        this.backIcon = (ImageView) findViewById(R.id.iv_back);
        // These static fields and statusList must all be set before loadCategories runs below,
        // because it reads each of them.
        dbHelper = new DbHelper(getApplicationContext());
        addStatusInstance = this;
        statusList = (ListView) findViewById(R.id.lv_status);
        loadCategories();
        this.statusInput = (EditText) findViewById(R.id.ed_status);
        this.addButton = (Button) findViewById(R.id.iv_add_status);
        this.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddStatus.this.onBackPressed();
            }
        });
        this.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                String statusText = AddStatus.this.statusInput.getText().toString();
                // Empty text inserts nothing and only shows a prompt; whitespace-only text is not
                // empty, so it is inserted as typed.
                if (!statusText.isEmpty()) {
                    SQLiteDatabase writableDatabase = AddStatus.dbHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("cat_name", statusText);
                    // Only cat_name is put, so any other column of the row takes the table's
                    // default.
                    writableDatabase.insert("category", null, contentValues);
                    Toast.makeText(AddStatus.this.getApplicationContext(), "Text Add Successfull", Toast.LENGTH_SHORT).show();
                    AddStatus.this.statusInput.setText("");
                    // Reloading after the insert puts the new entry at the top of the list.
                    AddStatus.loadCategories();
                    return;
                }
                Toast.makeText(AddStatus.this.getApplicationContext(), "Please Enter Text into Edit box.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
