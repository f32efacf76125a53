/*
 * Backs a list of CloudItem rows, each shown as a label and a checkbox. Ticking a box writes the
 * new state straight into that row's CloudItem, so the items list is the only record of the
 * selection. getSelectedItems and getUnselectedCategories later read that state back as arrays of
 * categories.
 */
package app.account.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.CloudItem;

import java.util.ArrayList;
import java.util.List;

public final class CloudItemAdapter extends BaseAdapter {
    public final Context context;
    /**
     * The list is shared with the caller and changed in place by the checkbox listeners. A null
     * list shows as empty in getCount.
     */
    public final ArrayList<CloudItem> items;

    /**
     * Caches the two child views in the row's tag so that recycled rows skip findViewById.
     */
    public final class ViewHolder {
        public CheckBox checkBox;
        public TextView label;
    }

    public CloudItemAdapter(Context context, ArrayList<CloudItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With a list present, an out-of-range position throws, as ArrayList.get does.
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated without a parent, so its layout params come from the ListView
            // when it is attached.
            convertView = LayoutInflater.from(context).inflate(R.layout.xn_item_cloud, null, false);
            final ViewHolder holder = new ViewHolder();
            holder.checkBox = convertView.findViewById(R.id.selectCheck);
            holder.label = convertView.findViewById(R.id.label);
            convertView.setTag(holder);
        }
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.label.setText(items.get(position).resId);
        // A recycled view still carries the listener of its previous row
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(items.get(position).select);
        // The position is stored on the checkbox so that the listener finds its row even after the
        // view is reused for another position.
        holder.checkBox.setTag(position);
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The tag is read back as text and parsed, so it must hold the integer set just
                // above.
                int index = Integer.parseInt(String.valueOf(buttonView.getTag()));
                items.get(index).select = isChecked;
            }
        });
        return convertView;
    }

    /** Returns the category of every checked item, in list order; none checked (or no list) gives an empty array. */
    public int[] getSelectedItems() {
        final List<Integer> selected = new ArrayList<>();
        for (int i = 0; items != null && i < items.size(); i ++) {
            if (items.get(i).select) {
                selected.add(items.get(i).category);
            }
        }
        final int[] ret = new int[selected.size()];
        for (int i = 0; i < selected.size(); i ++) {
            ret[i] = selected.get(i);
        }
        return ret;
    }

    /**
     * Returns the categories of unchecked items in list order and needs a non-null items list. For
     * example, categories 3, 5 and 7 with only 5 unchecked give [5], and getSelectedItems then
     * gives [3, 7].
     */
    public int[] getUnselectedCategories() {
        final List<CloudItem> unselect = new ArrayList<>();
        for (int i = 0; i < items.size(); i ++) {
            if (!items.get(i).select) {
                unselect.add(items.get(i));
            }
        }
        final int[] ret = new int[unselect.size()];
        for (int i = 0; i < unselect.size(); i ++) {
            ret[i] = unselect.get(i).category;
        }
        return ret;
    }
}
