/*
 * Takes a bitmap that Glide has loaded, pairs it with the given file in a dynamic dial background
 * bean, and sends that bean to the connected device. Clearing the load only writes a log.
 */
package com.transsion.module.device.flutter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.device.watch.WatchDynamicDialBackgroundBean
import java.io.File

/**
 * 自定义动态表盘背景的 Glide 自定义目标：资源就绪后下发到设备。
 */
class DialBackgroundTarget(
    private val file: File,
    private val handler: DeviceFlutterHandler
) : CustomTarget<Bitmap>() {

    /**
     * The target keeps no reference to the bitmap, so there is nothing to release here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        LogUtil.logDebug("set_dial_background#onLoadCleared()")
    }

    /**
     * When getConnectedDevice() returns null, the send is skipped and the bitmap is dropped
     * without any error being reported.
     */
    override fun onResourceReady(gitBitmap: Bitmap, transition: Transition<in Bitmap>?) {
        LogUtil.logDebug("set_dial_background#onResourceReady(), gitBitmap: $gitBitmap")
        val dialLayoutBean = WatchDynamicDialBackgroundBean(file, gitBitmap)
        handler.deviceManager.getConnectedDevice()
            ?.sendWatchDynamicDialBackgroundInfo(dialLayoutBean)
    }
}
