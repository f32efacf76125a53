/*
 * Reacts to the peer's P2P info on the UI thread. It shows the info, stores the peer IP in
 * activity.remoteIpAddress and connects activity.udpClient to that IP on activity.udpPort, with a
 * listener that shows incoming datagrams.
 */
package com.obrevo.protocol.ui

import android.widget.TextView
import model.P2pInfo

/**
 * P2P信息回调处理器
 * 处理来自对端的P2P连接信息并更新UI和相关状态
 *
 * @param activity 主Activity，用于更新UI和状态
 * @param view 文本视图，用于显示P2P信息
 */
class P2pInfoCallback(private val activity: ObrevoMainActivity, private val view: TextView) :
    (P2pInfo) -> Unit {
    override fun invoke(p1: P2pInfo) {
        handleP2pInfo(p1)
    }

    private fun handleP2pInfo(remoteP2pInfo: P2pInfo){
        activity.runOnUiThread {
            view.text = "收到来对端的p2pInfo，remoteP2pInfo：$remoteP2pInfo!"
            val remoteIp = remoteP2pInfo.ipAddress
            // The address is stored before connect, and every new P2pInfo repeats the connect;
            // udpClient must already be set or !! throws.
            activity.remoteIpAddress = remoteIp
            // 收到的udp数据以十六进制显示在UI上
            activity.udpClient!!.connect(remoteIp, activity.udpPort) { data: ByteArray ->
                activity.runOnUiThread {
                    var hexString = ""
                    for (b in data) {
                        // A byte -1 formats as "ff ", and each datagram replaces the previous
                        // text.
                        hexString += String.format("%02x ", b)
                    }
                    view.text = "收到udp数据大小：${data.size}，data：$hexString"
                }
            }
        }
    }

}
