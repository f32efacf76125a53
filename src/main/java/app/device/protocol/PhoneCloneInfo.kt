/*
 * Immutable holder of a phone's versions, brand code, name, ID and Wi-Fi fields; rssi and
 * reasonCode default to 0, success to true.
 */
package app.device.protocol

internal data class PhoneCloneInfo(
    val protocolVersion: Int,
    val isSupport5G: Boolean,
    val androidVersion: Int,
    val brandCode: Int,
    val phoneName: String?,
    val softwareVersion: String?,
    val phoneUID: String?,
    val ssid: String?,
    val password: String?,
    val rssi: Int = 0,
    val success: Boolean = true,
    val reasonCode: Int = 0,
)
