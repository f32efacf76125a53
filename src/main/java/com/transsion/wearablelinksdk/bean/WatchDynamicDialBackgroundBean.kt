/*
 * Pairs a dial file with a thumbnail bitmap; timeout defaults to 30 and cannot be reassigned.
 */
package com.transsion.wearablelinksdk.bean

import android.graphics.Bitmap
import java.io.File

data class WatchDynamicDialBackgroundBean constructor(
    var dialFile: File,
    var thumBitmap: Bitmap,
    val timeout: Int = 30
)
