/*
 * Merges one response page into motionRecordList and advances the paging state. The last page
 * clears loop, and any other result, including a null response, increments pageNum.
 */
package com.transsion.common.api

import com.transsion.common.bean.MotionRecordRemoteEntity
import com.transsion.common.bean.PageBean
import kotlin.jvm.internal.Ref

suspend fun handleTotalMonthRunPage(
    respBean: PageBean<MotionRecordRemoteEntity>?,
    loop: Ref.BooleanRef,
    pageNum: Ref.IntRef,
    motionRecordList: Ref.ObjectRef<MutableList<MotionRecordRemoteEntity>?>
) {
    if (respBean != null) {
        respBean.list?.let {
            // If the list holder is still null, this page's records are silently skipped.
            motionRecordList.element?.addAll(it)
        }
    }
    if (respBean != null && respBean.isLastPage) {
        loop.element = false
    } else {
        pageNum.element++


    }
}
