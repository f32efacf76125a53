/*
 * Immutable record of one health device listing: identifiers, name, picture strings, discovery
 * status, app version, product code and optional feature strings.
 */
package com.transsion.spi.devicemanager.bean

import androidx.annotation.Keep

/**
 * Keeps code shrinking from removing or renaming this class or its members.
 */
@Keep
data class HealthDeviceOnlineEntity(val pid: String,
                                    val deviceName: String,
                                    val thumbnail: String,
                                    val cardPicture: String,
                                    val highResolutionPicture: String?,
                                    val discoveryStatus: Int,
                                    val appVersion: String,
                                    val productCode: String,
                                    val healthFeature: String?,
                                    val sportFeature: String?,
                                    val functions: String?) {

    /**
     * Non-null strings and highResolutionPicture print in single quotes, so a null picture shows
     * as 'null'; the three feature fields print bare.
     */
    override fun toString(): String {
        return "HealthDeviceOnlineEntity(pid='$pid', deviceName='$deviceName', thumbnail='$thumbnail', " +
                "cardPicture='$cardPicture', highResolutionPicture='$highResolutionPicture', " +
                "discoveryStatus=$discoveryStatus, appVersion='$appVersion', productCode='$productCode', " +
                "healthFeature=$healthFeature, sportFeature=$sportFeature, functions=$functions)"
    }
}
