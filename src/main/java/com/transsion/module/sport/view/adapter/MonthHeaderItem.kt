package com.transsion.module.sport.view.adapter

import app.provider.a_2
import app.provider.b_2
import java.util.Date

/**
 * Groups one month's records under a header; subItems may be null.
 */
class MonthHeaderItem(
    val date: Date, subItems: ArrayList<b_2>?
) : a_2() {

    val subItemData: List<b_2>? = subItems

    init {
        a = false
    }

    override fun a(): List<b_2>? = subItemData

    /**
     * Headers with the same year and month are equal regardless of day or time of day.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is MonthHeaderItem) {
            other.date.year == date.year && other.date.month == date.month
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return date.hashCode()
    }
}
