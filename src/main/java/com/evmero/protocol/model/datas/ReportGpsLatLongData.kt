/*
 * Carries a GPS report with an on/off flag, longitude, latitude and a whole-number altitude.
 */
package com.evmero.protocol.model.datas

data class ReportGpsLatLongData(
    var isOpen: Boolean,
    var lon: Double,
    var lat: Double,
    var altitude: Int
) {
    override fun toString(): String {
        return "ReportGpsLatLongData(isOpen=$isOpen, lon=$lon, lat=$lat, altitude=$altitude)"
    }
}
