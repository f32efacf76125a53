package model

/** The peer's Wi-Fi P2P details (DeviceWifiWithBle builds one from a 13-byte reply). */
data class P2pInfo(val frequency: Int, val macAddress: String, val staticIp: String, val isSupport5G: Boolean)
