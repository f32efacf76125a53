/*
 * Stores a loaded brand device list, which may be null, in the caller's shared holder, then logs
 * it at debug level.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import kotlin.jvm.internal.Ref

fun onBrandDevicesLoaded(
    list: List<HealthDeviceOnlineEntity>?,
    brandDeviceList: Ref.ObjectRef<List<HealthDeviceOnlineEntity>?>
) {
    brandDeviceList.element = list
    LogUtil.logDebug("get getBrandDevices: $list")
}
