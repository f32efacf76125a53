/*
 * Handles an empty step response by logging it and setting the shared loop flag to false.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

class UserRepositoryGetStep4(
    private val loop: Ref.BooleanRef
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        LogUtil.logError("request onDataEmpty")
        loop.element = false
    }

}
