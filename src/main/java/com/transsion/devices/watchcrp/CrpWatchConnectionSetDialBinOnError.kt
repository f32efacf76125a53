/*
 * Handles a failed dial bin transfer. It reports the error state, deletes the stored dial records
 * for this address, and switches to the watch's built-in dial, but only if a bin dial was current.
 */
package com.transsion.devices.watchcrp

import com.transsion.common.db.HealthDataBase
import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity

internal fun CrpWatchConnection.setDialBinOnError() {
    getDeviceManager()?.transDialProgressState(
        DeviceUploadDialEntity.DeviceUploadDialErrorEntity(
            mac = address,
        )
    )

    HealthDataBase.getInstance().watchDialDao().deleteByMac(address)

    //当前是bin文件表盘，则切换为手表内置表盘
    if (watchDial?.dialType == "dial_type_bin") {
        WatchDialEntity(
            "dial_type_in_watch", 0
        ).also {
            watchDial = it
            getDeviceManager()?.sendSelectDial(it)
        }
    }
}
