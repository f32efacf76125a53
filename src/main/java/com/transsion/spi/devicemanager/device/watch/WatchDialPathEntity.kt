/*
 * A WatchDialEntity that also carries a path string for the dial.
 */
package com.transsion.spi.devicemanager.device.watch

import androidx.annotation.Keep

@Keep
class WatchDialPathEntity(
    dialType: String,
    dialIndex: Int,
    selected: Boolean? = null,
    val path: String
) : WatchDialEntity(dialType, dialIndex, selected)
