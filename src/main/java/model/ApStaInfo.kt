package model

/** The peer's AP/STA report: whether it supports 5 GHz and its static address. */
data class ApStaInfo(val isSupport5G: Boolean, val staticIp: String)
