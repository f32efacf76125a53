package model

/** The Wi-Fi network a TV or watch peer is on. */
data class WifiInfo2(val ssid: String, val bssid: String, val frequency: Int, val isConnected: Boolean)
