/*
 * Sends the do-not-disturb flag to the watch as status 1 or 0; nothing is sent without a device.
 */
package com.transsion.watchute

import utedata.DoNotDisturbInfo

/**
 * Do-not-disturb state changed
 */
internal fun onNoDisturbChanged(noDisturb: Boolean) {
    val doNotDisturbInfo = DoNotDisturbInfo()
    doNotDisturbInfo.status = if (noDisturb) 1 else 0
    WatchUteConnection.uteDevice()?.setDoNotDisturb(doNotDisturbInfo)
}
