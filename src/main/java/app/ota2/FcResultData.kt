/*
 * One OTA acknowledgement: its ACK type and a progress value, -1 unless given.
 */
package app.ota2

import com.pritezo.melritec.sdk.v2.ota.FcACKTypeInfo

data class FcResultData (
    val ackType: FcACKTypeInfo = FcACKTypeInfo.OTA_UPGRADE_NONE,
    var progress : Int = -1
)
