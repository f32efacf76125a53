/*
 * Reports dial upload events for a device; each nested subclass marks one stage (download, start,
 * progress, complete, error), and all carry the MAC through the open base.
 */
package com.transsion.spi.devicemanager.bean

open class DeviceUploadDialEntity(
    val mac: String
) {

    class DeviceUploadDialDownloadEntity(mac: String) : DeviceUploadDialEntity(mac)

    class DeviceUploadDialStartEntity(mac: String) : DeviceUploadDialEntity(mac)

    class DeviceUploadDialProgressEntity(mac: String, val progress: Int) :
        DeviceUploadDialEntity(mac)

    class DeviceUploadDialCompleteEntity(mac: String) : DeviceUploadDialEntity(mac)

    /**
     * errorName falls back to "None" when no name is given.
     */
    class DeviceUploadDialErrorEntity(mac: String, val errorName: String = "None") :
        DeviceUploadDialEntity(mac)
}
