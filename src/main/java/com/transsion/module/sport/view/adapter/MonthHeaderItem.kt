/*
 * Expandable list node for one calendar month, holding that month's records as its child nodes. It
 * always starts collapsed. Equality and hashing use only the year and month of date, so two
 * headers for the same month compare equal whatever their children.
 */
package com.transsion.module.sport.view.adapter

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import java.util.Date

class MonthHeaderItem(
    val date: Date, subItems: ArrayList<BaseNode>?
) : BaseExpandNode() {

    val subItemData: List<BaseNode>? = subItems

    init {
        isExpanded = false
    }

    override val childNode: MutableList<BaseNode>? = subItems

    override fun equals(other: Any?): Boolean {
        return if (other is MonthHeaderItem) {
            other.date.year == date.year && other.date.month == date.month
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return date.year * 31 + date.month
    }
}
