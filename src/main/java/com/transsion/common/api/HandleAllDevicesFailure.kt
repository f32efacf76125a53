/*
 * Logs a failed device request as an error and clears the caller's ref.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import kotlin.jvm.internal.Ref

fun handleAllDevicesFailure(
    message: String,
    list: Ref.ObjectRef<List<HealthDeviceOnlineEntity>?>
) {
    LogUtil.logError("request fail:$message")
    // Null, not an empty list, is what marks failure for whoever reads the ref.
    list.element = null
}
