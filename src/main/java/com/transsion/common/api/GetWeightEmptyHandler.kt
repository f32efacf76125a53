/*
 * Handles an empty weight response by logging it and clearing the shared loop flag.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

class GetWeightEmptyHandler(val loop: Ref.BooleanRef) :
    suspend () -> Unit {

    override suspend fun invoke() {
        LogUtil.logError("request onDataEmpty")
        // Whoever keeps reading this flag stops, even though no page arrived.
        loop.element = false
    }
}
