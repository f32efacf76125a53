package com.transsion.spi.devicemanager.device.watch

import java.io.File

data class WatchDialUploadFileBean(
    val uploadDeviceMac: String,
    val dialId: Long,
    val dialIndex: Int,
    val uploadFile: File
) {
    /** A dial file put at a dial index, with no dial id of its own. */
    constructor(uploadDeviceMac: String, dialIndex: Int, uploadFile: File) : this(uploadDeviceMac, 0L, dialIndex, uploadFile)

    /**
     * dialIndex takes one of these codes, which start at one, not zero.
     */
    companion object {
        const val DIAL_INDEX_ONE = 1
        const val DIAL_INDEX_TWO = 2
        const val DIAL_INDEX_THREE = 3
        const val DIAL_INDEX_CUSTOM = 4
        const val DIAL_INDEX_DOWNLOAD = 5
    }
}
