/*
 * Node provider for view type 0, the month header rows. It inflates the header layout with data
 * binding and binds the MonthHeaderItem to it. Each bind attaches a fresh
 * ExpandToggleClickListener that expands or collapses the header and then forwards its position to
 * onToggle.
 */
package com.transsion.module.sport.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.module.sport.R
import sport.databinding.AbstractItemBinding as SportItemMotionListHeaderBinding

/**
 * onToggle receives the header's adapter position after its children have been inserted or
 * removed.
 */
class SportHeaderProvider(val onToggle: (Int) -> Unit) : BaseNodeProvider() {

    val itemType: Int = 0

    override val layoutId: Int = R.layout.sport_item_motion_list_header

    override val itemViewType: Int get() = itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = DataBindingUtil
            .inflate<SportItemMotionListHeaderBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
        return HeaderViewHolder(binding)
    }

    /**
     * Assumes the holder came from onCreateViewHolder above and the item is a MonthHeaderItem; any
     * other type makes the casts throw. The listener reads the position only at click time, so
     * recycled holders still report the right row.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val binding = (helper as HeaderViewHolder).binding
        binding.root.setOnClickListener(ExpandToggleClickListener(helper, this))
        binding.adapterItem = (item as MonthHeaderItem)
    }

    class HeaderViewHolder(val binding: SportItemMotionListHeaderBinding) :
        BaseViewHolder(binding.root)

}
