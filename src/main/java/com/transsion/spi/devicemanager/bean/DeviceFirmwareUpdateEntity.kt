/*
 * Models firmware update events for one device, identified by mac: download start, progress and
 * completion, then update start, progress, completion and error, each a subclass of this open
 * base.
 */
package com.transsion.spi.devicemanager.bean

open class DeviceFirmwareUpdateEntity(val mac: String) {
    class DeviceFirmwareUpdateDownloadStartEntity(mac: String) : DeviceFirmwareUpdateEntity(mac)

    /**
     * progress is stored as given; no range is checked.
     */
    class DeviceFirmwareUpdateDownloadProgressEntity(mac: String, val progress: Int) :
        DeviceFirmwareUpdateEntity(mac)

    class DeviceFirmwareUpdateDownloadCompleteEntity(mac: String) :
        DeviceFirmwareUpdateEntity(mac)

    class DeviceFirmwareUpdateStartUpdateEntity(mac: String) :
        DeviceFirmwareUpdateEntity(mac)

    class DeviceFirmwareUpdateProgressEntity(mac: String, val progress: Int) :
        DeviceFirmwareUpdateEntity(mac)

    class DeviceFirmwareUpdateCompleteEntity(mac: String) : DeviceFirmwareUpdateEntity(mac)

    class DeviceFirmwareUpdateErrorEntity(mac: String) : DeviceFirmwareUpdateEntity(mac)
}
