/*
 * Handles a failed brand device request by logging the message and clearing the caller's shared
 * result holder.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import kotlin.jvm.internal.Ref

fun onBrandDevicesFailed(
    it: String,
    brandDeviceList: Ref.ObjectRef<List<HealthDeviceOnlineEntity>?>
) {
    LogUtil.logError("request fail:$it")
    brandDeviceList.element = null
}
