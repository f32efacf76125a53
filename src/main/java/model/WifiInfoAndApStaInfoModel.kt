package model

/** The peer's Wi-Fi network and its AP/STA report, sent together. */
data class WifiInfoAndApStaInfoModel(val wifiInfo: WifiInfo2?, val apStaInfo: ApStaInfo?)
