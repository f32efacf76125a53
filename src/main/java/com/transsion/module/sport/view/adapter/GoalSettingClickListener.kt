/*
 * Handles a tap on a goal card by moving the adapter's selection to that row and passing its entry
 * to onItemClick.
 */
package com.transsion.module.sport.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class GoalSettingClickListener(val parent: ViewGroup, val adapter: GoalSettingAdapter) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val recyclerView = parent as RecyclerView
        val position = recyclerView.getChildAdapterPosition(view)
        adapter.selectedPosition = position
        adapter.notifyItemChanged(position)
        // The old row is refreshed before lastSelectedPosition is overwritten, so it redraws
        // unselected.
        adapter.notifyItemChanged(adapter.lastSelectedPosition)
        adapter.lastSelectedPosition = adapter.selectedPosition
        val data = adapter.items[position]
        adapter.onItemClick(data)
    }
}
