/*
 * Makes the activity's cloud item list single-select. A tap marks the tapped position as selected,
 * clears every other item, and then asks the adapter to redraw.
 */
package app.clear.listener;

import android.view.View;
import android.widget.AdapterView;

import app.account.ui.CloudItemAdapter;

import com.transsion.xuanniao.account.center.view.ClearDataActivity;

public final class ClearDataItemClickListener implements AdapterView.OnItemClickListener {
    public final ClearDataActivity activity;

    public ClearDataItemClickListener(ClearDataActivity clearDataActivity) {
        this.activity = clearDataActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CloudItemAdapter clearDataItemAdapter = this.activity.adapter;
        for (int index = 0; index < clearDataItemAdapter.items.size(); index++) {
            // Every item is assigned on each tap, so exactly one item stays selected even if a
            // different one was selected before.
            clearDataItemAdapter.items.get(index).select = index == position;
        }
        clearDataItemAdapter.notifyDataSetChanged();
    }
}
