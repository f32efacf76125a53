/*
 * Models a device banner as either a local resource or a remote URL, distinguished by subclass.
 */
package com.transsion.spi.devicemanager.bean

import androidx.annotation.Keep

@Keep
open class HealthDeviceBannerEntity {

    @Keep
    data class HealthDeviceLocalBannerEntity(
        val bannerName: String,
        val localRes: Int)
        : HealthDeviceBannerEntity()

    @Keep
    data class HealthDeviceRemoteBannerEntity(
        val bannerName: String,
        val url: String,
        val listed: Int
    ) : HealthDeviceBannerEntity()
}
