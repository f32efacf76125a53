/*
 * Stores the fetched device list in the caller's ref, then logs the whole list at debug level.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import kotlin.jvm.internal.Ref

suspend fun storeAllDevices(
    list: List<HealthDeviceOnlineEntity>,
    result: Ref.ObjectRef<List<HealthDeviceOnlineEntity>?>
) {
    // The ref is set before logging, so the result is stored even if logging throws.
    result.element = list
    LogUtil.logDebug("get all devices: $list")
}
