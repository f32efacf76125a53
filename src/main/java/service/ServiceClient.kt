package service

import android.content.Context
import p2p.CommandSender
import p2p.WatchCommand

/** Asks the connected TV or watch for its Wi-Fi, address and P2P details; replies are logged. */
class ServiceClient(private val context: Context) {
    fun getCurrentWifiInfo() = CommandSender.request(WatchCommand.CURRENT_WIFI_INFO)
    fun getTheFollowingWifiConnectType() = CommandSender.request(WatchCommand.FOLLOWING_WIFI_CONNECT_TYPE)
    fun getIpAddress() = CommandSender.request(WatchCommand.IP_ADDRESS)
    fun isSupport5G() = CommandSender.request(WatchCommand.IS_SUPPORT_5G)
    fun getFrequency() = CommandSender.request(WatchCommand.FREQUENCY)
    fun getSSIDInfo() = CommandSender.request(WatchCommand.SSID_INFO)
    fun support5GAndMac() = CommandSender.request(WatchCommand.SUPPORT_5G_AND_MAC)
    fun getP2pInfo() = CommandSender.request(WatchCommand.P2P_INFO)
    fun getWifiInfoAndsupport5GAndMac() = CommandSender.request(WatchCommand.WIFI_INFO_AND_SUPPORT_5G_AND_MAC)
}
