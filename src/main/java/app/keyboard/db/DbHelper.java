/*
 * Creates the keyboard database on first open: an empty category table for quick messages, and a
 * language table seeded with one row per LANGUAGES entry, with English alone switched on.
 * updateSelection later flips one language's lang_selected flag by its id. Ids are one-based
 * positions in LANGUAGES, so that array's order must stay in step with LanguageListAdapter.names.
 */
package app.keyboard.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the quick messages (category) and the keyboard languages with their on/off
 * state (language), seeded with the languages whose keyboards exist, English first with id 1.
 */
public class DbHelper extends SQLiteOpenHelper {
    private static final String[] LANGUAGES = {"English", "Hindi", "Hindi qwerty", "Gujarati", "Gujarati qwerty",
            "Urdu", "Bulgarian", "Georgian", "Greek", "Japanese", "Korean", "Norwegian", "Russian", "Serbian",
            "Swedish", "Thai", "Turkish", "Ukrainian", "Azerty", "Qwertzy"};

    public DbHelper(Context context) {
        // Version 1, so onCreate runs only when keyboard.db does not exist yet.
        super(context, "keyboard.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table category (cat_id integer primary key autoincrement, cat_name text)");
        db.execSQL("create table language (lang_id integer primary key, lang_name text, lang_selected integer)");
        for (int i = 0; i < LANGUAGES.length; i++) {
            ContentValues values = new ContentValues();
            // Ids follow array order, so Russian at index 12 gets lang_id 13.
            values.put("lang_id", i + 1);
            values.put("lang_name", LANGUAGES[i]);
            // Only English starts on.
            values.put("lang_selected", i == 0 ? 1 : 0);
            db.insert("language", null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void updateSelection(int id, int state) {
        ContentValues values = new ContentValues();
        values.put("lang_selected", state);
        // Rows are matched on lang_id only, so an id with no row updates nothing. The state is
        // stored as given; the seeded rows use 1 for on and 0 for off.
        getWritableDatabase().update("language", values, "lang_id=?", new String[]{String.valueOf(id)});
    }
}
