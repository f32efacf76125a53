/*
 * Handles P2P info about a remote device found by BLE scanning. It installs a P2pEventListener
 * bound to that info on serviceClient, shows the info, calls BleEventReporter.report, then starts
 * Wi-Fi P2P peer discovery. The listener is set before discovery starts, so the peer events that
 * follow reach it.
 */
package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView
import androidx.sqlite.db.framework.CommonConstant
import p2p.P2pController
import p2p.P2pDiscoverListener
import report.BleEventReporter
import model.P2pInfo
import zo.l_2
import ro.f_2
import text.TextRunnable

/**
 * 远端设备的P2P信息(ble扫描得到)回调对象，收到后开始p2p扫描
 */
class RemoteP2pInfoCallback(private val activity: ObrevoMainActivity, private val view: TextView) : l_2 {

    fun onP2pInfo(remoteP2pInfo: P2pInfo) {
        val message = "ble扫描到了" + "remoteP2pInfo is : $remoteP2pInfo"
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", message)
        }

        // Each call replaces the listener, so peer events are matched only against the latest
        // info.
        activity.serviceClient!!.setListener(
            P2pEventListener(
                view,
                remoteP2pInfo,
                activity
            )
        )
        activity.runOnUiThread(TextRunnable(view,16,remoteP2pInfo))
        BleEventReporter.report()


        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", "ObrevoMainActivity: ==========now startDiscoverPeers===============")
        }
        // 扫描前控制器必须已创建
        activity.serviceClient!!
        P2pController.prepareDiscovery()
        val controller = activity.serviceClient!!
        // isDiscovering is set before discoverPeers, and P2pEventListener.onConnected clears it
        // again.
        controller.isDiscovering = true
        controller.manager?.discoverPeers(controller.channel, P2pDiscoverListener(controller))
    }

    override fun invoke(o: Any?): Any? {
        onP2pInfo(o as P2pInfo)
        return f_2.a
    }

    companion object {
        @JvmStatic
        fun showP2pInfo(textView: TextView, remoteP2pInfo: P2pInfo) {
            // Only the device address is shown, not the whole info.
            textView.text= "ble扫描到了p2pInfo is : " + remoteP2pInfo.deviceAddress + ", 开始p2p扫描"
        }
    }

}
