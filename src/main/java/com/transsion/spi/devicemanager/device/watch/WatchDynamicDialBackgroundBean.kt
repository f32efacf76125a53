package com.transsion.spi.devicemanager.device.watch

import android.graphics.Bitmap
import java.io.File

//动态背景表盘
data class WatchDynamicDialBackgroundBean(
    var dialFile: File, // dial file
    var thumBitmap: Bitmap, // thumnail bitmap
    val timeout: Int = 30,
)
