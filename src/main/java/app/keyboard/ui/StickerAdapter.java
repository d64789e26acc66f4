/*
 * Shows characters in a list, one per Unicode code point, drawn with a font loaded from assets,
 * and types the tapped one through SimpleIME.ic. Each row stores its position as the view id so
 * the click can find its code point.
 */
package app.keyboard.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltarel.light.key.board.R;
import com.meltarel.light.key.board.SimpleIME;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class StickerAdapter extends BaseAdapter {
    /**
     * Unicode code points; each must be valid for Character.toChars, which throws
     * IllegalArgumentException otherwise.
     */
    public ArrayList<Integer> codePoints;
    public Context context;
    public ViewHolder holder;

    public StickerAdapter(Context context, ArrayList<Integer> codePoints) {
        this.context = context;
        this.codePoints = codePoints;
        SharedPreferences.Editor editor = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE).edit();
    }

    @Override
    public int getCount() {
        return codePoints.size();
    }

    @Override
    public Object getItem(int i) {
        return codePoints.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.upb_row_item_sticker, null);
        }

        holder = new ViewHolder();
        holder.titleView = view.findViewById(R.id.tv_title);

        // The typeface is created from the asset file on every getView call, not cached.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/TAU_BHON.TTF");
        holder.titleView.setTypeface(typeface);

        // toChars yields one char for code points below 0x10000 and a surrogate pair above that;
        // for example, 0x1F600 gives a two-char string.
        holder.titleView.setText(new String(Character.toChars(codePoints.get(position))));


        view.setId(position);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds the same string from the clicked row's code point and commits it with
                // the cursor placed after it.
                int code = codePoints.get(view.getId());
                String s = new String(Character.toChars(code));
                SimpleIME.ic.commitText(s, 1);
            }
        });


        return view;
    }

    public static class ViewHolder {
        public TextView titleView;
    }


}
