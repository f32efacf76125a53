/*
 * Reacts to Wi-Fi P2P events for the one remote device given at construction, mostly by logging
 * and posting a runnable with a numeric code to the UI thread. When that device shows up in a peer
 * list, it asks serviceClient to connect once. onConnected then stops discovery, builds a new
 * DeviceSession in activity.dataStore, attaches the data, file and event callbacks, and starts it;
 * onDisconnected closes that session. Both connection paths read activity.serviceClient, and
 * onDisconnected expects onConnected to have set dataStore, otherwise its !! throws.
 */
package com.obrevo.protocol.ui

import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pDeviceList
import android.net.wifi.p2p.WifiP2pGroup
import android.net.wifi.p2p.WifiP2pInfo
import android.util.Log
import android.widget.TextView
import androidx.room.r_2
import androidx.sqlite.db.framework.CommonConstant
import com.google.android.material.datepicker.c_2
import com.transsion.devices.watchvp.WatchLogger
import p2p.P2pConnectListener
import session.DeviceSession
import feature.FeatureSupportDisplayTask
import listener.P2pActionListener
import model.CastControlInfoModel
import model.P2pInfo
import model.AppRemindInfo
import model.TcpMotionEventModel
import status.ChannelDisconnectedRunnable
import status.DisconnectedRunnable
import status.DiscoverSucceededRunnable
import status.ConnectionChangedRunnable
import errors.P2pErrorRunnable

/**
 * p2p连接事件监听接口的实现类
 */
