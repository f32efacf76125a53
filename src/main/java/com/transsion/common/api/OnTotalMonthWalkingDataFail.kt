/*
 * Failure handler for paged monthly walking-record loading; it holds the same list and loop-flag
 * references as the caller's paging loop.
 */
package com.transsion.common.api

import com.transsion.common.bean.MotionRecordWalkRemoteEntity
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

// Request failure: discards the collected records and stops paging.
internal class OnTotalMonthWalkingDataFail(
    private val motionRecordList: Ref.ObjectRef<MutableList<MotionRecordWalkRemoteEntity>?>,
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
