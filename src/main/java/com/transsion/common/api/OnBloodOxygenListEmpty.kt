/*
 * Logs an empty blood oxygen response at info level.
 */
package com.transsion.common.api

import com.transsion.common.bean.RemoteWatchBloodOxygenBean
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

suspend fun onBloodOxygenListEmpty(result: Ref.ObjectRef<List<RemoteWatchBloodOxygenBean>?>) {
    LogUtil.logInfo("getBloodOxygenList data empty")
    // An empty list rather than null, so callers can tell "no readings" apart from a failed
    // request.
    result.element = emptyList()
}
