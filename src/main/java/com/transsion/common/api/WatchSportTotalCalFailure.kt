/*
 * Handles a failed total-calories request by logging the error text and setting the shared holder
 * to null, as the empty case does.
 */
package com.transsion.common.api

import com.transsion.common.bean.WatchSportCalBean
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

class WatchSportTotalCalFailure(private val data: Ref.ObjectRef<WatchSportCalBean?>) {
    operator fun invoke(it: String) {
        LogUtil.logInfo("getBloodOxygenList fail $it")
        data.element = null
    }
}
