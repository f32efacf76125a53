/*
 * Holds the GPS status, longitude, latitude, time zone, timestamp and a request flag as mutable
 * fields; toString leaves out the flag and the status.
 */
package com.evmero.protocol.model.settings

import com.evmero.protocol.model.enums.EGpsStatus

//app发给设备
class GpsLatLongSettingFromApp(
        var isReqeustRepo:Boolean,
        var gpsState: EGpsStatus,
        var lonv: Double,
        var latv: Double,
        var timeZone: Short,
        var Timestamp: Int
) {
    override fun toString(): String {
        return "GpsLatLongSetting(lonv=$lonv, latv=$latv, timeZone=$timeZone, Timestamp=$Timestamp)"
    }
}
