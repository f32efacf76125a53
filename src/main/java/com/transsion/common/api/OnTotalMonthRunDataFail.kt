/*
 * Failure handler for paged monthly run-record loading; it holds the same list and loop-flag
 * references as the caller's paging loop.
 */
package com.transsion.common.api

import com.transsion.common.bean.MotionRecordRemoteEntity
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

// Request failure: discards the collected records and stops paging.
internal class OnTotalMonthRunDataFail(
    private val motionRecordList: Ref.ObjectRef<MutableList<MotionRecordRemoteEntity>?>,
    private val loop: Ref.BooleanRef
) : (String) -> Unit {
    override fun invoke(msg: String) {
        LogUtil.logError("request fail:$msg")
        // Setting null rather than clearing leaves the caller with no list instead of a partial
        // one.
        motionRecordList.element = null
        loop.element = false
    }
}
