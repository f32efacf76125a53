/*
 * Pairs a device MAC with a contact upload progress value.
 */
package com.transsion.spi.devicemanager.bean

class DeviceUploadContactProcessEntity(
    val mac: String,
    val process: Int
)
