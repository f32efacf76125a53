/*
 * Logs a failed blood oxygen request at info level and clears the caller's ref.
 */
package com.transsion.common.api

import com.transsion.common.bean.RemoteWatchBloodOxygenBean
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

fun handleBloodOxygenListFailure(
    message: String,
    list: Ref.ObjectRef<List<RemoteWatchBloodOxygenBean>?>
) {
    LogUtil.logInfo("getBloodOxygenList fail $message")
    // Null here differs from onBloodOxygenListEmpty's empty list, so readers can tell a failure
    // from having no data.
    list.element = null
}
