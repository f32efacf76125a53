package com.transsion.module.sport.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.provider.b_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.module.sport.R
import sport.databinding.SportItemMotionListHeaderBinding

class SportHeaderProvider(val onToggle: (Int) -> Unit) : g6.a_2<b_2>() {

    /**
     * Month headers use view type 0 and SportRecordProvider uses 1, so the two values must stay
     * distinct.
     */
    val itemType: Int = 0

    val layoutId: Int = R.layout.sport_item_motion_list_header

    override fun b(): Int = itemType

    override fun c(): Int = layoutId

    override fun d(parent: ViewGroup): BaseViewHolder {
        val binding = SportItemMotionListHeaderBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolder(binding)
    }

    override fun a(helper: BaseViewHolder, item: b_2) {
        val binding = (helper as HeaderViewHolder).binding
        // A new listener is attached on every bind, and it reads the holder's position only when
        // clicked.
        binding.root.setOnClickListener(ExpandToggleClickListener(helper, this))
        // Items reaching this provider must be MonthHeaderItem, otherwise the cast throws.
        binding.adapterItem = (item as MonthHeaderItem)
    }

    class HeaderViewHolder(val binding: SportItemMotionListHeaderBinding) :
        BaseViewHolder(binding.root)

}
