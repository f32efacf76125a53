package com.transsion.spi.devicemanager.device.watch

import android.graphics.Bitmap

data class WatchDialBackgroundBean(
    var bitmap: Bitmap?,
    var thumBitmap: Bitmap?,
    val timeout: Int = 30
) {
    /**
     * Consecutive codes: LZO 1, RGB_DEDUPLICATION 2, RGB_LINE 3, LORDANIX 4, ORIGINAL 5. Inserting
     * one renumbers the rest.
     */
    companion object {
        val TYPE_LZO = 1
        val TYPE_RGB_DEDUPLICATION = TYPE_LZO + 1
        val TYPE_RGB_LINE = TYPE_RGB_DEDUPLICATION + 1
        val TYPE_LORDANIX = TYPE_RGB_LINE + 1
        val TYPE_ORIGINAL = TYPE_LORDANIX + 1
    }
}
