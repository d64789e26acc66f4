/*
 * Displays key background drawables in a ListView for viewing only: rows get no click handler, so
 * nothing is saved from here. It inflates the same raw_item_key_bg row as KeyBackgroundAdapter.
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

import com.meltarel.light.key.board.R;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class KeyBackgroundPreviewAdapter extends BaseAdapter {
    /**
     * Drawable resource ids, one row each.
     */
    public ArrayList<Integer> backgrounds;
    public Context context;
    public ViewHolder holder;

    public KeyBackgroundPreviewAdapter(Context context, ArrayList<Integer> backgrounds) {
        this.context = context;
        this.backgrounds = backgrounds;
        SharedPreferences.Editor editor = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE).edit();
    }

    @Override
    public int getCount() {
        return backgrounds.size();
    }

    @Override
    public Object getItem(int i) {
        return backgrounds.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.raw_item_key_bg, null);
        }

        holder = new ViewHolder();
        // A new ViewHolder is made on each call and kept in the holder field, which therefore
        // points at the most recently drawn row.
        holder.imageView = view.findViewById(R.id.iv_key_bg);

        // Unlike KeyBackgroundAdapter, which sets the drawable as the background, this sets it as
        // the image source, so the ImageView's scale type applies.
        holder.imageView.setImageResource(backgrounds.get(position));

        view.setId(position);


        return view;
    }

    public static class ViewHolder {
        public ImageView imageView;
    }


}
