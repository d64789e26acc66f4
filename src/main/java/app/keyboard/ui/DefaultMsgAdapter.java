/*
 * Lists canned text messages in a ListView and types the tapped one into the current input field
 * through SimpleIME.ic. Each getView stores the row position as the view id so the click handler
 * can look the text up again.
 */
package app.keyboard.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltarel.light.key.board.R;
import com.meltarel.light.key.board.SimpleIME;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class DefaultMsgAdapter extends BaseAdapter {
    public ArrayList<String> texts;
    public Context context;
    public ViewHolder holder;

    public DefaultMsgAdapter(Context context, ArrayList<Integer> ids, ArrayList<String> texts) {
        this.context = context;
        this.texts = texts;
    }

    @Override
    public int getCount() {
        return texts.size();
    }

    @Override
    public Object getItem(int i) {
        return texts.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row is reused as it is; only a null convertView is inflated, with no parent,
        // from raw_item_default_msg.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.raw_item_default_msg, null);
        }

        holder = new ViewHolder();
        holder.titleView = view.findViewById(R.id.tv_title);

        holder.titleView.setText(texts.get(position));

        // Reset on every call because a recycled row may have shown another position; the click
        // handler reads this id to index texts.
        view.setId(position);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the text up by the clicked row's id, then commits it with cursor position
                // 1, which leaves the cursor just after the inserted text.
                String message = texts.get(view.getId());
                // Assumes SimpleIME.ic is set, meaning the keyboard is bound
                // to an input field.
                SimpleIME.ic.commitText(message, 1);
            }
        });


        return view;
    }

    public static class ViewHolder {
        public TextView titleView;
    }


}
