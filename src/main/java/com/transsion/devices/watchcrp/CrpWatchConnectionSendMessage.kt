/*
 * Sends a message of the given type to the watch. If the firmware version code is still unknown,
 * it is first read from a stored record or, failing that, queried from the device, because the
 * version goes into the outgoing message info.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPMessageInfo
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.CoroutineScope

/**
 * 发送消息到手表，固件版本号未知时先获取版本号
 */
internal suspend fun CrpWatchConnection.sendMessageAsync(
    scope: CoroutineScope,
    message: String, type: Int
) {
    // Zero means the version is not yet known; a nonzero cached value skips both lookups.
    if (firmwareVersionCode == 0) {
        val versionInfo = DataStoreUtil.output(application, "firmware_version_code", "")
        LogUtil.logDebug("$logTag#sendMessage, versionInfo: $versionInfo")
        if (versionInfo.isNotEmpty() && versionInfo.contains("-")) {
            val versionInfoArray = versionInfo.split("-")
            // The stored record is used only if its first dash-separated part equals this watch's
            // address, so "X-42" gives 42 for address "X".
            if (versionInfoArray.size >= 2 && versionInfoArray[0] == address) {
                firmwareVersionCode = versionInfoArray[1].toInt()
            }
        }
        // Falls back to asking the device when no matching stored record was found.
        if (firmwareVersionCode == 0) {
            firmwareVersionCode = queryDeviceVersion(scope)
        }
    }
    // Nothing is sent when there is no BLE connection.
    bleConnection?.sendMessage(CRPMessageInfo(message, type, firmwareVersionCode, false, true))
}
