/*
 * Maps a clicked row view to its adapter position in the parent RecyclerView and forwards it to
 * the adapter's callback.
 */
package com.transsion.module.sport.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemClickListener(
    private val parent: ViewGroup
    , private val adapter: GoalTypeAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        val position = (parent as RecyclerView).getChildAdapterPosition(view)
        adapter.onItemClick(position)
    }
}
