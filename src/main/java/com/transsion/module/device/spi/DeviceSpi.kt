/*
 * Opens the scan screen but ignores calls within 1500 ms of the last accepted one. The timestamp
 * lives in the companion object, so all instances share it.
 */
package com.transsion.module.device.spi

import android.content.Context
import android.os.SystemClock
import com.transsion.module.device.view.activity.DeviceScanActivity
import com.transsion.spi.device.IDeviceSpi

class DeviceSpi : IDeviceSpi {
    override fun startScanActivity(context: Context, scanMoudle: String, flag: Boolean) {
        // 1.5秒内不重复启动
        if (SystemClock.elapsedRealtime() - lastScanStartTime > 1500) {
            // The time comes from elapsedRealtime, so wall-clock changes don't affect the window.
            lastScanStartTime = SystemClock.elapsedRealtime()
            val perms = DeviceScanActivity.requiredPermissions
            context.startActivity(
                DeviceScanActivity.IntentBuilder.newIntent(
                    context, scanMoudle, flag
                )
            )
        }
    }

    companion object {
        private var lastScanStartTime: Long = 0
    }
}
