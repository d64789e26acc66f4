/*
 * Switches the keyboard from the more-settings panel to the language panel and fills its list with
 * the languages marked as selected in the database. The names go into the shared static list on
 * ActivityLauncher. That list then backs a new adapter, which is stored in the static
 * SimpleIME.languageListAdapter field and set on the list view.
 */
package app.keyboard.theme;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.meltarel.light.key.board.SimpleIME;

import app.keyboard.ui.LanguageListAdapter;
import app.keyboard.theme.util.ActivityLauncher;

/**
 * Shows the selected language layout, clears the cached language lists,
 * queries the database for previously selected languages,
 * and loads them into a new LanguageListAdapter on the ListView.
 */
public class LanguageListLoadListener implements View.OnClickListener {

    public final SimpleIME ime;

    public LanguageListLoadListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ime.moreSettingLayout.setVisibility(View.GONE);
        ime.languagepanel.setVisibility(View.VISIBLE);

        // The three shared lists are emptied first so repeated clicks do not append duplicate
        // names; only selectedLanguages is refilled below.
        ActivityLauncher.selectedLanguages.clear();
        ActivityLauncher.languageCodes.clear();
        ActivityLauncher.languageLayouts.clear();

        SQLiteDatabase db = ime.messageStore.getReadableDatabase();
        Cursor cursor = db.rawQuery("select lang_name from language where lang_selected=1", null);
        while (cursor.moveToNext()) {
            ActivityLauncher.selectedLanguages.add(cursor.getString(0));
        }
        cursor.close();

        SimpleIME.languageListAdapter = new LanguageListAdapter(ime.getApplicationContext(), ActivityLauncher.selectedLanguages);
        ime.selected_lang_list.setAdapter(SimpleIME.languageListAdapter);
    }
}
