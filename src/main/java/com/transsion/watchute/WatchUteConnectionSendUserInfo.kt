package com.transsion.watchute

import aw.UserInfo
import ble.protocol.WatchCommandSender
import com.transsion.common.utils.LogUtil

/**
 * Logs the body metrics, then sends them; this is a no-op without a connected device.
 */
suspend fun sendUserInfo(goalParameter: UserInfo) {
    LogUtil.logInfo("WatchUteConnection, weight: ${goalParameter.weight}, height: ${goalParameter.height}, uteGender: ${goalParameter.gender}, age: ${goalParameter.age}")
    (WatchUteConnection.uteDevice() as WatchCommandSender?)?.setUserInfo(goalParameter)
}
