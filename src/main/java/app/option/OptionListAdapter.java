package app.option;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.transsion.xuanniao.account.model.data.OptionItem;

import java.util.List;

/** The user centre's option menu rows: each option's name (written: the menu listener names it). */
public final class OptionListAdapter extends BaseAdapter {
    public final Context context;
    public final List<OptionItem> options;

    public OptionListAdapter(Context context, List<OptionItem> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public int getCount() {
        return options == null ? 0 : options.size();
    }

    @Override
    public OptionItem getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(getItem(position).optionName);
        return view;
    }
}
