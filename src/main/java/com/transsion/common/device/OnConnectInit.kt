/*
 * Runs while the foreground flow is collected and sends the quick-reply entrance flag with the
 * current SMS permission on each foreground event.
 */
package com.transsion.common.device

import com.transsion.common.utils.LoginDetectUtil
import kotlinx.coroutines.flow.collectLatest

suspend fun BaseWearableDevice.observeForegroundForQuickReply() {
    LoginDetectUtil.foregroundState.collectLatest { foreground ->
        if (foreground) {
            device.sendShowQuickReplyEntrance(isSmsPermissionGranted())
        }
    }
}
