package com.transsion.common.api

import com.transsion.common.bean.MotionRecordWalkRemoteEntity
import com.transsion.common.bean.PageBean
import kotlin.jvm.internal.Ref

// Collects one page of records and either stops on the last page or moves to the next one.
internal suspend fun handleTotalMonthWalkingPage(
    bean: PageBean<MotionRecordWalkRemoteEntity>?,
    loop: Ref.BooleanRef, pageNumber: Ref.IntRef,
    motionRecordList: Ref.ObjectRef<MutableList<MotionRecordWalkRemoteEntity>?>
) {
    val list = bean?.list
    if (bean != null && list != null) {
        // Skipped once a failure has set the list to null.
        motionRecordList.element?.addAll(list)
    }
    // A null bean is not treated as the last page, so the page number advances instead.
    if (bean != null && bean.isLastPage) {
        loop.element = false
    } else {
        pageNumber.element++
    }
}
