/*
 * Handles an empty total-calories result by logging and resetting the shared holder to null,
 * dropping any earlier value.
 */
package com.transsion.common.api

import com.transsion.common.bean.WatchSportCalBean
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

class WatchSportTotalCalEmpty(private val data: Ref.ObjectRef<WatchSportCalBean?>) {
    operator fun invoke() {
        LogUtil.logInfo("getBloodOxygenList data empty")
        data.element = null
    }
}
