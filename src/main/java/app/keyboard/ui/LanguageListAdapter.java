/*
 * Lists the keyboard's selected languages by name. A tap switches the running keyboard to that
 * language's first page and saves the choice. The constructor maps each name through names to its
 * entry in layouts and appends that entry to ActivityLauncher.languageLayouts. Each row carries
 * its position as its view id, and the click handler uses that id to index the shared list.
 */
package app.keyboard.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.inputmethodservice.Keyboard;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltarel.light.key.board.R;
import com.meltarel.light.key.board.SimpleIME;

import app.keyboard.theme.util.ActivityLauncher;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The selected languages in the keyboard's list; tapping one makes its first page the keyboard.
 */
@SuppressLint("WrongConstant")
public class LanguageListAdapter extends BaseAdapter {
    // The names in the language table and the first page of each.
    public static final String[] names = {"English", "Hindi", "Hindi qwerty", "Gujarati", "Gujarati qwerty",
            "Urdu", "Bulgarian", "Georgian", "Greek", "Japanese", "Korean", "Norwegian", "Russian", "Serbian",
            "Swedish", "Thai", "Turkish", "Ukrainian", "Azerty", "Qwertzy"};
    /**
     * Index-aligned with names: layouts[i] is the first page of names[i], so English maps to
     * R.xml.qwerty.
     */
    public static final int[] layouts = {R.xml.qwerty, R.xml.hindi1, R.xml.hindi_qwerty1, R.xml.gujarati1,
            R.xml.guj_qwerty1, R.xml.urdu1, R.xml.bulgarian1, R.xml.georgian1, R.xml.greek1, R.xml.japanese1,
            R.xml.korean1, R.xml.norwegian1, R.xml.russian1, R.xml.serbian1, R.xml.swedish1, R.xml.thai1,
            R.xml.turkish1, R.xml.ukrainian1, R.xml.azerty1, R.xml.qwertzy1};

    public ArrayList<String> languages;
    public Context context;
    public SharedPreferences prefs;

    /**
     * Fills ActivityLauncher.languageLayouts in step with the given names.
     */
    public LanguageListAdapter(Context context, ArrayList<String> languages) {
        this.context = context;
        this.languages = languages;
        // The same preferences file that ThemeAdapter writes and the keyboard reads.
        this.prefs = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        for (String language : languages) {
            // Each name must appear in names. An unknown name gives index -1, and layouts[-1]
            // throws.
            int i = Arrays.asList(names).indexOf(language);
            ActivityLauncher.languageLayouts.add(layouts[i]);
        }
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int i) {
        return languages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.raw_item_languages, null);
        }
        ((TextView) view.findViewById(R.id.tv_title)).setText(languages.get(position));
        // The row is no toggle here: the switch is hidden.
        view.findViewById(R.id.switchView).setVisibility(View.GONE);

        // The id lets the listener find this row's position even after convertView recycling has
        // moved the view to another position.
        view.setId(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int layout = ActivityLauncher.languageLayouts.get(view.getId());
                // Stores the layout resource id itself, not the list position. For example,
                // tapping Russian stores R.xml.russian1.
                prefs.edit().putInt("selected_lang_id", layout).commit();
                // Swaps the layout on the static keyboard view directly and redraws it, so the
                // change shows without reopening the keyboard.
                SimpleIME.keyboardView.setKeyboard(new Keyboard(context, layout));
                SimpleIME.keyboardView.invalidate();
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
