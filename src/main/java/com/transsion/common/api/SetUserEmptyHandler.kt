/*
 * Handles an empty set-user response by logging it and marking the shared result false.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

class SetUserEmptyHandler(val result: Ref.BooleanRef) :
    suspend () -> Unit {

    override suspend fun invoke() {
        LogUtil.logError("request onDataEmpty")
        // The caller reads false here the same way as after a failure.
        result.element = false
    }
}
