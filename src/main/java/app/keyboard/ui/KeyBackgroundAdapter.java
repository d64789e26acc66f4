/*
 * Offers key background drawables in a ListView and saves the tapped one as key_bg in the
 * photo_keyboard preferences, the same key DemoKeyboardAdapter reads for its preview. After saving
 * it shows a toast and calls SimpleIME.refreshKeyboardView.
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

@SuppressLint("WrongConstant")
public class KeyBackgroundAdapter extends BaseAdapter {
    public ArrayList<Integer> backgrounds;
    public Context context;
    public ViewHolder holder;
    /**
     * Created once in the constructor and shared by every row's click handler.
     */
    public SharedPreferences.Editor editor;

    public KeyBackgroundAdapter(Context context, ArrayList<Integer> backgrounds) {
        this.context = context;
        this.backgrounds = backgrounds;
        editor = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE).edit();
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
        holder.imageView = view.findViewById(R.id.iv_key_bg);

        // Set as the view's background rather than its image source, so the drawable is stretched
        // to the ImageView's bounds.
        holder.imageView.setBackgroundResource(backgrounds.get(position));

        // Keeping the row position as the view id lets the click handler find the right drawable
        // after the row is recycled.
        view.setId(position);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = view.getId();

                // Stores the resource id itself, not the position; commit writes synchronously, so
                // the value is saved before the keyboard refresh below.
                editor.putInt("key_bg", backgrounds.get(pos));
                editor.commit();

                Toast.makeText(context, "Key Set Successfully", Toast.LENGTH_SHORT).show();
                SimpleIME.refreshKeyboardView();

            }
        });


        return view;
    }

    public static class ViewHolder {
        public ImageView imageView;
    }


}
