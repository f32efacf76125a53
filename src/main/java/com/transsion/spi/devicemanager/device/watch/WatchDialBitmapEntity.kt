/*
 * A dial entity that carries the dial's Bitmap along with the type, index and shape it passes to
 * WatchDialEntity.
 */
package com.transsion.spi.devicemanager.device.watch

import android.graphics.Bitmap

import androidx.annotation.Keep

@Keep
class WatchDialBitmapEntity(
    dialType: String,
    dialIndex: Int,
    isCirCle: Boolean? = null,
    val bitmap: Bitmap
) : WatchDialEntity(dialType, dialIndex, isCirCle)
