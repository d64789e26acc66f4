/*
 * Saves the theme background tapped in BackgroundAdapter through that adapter's preferences
 * editor, then refreshes the keyboard.
 */
package app.keyboard.ui;

import android.view.View;
import android.widget.Toast;

import com.meltarel.light.key.board.SimpleIME;

public class ThemeClickListener implements View.OnClickListener {
    public final BackgroundAdapter adapter;

    public ThemeClickListener(BackgroundAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int pos = view.getId();

        adapter.editor.putInt("theme_bg", adapter.ids.get(pos));
        // Clears bg_uri and bg_color while storing the drawable id and its position, so only the
        // chosen theme is recorded; commit writes synchronously before the refresh.
        adapter.editor.putString("bg_uri", "");
        adapter.editor.putInt("bg_color", 0);
        adapter.editor.putInt("theme_pos", pos);

        adapter.editor.commit();
        SimpleIME.refreshKeyboardView();
        Toast.makeText(adapter.context, "Set Keyboard SuccessFully", Toast.LENGTH_SHORT).show();
    }
}
