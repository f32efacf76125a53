/*
 * Sealed set of list updates the view can receive: an empty marker, a full replacement of month
 * headers, new records under one header, or a loading flag.
 */
package com.transsion.module.sport.viewmodel

import com.transsion.module.sport.base.SportChange
import com.transsion.module.sport.view.adapter.MonthHeaderItem
import com.transsion.module.sport.view.adapter.SportRecordItem

sealed class ListChange : SportChange {
    object Empty2 : ListChange()
    data class FullChange(val list: List<MonthHeaderItem>) : ListChange()
    data class ItemChange(val headNode: MonthHeaderItem, val newData: List<SportRecordItem>) :
        ListChange()

    data class Loading(val showLoading: Boolean) : ListChange()
}
