/*
 * Lists languages in a ListView with a check icon and a switch that reflect a parallel selected
 * list, where 1 means chosen and any other value means not. Tapping a row flips that entry in
 * place and asks Languages.adapter to redraw. The caller's list sees the change because the
 * constructor keeps the reference it was given.
 */
package app.keyboard.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.meltarel.light.key.board.Languages;
import com.meltarel.light.key.board.R;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class LanguageAdapter extends BaseAdapter {
    public ArrayList<String> names;
    /**
     * Must be at least as long as names; getView indexes it by the same position.
     */
    public ArrayList<Integer> selected;

    public Context context;
    public ViewHolder holder;

    public LanguageAdapter(Context context, ArrayList<Integer> ids, ArrayList<String> names, ArrayList<Integer> selected) {
        this.context = context;
        this.names = names;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int i) {
        return names.get(i);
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

        holder = new ViewHolder();
        holder.titleView = view.findViewById(R.id.tv_title);
        holder.toggle = view.findViewById(R.id.switchView);
        holder.checkIcon = view.findViewById(R.id.iv_lang_selected);

        holder.titleView.setText(names.get(position));

        view.setId(position);

        // Both widgets are set from the same value on every bind, so a recycled row never keeps a
        // previous row's state.
        if (selected.get(position) == 1) {
            holder.checkIcon.setImageResource(R.mipmap.iv_c_check);
            holder.toggle.setChecked(true);
        } else {
            holder.checkIcon.setImageResource(R.mipmap.iv_c_uncheck);
            holder.toggle.setChecked(false);
        }

        // With clicks disabled on the switch, the row click below is what changes the value; the
        // setChecked calls above still move the switch.
        holder.toggle.setClickable(false);
        holder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = view.getId();

                // Toggles between 1 and 0; for example, selected [1, 0] becomes [1, 1] after
                // tapping row 1, and a value such as 2 counts as unselected and becomes 1.
                if (selected.get(pos) == 1) {
                    selected.set(pos, 0);
                } else {
                    selected.set(pos, 1);
                }
                Languages.adapter.notifyDataSetChanged();
            }
        });

        return view;
    }

    public static class ViewHolder {
        public ImageView checkIcon;
        public TextView titleView;
        public Switch toggle;
    }

}
