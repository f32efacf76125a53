/*
 * Handles taps on a month header row by expanding or collapsing that header node inside the list's
 * node adapter. It reads the tapped row's current position and flips the node's isExpanded flag.
 * It then inserts the node's children into the flat data list right after the header, or removes
 * them, and sends the matching RecyclerView change notifications. Last, it reports the header
 * position to the provider's onToggle callback.
 */
package com.transsion.module.sport.view.adapter

import android.view.View
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ExpandToggleClickListener(
    val holder: BaseViewHolder,
    val adapter: SportHeaderProvider
) : View.OnClickListener {

    override fun onClick(v: View) {
        val holder = holder as SportHeaderProvider.HeaderViewHolder
        val adapter = adapter
        // A negative position means the holder is not currently bound to a row, so the click is
        // dropped and onToggle is not called.
        if (holder.adapterPosition < 0) return
        // If the provider's adapter is not a BaseNodeAdapter, nothing is toggled, but onToggle
        // still runs below.
        val nodeAdapter = adapter.getAdapter() as? BaseNodeAdapter
        if (nodeAdapter != null) {
            val position = holder.adapterPosition
            val node = nodeAdapter.data[position]
            if (node is BaseExpandNode) {
                if (node.isExpanded) {
                    val item = nodeAdapter.data[position]
                    if (item is BaseExpandNode && item.isExpanded) {
                        item.isExpanded = false
                        if (item.childNode.isNullOrEmpty()) {
                            nodeAdapter.notifyItemChanged(position, null)
                        } else {
                            val subItems = item.childNode
                            val list = subItems!!
                            val subItemSize = list.size
                            // Children are matched through equals, so any element equal to a child
                            // is removed. The range notification below assumes those children sat
                            // in one block right after the header; for example, a header at 3 with
                            // 4 children clears rows 4 to 7.
                            nodeAdapter.data.removeAll(list)
                            nodeAdapter.notifyItemChanged(position, null)
                            nodeAdapter.notifyItemRangeRemoved(position + 1, subItemSize)
                        }
                    }
                } else {
                    val item = nodeAdapter.data[position]
                    if (item is BaseExpandNode && !item.isExpanded) {
                        item.isExpanded = true
                        if (item.childNode.isNullOrEmpty()) {
                            nodeAdapter.notifyItemChanged(position, null)
                        } else {
                            val subItems = item.childNode
                            val list = subItems!!
                            val subItemSize = list.size
                            // Children go directly after the header; for example, a header at
                            // position 3 with 4 children fills rows 4 to 7.
                            nodeAdapter.data.addAll(position + 1, list)
                            nodeAdapter.notifyItemChanged(position, null)
                            nodeAdapter.notifyItemRangeInserted(position + 1, subItemSize)
                        }
                    }
                }
            }
        }
        // Runs after the data change. The header's own position is unchanged because only rows
        // after it were added or removed.
        adapter.onToggle(holder.adapterPosition)
    }
}
