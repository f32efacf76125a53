/*
 * Shows a list of string-resource titles as selectable rows, marking one fixed position as
 * selected and passing taps to a callback. Each row gets a state-list background so pressed and
 * selected rows share one color and all others use another. Clicks go through ItemClickListener,
 * which turns the tapped row view back into an adapter position and calls onItemClick with it.
 */
package com.transsion.module.sport.view.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.transsion.module.sport.R
import sport.databinding.SportBaseBinding as SportItemGoalTypeBinding

class GoalTypeAdapter(
    val arrayTitles: IntArray,
    private val selectedPosition: Int,
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<GoalTypeAdapter.GoalTypeViewHolder>() {
    /**
     * Assigned from the parent in onCreateViewHolder; holders are always created there before they
     * are bound, so it is set before onBindViewHolder reads it.
     */
    lateinit var mContext: Context

    class GoalTypeViewHolder(item: SportItemGoalTypeBinding) :
        RecyclerView.ViewHolder(item.getRoot())

    override fun getItemCount(): Int {
        return arrayTitles.size
    }

    override fun onBindViewHolder(holder: GoalTypeViewHolder, position: Int) {
        // The inflated root is cast to TextView, so the item layout's root must be one.
        val tv = holder.itemView as TextView
        tv.text = mContext.getString(arrayTitles[position])
        // The selected position is fixed at construction, so only that one row ever shows the
        // selected state.
        holder.itemView.isSelected = selectedPosition == position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GoalTypeViewHolder {
        mContext = parent.context
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = SportItemGoalTypeBinding.inflate(layoutInflater, parent, false)
        // The first matching state wins, so pressed and selected are listed before the empty state
        // set, which matches every state.
        val drawable = StateListDrawable()
        drawable.addState(
            intArrayOf(android.R.attr.state_pressed),
            ColorDrawable(mContext.getColor(R.color.sport_color_0C000_444))
        )
        drawable.addState(
            intArrayOf(android.R.attr.state_selected),
            ColorDrawable(mContext.getColor(R.color.sport_color_0C000_444))
        )
        drawable.addState(
            intArrayOf(),
            ColorDrawable(mContext.getColor(R.color.sport_color_fff_00000))
        )
        binding.root.setBackgroundDrawable(drawable)
        // One listener per created holder; it looks up the position at click time, so recycled
        // rows still report their current position.
        binding.root.setOnClickListener(ItemClickListener(parent, this))

        return GoalTypeViewHolder(binding)
    }
}
