/*
 * Relays contact-sync callbacks to the device manager as upload-progress entities tagged with the
 * device MAC. Status 0 reports progress 0. Statuses 1 and 2 report 100 or -1 and then cancel the
 * job handed in at construction. Progress callbacks are forwarded as they come.
 */
package com.transsion.watchute

import app.ble.callback.ContactsSyncListener as ContactsSyncCallback
import logging.LogFormatter
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.bean.DeviceUploadContactProcessEntity
import kotlinx.coroutines.Job

class ContactsSyncListener(job: Job) : ContactsSyncCallback {
    @JvmField
    val job: Job = job

    override fun onContactsSyncStatus(state: Int) {
        LogFormatter.log("onContactsSyncStatus ", state, LogUtil)
        when (state) {
            0 -> {
                WatchUteConnection.deviceManagerSpi()?.sendContactUploadState(
                    DeviceUploadContactProcessEntity(
                        WatchUteConnection.deviceMac(),
                        0
                    )
                )
            }

            1, 2 -> {
                // State 1 maps to 100 and state 2 to -1, so the receiver can tell the two ending
                // states apart.
                val progress: Int = if (state == 1) 100 else -1
                WatchUteConnection.deviceManagerSpi()?.sendContactUploadState(
                    DeviceUploadContactProcessEntity(WatchUteConnection.deviceMac(), progress)
                )
                // Cancels the job passed in, so whatever waits on it stops once state 1 or 2
                // arrives; state 0 and unknown states leave it running.
                job.cancel(null)
            }

            else -> {
                // Any other state value is only logged.
                LogUtil.logDebug("WatchUteConnection, setContactsSyncListener()")
            }
        }
    }

    override fun onContactsSyncProgress(progress: Int) {
        // Progress values pass through unchanged, with no range check.
        WatchUteConnection.deviceManagerSpi()?.sendContactUploadState(
            DeviceUploadContactProcessEntity(
                WatchUteConnection.deviceMac(),
                progress
            )
        )
    }
}
