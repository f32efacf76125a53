package app.device.settings

/** The watch's settings report (category 0x02, key 0xCA, sub-command 1): a switch and two raw bytes. */
data class DeviceSettings(val enabled: Boolean, val first: Byte, val second: Byte)
