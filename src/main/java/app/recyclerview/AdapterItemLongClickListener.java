/*
 * Long-click handler attached when a holder enables long clicks. It stores the adapter and item
 * but always returns false, so the event is left unconsumed.
 */
package app.recyclerview;

import android.view.View;

public final class AdapterItemLongClickListener implements View.OnLongClickListener {
    public final BaseListAdapter adapter;
    public final Object item;
    public AdapterItemLongClickListener(BaseListAdapter adapter, View view, Object item, int position) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
