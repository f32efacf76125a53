/*
 * Handles a failed cycling request: it logs only the error text, then sets the shared record list
 * to null and the loop flag to false.
 */
package com.transsion.common.api

import com.transsion.common.bean.MotionRecordCyclingRemoteEntity
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

class UserRepositoryGetTotalMonthCyclingData5(
    private val motionRecordList: Ref.ObjectRef<MutableList<MotionRecordCyclingRemoteEntity>?>,
    private val loop: Ref.BooleanRef
) : Function1<String, Unit> {

    override fun invoke(error: String) {
        LogUtil.logError("request fail:$error")
        // Once set to null, later addAll calls in UserRepositoryGetTotalMonthCyclingData3 add
        // nothing.
        motionRecordList.element = null
        loop.element = false
    }

}
