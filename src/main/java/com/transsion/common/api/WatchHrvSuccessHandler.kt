package com.transsion.common.api

import com.transsion.common.bean.PageBean
import com.transsion.common.bean.WatchHrvItem
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

private class WatchHrvSuccessHandler(
    private val hrvEntities: Ref.ObjectRef<MutableList<WatchHrvItem>?>
) {

    /**
     * Appends HRV items from each successful response page into the shared holder and creates the
     * list on first use.
     */
    suspend operator fun invoke(bean: PageBean<WatchHrvItem>?) {
        LogUtil.logInfo("getWatchHrvData, success, data: $bean")
        val entities = bean?.list
        // A null bean or null list leaves the holder untouched, so it can stay null.
        if (entities != null) {
            if (hrvEntities.element == null) {
                hrvEntities.element = mutableListOf()
            }
            // The list grows across calls, so pages of 3 and then 2 items leave 5.
            hrvEntities.element!!.addAll(entities)
        }
    }

}
