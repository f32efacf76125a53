/*
 * A WatchDialEntity that also carries a url string for the dial.
 */
package com.transsion.spi.devicemanager.device.watch

import androidx.annotation.Keep

@Keep
class WatchDialUrlEntity(
    dialType: String,
    dialIndex: Int,
    selected: Boolean? = null,
    val url: String
) : WatchDialEntity(dialType, dialIndex, selected)
