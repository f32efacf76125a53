/*
 * Completes a dial bin transfer. It reports 100 percent progress, then records a bin dial,
 * carrying the autoConnect flag, as the current dial and sends it as the selected dial.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPWatchFaceInfo
import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import kotlinx.coroutines.delay

internal suspend fun CrpWatchConnection.setDialBinOnTransCompleted(platform: CRPWatchFaceInfo.WacthFaceType) {
    getDeviceManager()?.transDialProgressState(
        DeviceUploadDialEntity.DeviceUploadDialProgressEntity(
            mac = address,
            progress = 100
        )
    )

    if (platform == CRPWatchFaceInfo.WacthFaceType.JIELI) {
        // Watch face id 8 is sent only for the JIELI platform.
        bleConnection?.sendWatchFaceId(8)
    }

    // The 100 ms pause comes before the bin dial is selected.
    delay(100)
    WatchDialEntity(
        "dial_type_bin", 0, autoConnect
    ).also {
        watchDial = it
        getDeviceManager()?.sendSelectDial(it)
    }
}
