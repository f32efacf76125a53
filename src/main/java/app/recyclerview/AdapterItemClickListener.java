/*
 * Click handler created for each bound row. On a click it passes the row view, the position and
 * adapter.getItemId(position) to the adapter's OnItemClickListener. The AdapterView argument is
 * null.
 */
package app.recyclerview;

import android.view.View;
import android.widget.AdapterView;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final BaseListAdapter adapter;
    public final View itemView;
    public final Object item;
    public final int position;

    public AdapterItemClickListener(BaseListAdapter adapter, View view, Object item, int position) {
        this.adapter = adapter;
        this.itemView = view;
        this.item = item;
        this.position = position;
    }
    @Override
    public final void onClick(View view) {
        // Read at click time, so a listener set after binding still receives clicks; the position
        // is the one captured when the row was bound.
        AdapterView.OnItemClickListener itemClickListener = adapter.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(null, itemView, position, adapter.getItemId(position));
        }

    }
}
