package com.transsion.common.api

import com.transsion.common.bean.PageBean
import com.transsion.common.bean.WatchPressureItem
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

private class WatchPressSuccessHandler(
    private val pressEntities: Ref.ObjectRef<MutableList<WatchPressureItem>?>
) {

    /**
     * Collects pressure items from each successful response page into the shared holder and
     * creates the list the first time.
     */
    suspend operator fun invoke(bean: PageBean<WatchPressureItem>?) {
        LogUtil.logInfo("getWatchPressData, success, data: $bean")
        val entities = bean?.list
        // A null bean or null list skips the update, so the holder may remain null.
        if (entities != null) {
            if (pressEntities.element == null) {
                pressEntities.element = mutableListOf()
            }
            // The list accumulates across calls, so pages of 4 and then 1 items leave 5.
            pressEntities.element!!.addAll(entities)
        }
    }

}
