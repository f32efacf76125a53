package com.transsion.watchute

import aw.UserInfo
import ble.protocol.WatchCommandSender

/**
 * Sends the whole UserInfo, not just the goal; does nothing when no device is connected.
 */
suspend fun sendStepGoal(goalParameter: UserInfo) {
    (WatchUteConnection.uteDevice() as WatchCommandSender?)?.setUserInfo(goalParameter)
}
