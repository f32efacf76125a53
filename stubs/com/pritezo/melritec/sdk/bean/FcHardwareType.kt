// Stands in for the MelriTec SDK's firmware kind (in no file): application, flash (resources) or
// patch image, as the firmware server names them "A", "F" and "P". getVersion reads a kind's
// version out of the hardware info (the watch's 38-byte device info as 76 hex digits, the form
// the server answers in too): the application version is the three digits melritec.formatCode
// shows (digits 53-55), the flash and patch versions are the two bytes before them (digits 48-49
// and 50-51); a shorter text has no version ("").
package com.pritezo.melritec.sdk.bean

import com.pritezo.melritec.sdk.v2.model.config.FcDeviceInfo

enum class FcHardwareType(private val start: Int, private val end: Int) {
    APP(53, 56), FLASH(48, 50), PATCH(50, 52);

    fun getVersion(info: FcDeviceInfo): String = getVersion(info.toString())

    fun getVersion(hardwareInfo: String): String =
        if (hardwareInfo.length >= 76) hardwareInfo.substring(start, end) else ""
}
