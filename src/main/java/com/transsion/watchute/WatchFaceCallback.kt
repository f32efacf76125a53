/*
 * Relays watch-face transfer events from the BLE listener as dial-upload entities, each stamped
 * with WatchUteConnection.timeFormat(), to the object returned by
 * WatchUteConnection.displayTime(). Status codes become start, complete or error entities, and
 * progress values pass through unchanged. On status 2 it first asks
 * WatchUteConnection.temperatureFormat() to send the file for watchFaceId, and it reports a start
 * only if that call returns true.
 */
package com.transsion.watchute

import app.ble.callback.WatchFaceListener
import com.transsion.common.api.IntLogHelper
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity

class WatchFaceCallback(val watchFaceId: String) : WatchFaceListener {
    override fun onWatchFaceStatus(state: Int) {
        IntLogHelper.logDebug("WatchUteConnection#onWatchFaceCustomStatus state:", state, LogUtil)
        // Status codes not listed here, such as 1 or 4, produce no entity at all.
        when (state) {
            //表盘传输失败
            3 -> {
                WatchUteConnection.displayTime()?.transDialProgressState(
                    DeviceUploadDialEntity.DeviceUploadDialErrorEntity(WatchUteConnection.timeFormat())
                )
            }

            //表盘传输完成
            5 -> {
                WatchUteConnection.displayTime()?.transDialProgressState(
                    DeviceUploadDialEntity.DeviceUploadDialCompleteEntity(WatchUteConnection.timeFormat())
                )
            }

            // Codes 6 and 7 are reported in the same way as code 3, as an error entity.
            6, 7 -> {
                WatchUteConnection.displayTime()?.transDialProgressState(
                    DeviceUploadDialEntity.DeviceUploadDialErrorEntity(WatchUteConnection.timeFormat())
                )
            }

            //根据表盘id开始传输表盘
            2 -> {
                val sendFileData = WatchUteConnection.temperatureFormat()?.sendFileData(watchFaceId)
                // A null result, when temperatureFormat() returns nothing, counts as a failure
                // just as false does.
                if (sendFileData != true) {
                    WatchUteConnection.displayTime()?.transDialProgressState(
                        DeviceUploadDialEntity.DeviceUploadDialErrorEntity(WatchUteConnection.timeFormat())
                    )
                    // Returning here keeps the start entity from following the error entity.
                    return
                }
                WatchUteConnection.displayTime()?.transDialProgressState(
                    DeviceUploadDialEntity.DeviceUploadDialStartEntity(WatchUteConnection.timeFormat())
                )
            }
        }
    }

    override fun onWatchFaceProgress(progress: Int) {
        IntLogHelper.logDebug("WatchUteConnection#onWatchFaceCustomProgress progress:", progress, LogUtil)
        WatchUteConnection.displayTime()?.transDialProgressState(
            DeviceUploadDialEntity.DeviceUploadDialProgressEntity(
                WatchUteConnection.timeFormat(),
                progress
            )
        )
    }
}
