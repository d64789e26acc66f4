/*
 * Previews keyboard keys in a ListView, drawing each label over the key background and text color
 * saved under key_bg and text_color in the photo_keyboard preferences. Preferences are read on
 * every getView, so a redraw after KeyBackgroundAdapter saves a new key_bg shows it.
 */
package app.keyboard.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltarel.light.key.board.R;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class DemoKeyboardAdapter extends BaseAdapter {
    public ArrayList<String> labels;
    public Context context;
    public ViewHolder holder;
    /**
     * Opened once in the constructor and reused; the values are fetched for each row, not cached.
     */
    public SharedPreferences prefs;

    public DemoKeyboardAdapter(Context context, ArrayList<String> labels) {
        this.context = context;
        this.labels = labels;
        prefs = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int i) {
        return labels.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.raw_item_demo_keyboard, null);
        }

        holder = new ViewHolder();
        holder.titleView = view.findViewById(R.id.tv_title);
        holder.background = view.findViewById(R.id.iv_key_bg);

        // Clears any background resource so only the image set below shows behind the label.
        holder.background.setBackgroundResource(0);

        // 0 is the unset value: with no saved key_bg the key_b1 drawable is used, otherwise the
        // stored resource id.
        if (prefs.getInt("key_bg", 0) == 0) {
            holder.background.setImageResource(R.drawable.key_b1);
        } else {
            holder.background.setImageResource(prefs.getInt("key_bg", 0));
        }

        // The same sentinel applies to text color, so a stored color whose int is 0 (fully
        // transparent black) also falls back to Color.WHITE.
        if (prefs.getInt("text_color", 0) == 0) {
            holder.titleView.setTextColor(Color.WHITE );
        } else {
            holder.titleView.setTextColor(prefs.getInt("text_color", 0));
        }

        holder.titleView.setText(labels.get(position));

        view.setId(position);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        return view;
    }

    public static class ViewHolder {
        public ImageView background;
        public TextView titleView;
    }


}
