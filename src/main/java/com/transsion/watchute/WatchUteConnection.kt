package com.transsion.watchute

import android.app.Application
import com.transsion.spi.device.IDeviceCameraListener
import et.AppContextHolder

/**
 * Shared state of the connection to a UTE watch.
 */
object WatchUteConnection {
    /** Set by UteWatchDevice while the camera page listens for the watch's camera keys. */
    @JvmField
    var cameraListener: IDeviceCameraListener? = null

    fun application(): Application = AppContextHolder.sApplication

    @JvmStatic
    fun getApplication(): Application = application()
}
