/*
 * Lists saved status texts in a ListView, each row with edit and delete icons backed by the
 * category table. Edit opens a dialog whose buttons go to UpdateStatusListener and
 * CancelClickListener. Delete removes the table row by cat_id, then drops the same position from
 * ActivityLauncher's name and id lists and refreshes the adapters there and in AddStatus. The
 * database helper is static so UpdateStatusListener can reach it through the class.
 */
package app.keyboard.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.keyboard.db.DbHelper;
import app.keyboard.theme.util.ActivityLauncher;

import com.meltarel.light.key.board.AddStatus;
import com.meltarel.light.key.board.R;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class StatusAdapter extends BaseAdapter {
    public ArrayList<String> statuses;
    public Context context;
    public ViewHolder holder;
    /**
     * Shared by all instances and replaced by each constructor, so the helper of the most recently
     * built adapter is the one in use.
     */
    public static DbHelper dbHelper;
    /**
     * cat_id values parallel to statuses: ids.get(i) is the database key of the text at position
     * i.
     */
    public ArrayList<Integer> ids;

    public StatusAdapter(Context context, ArrayList<Integer> ids,  ArrayList<String> statuses) {
        this.context = context;
        this.statuses = statuses;
        this.ids = ids;

        dbHelper = new DbHelper(context);
    }


    @Override
    public int getCount() {
        return statuses.size();
    }

    @Override
    public Object getItem(int i) {
        return statuses.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.raw_item_add_status, null);
        }

        holder = new ViewHolder();
        holder.titleView = view.findViewById(R.id.tv_title);
        holder.updateIcon = view.findViewById(R.id.iv_update);
        holder.deleteIcon = view.findViewById(R.id.iv_delete);

        holder.titleView.setText(statuses.get(position));

        view.setId(position);

        holder.updateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when the row is bound; the listeners are set again on every
                // getView, so a recycled row gets its current position.
                final int statusId = ids.get(position);

                final Dialog dialog = new Dialog(context);

                // Must come before setContentView, because Android only accepts window features
                // requested before the content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.dialog_update_status);

                dialog.setTitle("Pick Background Image");

                final EditText input = dialog.findViewById(R.id.edt_status);

                Button yes = dialog.findViewById(R.id.yes);
                // The captured id and position travel with the listener, which updates the table
                // and the list entry at that place.
                yes.setOnClickListener(new UpdateStatusListener(StatusAdapter.this, dialog, input, statusId, position));

                Button no = dialog.findViewById(R.id.no);
                no.setOnClickListener(new CancelClickListener(StatusAdapter.this, dialog));

                dialog.show();


            }
        });

        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // delete returns the number of rows removed, so the lists change only when a
                // matching cat_id existed.
                boolean deleted = dbHelper.getWritableDatabase().delete("category", "cat_id=" + ids.get(position), null) > 0;
                if (deleted) {
                    Toast.makeText(context, "Delete " + statuses.get(position) + " Successfully.", Toast.LENGTH_SHORT).show();
                    // Removes from ActivityLauncher.categoryNames, the list AddStatus hands this
                    // adapter as statuses, and the id at the same place, so the two stay in step.
                    ActivityLauncher.categoryNames.remove(position);
                    // remove with an int argument removes by index, not by Integer value, which
                    // keeps the ids aligned with the names.
                    ActivityLauncher.categoryIds.remove(position);
                    if (ActivityLauncher.categoryAdapter != null) {
                        ActivityLauncher.categoryAdapter.notifyDataSetChanged();
                    }
                    AddStatus.statusAdapter.notifyDataSetChanged();
                }
            }
        });


        return view;
    }

    public static class ViewHolder {
        public TextView titleView;
        public ImageView updateIcon, deleteIcon;

    }


}
