/*
 * Shows theme background drawables in a RecyclerView, one ImageView per resource id in ids, and
 * hands each tap to ThemeClickListener. Binding stores the item's position as the ImageView's id
 * and refreshes the shared editor field. The listener later reads that editor, along with ids and
 * context, to save the chosen theme.
 */
package app.keyboard.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltarel.light.key.board.R;

import java.util.ArrayList;

public class BackgroundAdapter extends RecyclerView.Adapter {
    /**
     * Drawable resource ids; the i-th item draws ids.get(i), and ThemeClickListener saves that
     * same value when the item is tapped.
     */
    public ArrayList<Integer> ids;
    public Context context;
    public SharedPreferences.Editor editor;

    public BackgroundAdapter(ArrayList<Integer> ids, Context context) {
        this.ids = ids;
        this.context = context;
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.hor_image_item);
        }
    }

    @Override
    public int getItemCount() {
        return ids.size();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageHolder imageHolder = (ImageHolder) holder;
        final SharedPreferences prefs = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        // Replaced on every bind; ThemeClickListener writes through this field, and a tap can only
        // reach a bound item, so the field is set by then.
        editor = prefs.edit();
        imageHolder.imageView.setId(position);
        imageHolder.imageView.setImageResource(ids.get(position));
        imageHolder.imageView.setVisibility(View.VISIBLE);
        imageHolder.imageView.setOnClickListener(new ThemeClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.backstorelistview, parent, false);
        return new ImageHolder(itemView);
    }

}
