/*
 * Shows each built-in background drawable id as a row image. A tap saves that id as the keyboard
 * background in the photo_keyboard preferences and refreshes the keyboard view. Each row stores
 * its position as its view id, so the click listener can look the drawable up again.
 */
package app.keyboard.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.meltarel.light.key.board.R;
import com.meltarel.light.key.board.SimpleIME;

import java.util.ArrayList;

/**
 * List of the built-in backgrounds; tapping one makes it the keyboard background, as
 * ThemeClickListener does for the grid.
 */
@SuppressLint("WrongConstant")
public class ThemeAdapter extends BaseAdapter {
    public ArrayList<Integer> ids;
    public Context context;
    public SharedPreferences.Editor editor;

    public ThemeAdapter(Context context, ArrayList<Integer> ids) {
        this.context = context;
        this.ids = ids;
        // One editor is kept and reused for every click, and each click commits through it.
        editor = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE).edit();
    }

    @Override
    public int getCount() {
        return ids.size();
    }

    @Override
    public Object getItem(int i) {
        return ids.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.backstorelistview, viewGroup, false);
        }
        ImageView imageView = view.findViewById(R.id.hor_image_item);
        imageView.setImageResource(ids.get(position));
        view.setId(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = view.getId();
                editor.putInt("theme_bg", ids.get(pos));
                // Blanks the photo uri and the colour, so an earlier photo or colour choice is not
                // left saved alongside the new theme.
                editor.putString("bg_uri", "");
                editor.putInt("bg_color", 0);
                editor.putInt("theme_pos", pos);
                // commit writes synchronously, so the values are stored before refreshKeyboardView
                // runs.
                editor.commit();
                SimpleIME.refreshKeyboardView();
                Toast.makeText(context, "Set Keyboard SuccessFully", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }
}
