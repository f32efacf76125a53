/*
 * Immutable device record with an Int type field and two fixed type values.
 */
package com.transsion.spi.devicemanager.bean

import androidx.annotation.Keep

@Keep
data class SalesStatisticsBean(val ua: String,
                               val deviceSn: String,
                               val firmwareVersion: String,
                               val deviceType: Int,
                               val countryCode: String) {

    /**
     * These two values are declared in the body, so equals, hashCode, toString and copy leave them
     * out.
     */
    val DeviceType_4G = 1
    val DeviceType_No4G = 2

}
