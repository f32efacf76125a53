/*
 * Adds one page of sleep records to a shared mutable list and, while the server reports more
 * pages, fetches the following page and adds it too.
 */
package com.transsion.common.api

import com.transsion.common.bean.PageBean
import com.transsion.common.bean.WatchSleepItem
import kotlin.jvm.internal.Ref

internal suspend fun appendSleepPage(
    bean: PageBean<WatchSleepItem>?,
    dateStr: String,
    pageNumber: Int,
    pageSize: Int,
    watchSleepItemList: Ref.ObjectRef<MutableList<WatchSleepItem>>
) {
    // A null bean or list adds nothing.
    bean?.list?.let {
        watchSleepItemList.element.addAll(it)
    }
    // more pages available: fetch the next one and append its items
    if (bean != null && bean.total > 0 && !bean.isLastPage) {
        // Only pageNumber + 1 is requested here, for example page 3 after page 2, and a null
        // result adds nothing.
        val recordList =
            UserRepository.getSleep(dateStr, pageNumber + 1, pageSize)
        watchSleepItemList.element.addAll(recordList.orEmpty())
    }
}
