/*
 * Click listener for one holder and one group and child position; on click it passes those
 * positions to the adapter's OnItemActionListener, and it does nothing when none is set.
 */
package app.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemClickListener(
    val adapter: BaseRecyclerAdapter,
    val holder: RecyclerView.ViewHolder,
    val groupPosition: Int,
    val childPosition: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listener: OnItemActionListener? = adapter.onItemActionListener
        if (listener != null) {
            // The holder must be a CachedViewHolder
            holder as CachedViewHolder
            listener.onItemClick(adapter, groupPosition, childPosition)
        }
    }
}