class P2pEventListener(
    private val view: TextView,
    private val remoteP2pInfo: P2pInfo,
    private val activity: ObrevoMainActivity
) : P2pActionListener {

    override fun onDiscoverPeersFailed(reason: Int) {
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", "ObrevoMainActivity: ==========onDiscoverPeersFail===============")
        }
         activity.runOnUiThread(P2pErrorRunnable(view, reason, 3))
    }

    override fun onDiscoverPeersSucceeded() {
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", "ObrevoMainActivity: ==========onDiscoverPeersSuccess===============")
        }
         activity.runOnUiThread(DiscoverSucceededRunnable(view, 1))
    }

    override fun onStopDiscovery() {
    }

    override fun onPeersChanged(peers: WifiP2pDeviceList) {
        WatchLogger.log("ObrevoMainActivity: ==========onPeersActionChanged===============")
        // The lookup uses the address learned over BLE; if that device is not in this list, the
        // event does nothing beyond the first log.
        val wifiP2pDeviceK = peers.get(remoteP2pInfo.deviceAddress)
        if (wifiP2pDeviceK != null) {
            WatchLogger.log("wifiP2pDeviceK.wpsDisplaySupported() is " + wifiP2pDeviceK.wpsDisplaySupported())
            WatchLogger.log("wifiP2pDeviceK.wpsKeypadSupported() is " + wifiP2pDeviceK.wpsKeypadSupported())
            WatchLogger.log("wifiP2pDeviceK.wpsPbcSupported() is " + wifiP2pDeviceK.wpsPbcSupported())
            activity.runOnUiThread(FeatureSupportDisplayTask(view, 12, peers))
            val deviceAddress = remoteP2pInfo.deviceAddress
            WatchLogger.log("WIFI_P2P_PEERS_CHANGED_ACTION: now connect $deviceAddress} ")
            // Throws NullPointerException if the activity has no serviceClient yet.
            val controller = activity.serviceClient!!
            // 只连接一次同一个设备
            if (controller.connectState == 0 && controller.lastConnectedInfo != remoteP2pInfo) {
                val connectMessage = "connectP2pDevice: now connect $deviceAddress"
                if (CommonConstant.logLevel >= 3) {
                    Log.i("obrevoBLE", connectMessage)
                }
                val config = WifiP2pConfig()
                config.deviceAddress = deviceAddress
                // Setup 0 is WpsInfo.PBC (push button), and a group owner intent of 0 is the
                // lowest on the 0 to 15 scale, leaving group ownership to the other side.
                config.wps.setup = 0
                config.groupOwnerIntent = 0
                val connectingMessage = "正在连接 $deviceAddress"
                if (CommonConstant.logLevel >= 3) {
                    Log.i("obrevoBLE", connectingMessage)
                }
                controller.manager?.connect(controller.channel, config, P2pConnectListener(controller))
                // Stored as soon as the request is sent, before P2pConnectListener learns the
                // outcome, so later peer events for the same info skip connecting.
                controller.lastConnectedInfo = remoteP2pInfo
            } else if (CommonConstant.logLevel >= 3) {
                Log.i(
                    "obrevoBLE",
                    "connectP2pDevice: has connect this device before, do not need connect it again, ignore"
                )
            }
        }
    }

    override fun onConnected(peerAddress: WifiP2pInfo, clientList: Collection<WifiP2pDevice?>) {
        val message = "ObrevoMainActivity: ==========onConnected===============wifiP2pInfo is $peerAddress====clientList is $clientList==="
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", message)
        }
         activity.runOnUiThread(c_2(view, 10, peerAddress))
        val client = activity.serviceClient!!
        // Discovery ends once connected; passing a null listener means the result of stopping is
        // not reported.
        client.isDiscovering = false
        client.manager?.stopPeerDiscovery(client.channel, null)
        val sessionId = remoteP2pInfo.sessionId
        // A fresh session built from the activity's productId and the sessionId the remote device
        // advertised replaces the current dataStore.
        activity.dataStore= DeviceSession(
            activity.application,
             activity. productId, sessionId
        )
        activity.dataStore?.enabled = true
        activity.dataStore?.maxPayloadSize = activity.maxPayloadSize
        // 注册回调前会话必须已创建
        activity.dataStore!!
        val eventListener = ObrevoEventListenerImpl(activity, view)
        // These holders are static on the model classes, so each connection overwrites the
        // listener set by the one before; the handler is cleared to null.
        CastControlInfoModel.eventHolder.listener = eventListener
        CastControlInfoModel.eventHolder.handler = null
        activity.dataStore!!.bleDataCallback = BleDataCallback(activity, view)
        activity.dataStore!!
        val castCallback = CastCallback(activity, view)
        AppRemindInfo.eventHolder.listener = castCallback
        AppRemindInfo.eventHolder.handler = null
        activity.dataStore!!
        val motionEventCallback = TcpMotionEventCallback(activity, view)
        TcpMotionEventModel.eventHolder.listener = motionEventCallback
        TcpMotionEventModel.eventHolder.handler = null
         activity.dataStore!!.fileReceivedCallback = FileReceivedCallback(activity)
         activity.dataStore!!.tcpDataCallback = TcpDataCallback(activity, view)
         activity.dataStore?.fileTransferCallback = FileTransferCallback(view, remoteP2pInfo, activity)
        // start runs last, after the payload limit and every callback above are in place.
        activity.dataStore!!.start("asdfasdf")
    }

    override fun onDisconnected() {
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", "ObrevoMainActivity: ==========onDisconnected===============")
        }
        // Throws if no session was ever created; the UI update below is posted only after close
        // returns.
        activity.dataStore!!.close()
         activity.runOnUiThread(DisconnectedRunnable(view, 1))
    }

    override fun onSelfDeviceChanged(device: WifiP2pDevice) {
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", "ObrevoMainActivity: ==========onSelfDeviceActionChanged===============")
        }
         activity.runOnUiThread(r_2(view, 19, device))
    }

    override fun onGroupInfoAvailable(
        wifiP2pGroup: WifiP2pGroup,
        peerAddress: WifiP2pInfo,
        clientList: Collection<WifiP2pDevice?>
    ) {
        TODO("Not yet implemented")
    }

    override fun onDeviceNameChanged(deviceName: String) {
        TODO("Not yet implemented")
    }

    override fun onConnectionChanged(isConnected: Boolean) {
         activity.runOnUiThread(ConnectionChangedRunnable(view, isConnected))
    }

    override fun onChannelDisconnected() {
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", "ObrevoMainActivity: ==========onChannelDisconnected===============")
        }
         activity.runOnUiThread(ChannelDisconnectedRunnable(view, 2))
    }

    override fun onCreateGroupSucceeded() {
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", "onCreateGroupSuccess")
        }
    }

    override fun onCreateGroupFailed() {
        if (CommonConstant.logLevel >= 1) {
            Log.e("obrevoBLE", "onCreateGroupFail")
        }
    }

}
