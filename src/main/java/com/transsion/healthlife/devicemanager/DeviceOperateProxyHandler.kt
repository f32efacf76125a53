/*
 * Wraps a device operate proxy so that each call is forwarded to it first and then, when the call
 * reports a MAC and a ConnectState, updates the DeviceManager's shared state. On connect it picks
 * the current client, registers the time and locale listeners, syncs the language and step goal,
 * and starts connected-state handling. Disconnect, Bluetooth loss and forced device change each
 * clear the client references in their own way. Every state report is then passed on to
 * DeviceManager.dispatchConnectState. The forwarded call's result is returned unchanged.
 */
package com.transsion.healthlife.devicemanager

import android.content.Intent
import android.content.IntentFilter
import android.content.Context
import com.transsion.common.utils.GoalUtil
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import com.transsion.spi.devicemanager.device.IHealthDeviceOperateProxy
import timechange.TimeChangeRegistry
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Builds the body that is launched on a fresh IO scope once a client has connected. It runs
 * alongside the language and goal sync below, not before it.
 */
private fun handleConnectedState(
    client: HealthDeviceClient
): suspend CoroutineScope.() -> Unit {
    return {
        DeviceManager.handleConnectedState2(client)
    }
}
/**
 * Builds the body that forwards the MAC and state to the manager. It is launched for every state
 * report, including states that fall to the empty else branch.
 */
private fun getProxyDeviceOperateCallback1Coroutine(
    mac: String,
    connectState: ConnectState,
): suspend CoroutineScope.() -> Unit {
    return {
        DeviceManager.dispatchConnectState(mac, connectState)
    }
}
class DeviceOperateProxyHandler(private val proxy: IHealthDeviceOperateProxy) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any>?): Any? {
        LogUtil.logInfo("DeviceManager, Before; args: ${args?.contentToString()}")
        // The wrapped proxy runs before any bookkeeping. An exception it throws reaches the caller
        // wrapped in InvocationTargetException, and no state is updated.
        val result = method.invoke(this.proxy, *(args ?: arrayOf()))
        val mac = args?.getOrNull(0)
        val connectState = args?.getOrNull(1)
        // Only calls whose first argument is a String and whose second is a ConnectState count as
        // state reports. All other calls just pass through.
        if (mac is String && connectState is ConnectState) {
            when (connectState) {
                ConnectState.STATE_CONNECTED -> { // 已连接
                    // The current client is resolved in order. First comes the auto-connecting
                    // client for this MAC, then the client saved at STATE_CONNECTING, and last a
                    // cached device with the same MAC.
                    DeviceManager.currentClientRef.set(
                        DeviceManager.autoConnectingClients[mac]
                    )
                    if (DeviceManager.currentClientRef.get() == null) {
                        DeviceManager.currentClientRef.set(DeviceManager.connectedClientRef.get())
                        DeviceManager.currentClientRef.get()?.mConnectState =
                            ConnectState.STATE_CONNECTED
                    }
                    // One listener instance is created and reused. It is registered again on every
                    // connect report and unregistered on STATE_DISCONNECTED.
                    if (DeviceManager.timeChangedListener == null) {
                        DeviceManager.timeChangedListener = TimeChangedListener()
                    }
                    TimeChangeRegistry.register(DeviceManager.timeChangedListener!!)

                    // 判断当前设备是否是已连接设备
                    DeviceManager.connectedClientRef.set(null)
                    if (DeviceManager.currentClientRef.get() == null) {
                        LogUtil.logError("DeviceManager, 已连接设备不存在，mScannedDeviceClientMap: ${DeviceManager.autoConnectingClients}")
                        val allDevices = DeviceManager.getCachedDevices()
                        allDevices.let {
                            for (device in it) {
                                // The loop does not stop at a match, so if several cached devices
                                // share the MAC, the last one wins.
                                if (device.mac == mac) {
                                    DeviceManager.currentClientRef.set(device)
                                    LogUtil.logInfo(
                                        "DeviceManager, 历史设备已连接:" + device.getDeviceName() + ",mac:" + device.mac.takeLast(5)
                                    )
                                }
                            }
                        }
                    } else {
                        LogUtil.logInfo(
                            "DeviceManager, 扫描设备已连接:"
                                    + DeviceManager.currentClientRef.get()?.getDeviceName() + ",mac:" + mac.takeLast(5)
                        )
                    }
                    // If no client could be resolved, the receiver, goal and language steps are
                    // skipped, and only the state dispatch below still runs.
                    DeviceManager.currentClientRef.get()?.apply {
                        // The field is assigned before registerReceiver is called. Later
                        // connections therefore skip this block even when the registration failed.
                        if (DeviceManager.healthDeviceCallback == null) {
                            DeviceManager.healthDeviceCallback = LocaleChangedReceiver()
                            runCatching {
                                DeviceManager.getApplication().registerReceiver(
                                    DeviceManager.healthDeviceCallback,
                                    IntentFilter(Intent.ACTION_LOCALE_CHANGED),
                                    Context.RECEIVER_EXPORTED
                                )
                            }.onFailure { error ->
                                LogUtil.logInfo("initLanguage failed $error")
                            }
                        }
                        LogUtil.logInfo("DeviceManager, Connected addConnectedDevices(), mac:" + mac.takeLast(5))
                        DeviceManager.addConnectedDevices2(this)

                        CoroutineScope(Dispatchers.IO).launch(block = handleConnectedState(this))
                        Locale.getDefault().language.let {
                            syncLanguage(it)
                        }
                        try {
                            // Today's goal step count is sent when a goal row exists, and 4000
                            // otherwise. Any exception here is logged and swallowed, so the
                            // connect handling goes on.
                            val threeCircleGoalEntity = GoalUtil.queryTodayGoal()
                            LogUtil.logDebug("DeviceManager, handleConnectedState(), threeCircleGoalEntity:$threeCircleGoalEntity")
                            if (null != threeCircleGoalEntity) {
                                sendStepGoal(
                                    threeCircleGoalEntity.stepNumberOfCompliance
                                )
                            } else {
                                sendStepGoal(4000)
                            }
                        } catch (e: Exception) {
                            LogUtil.logError("DeviceManager#handleConnectedState, error: ${e.message}")
                        }
                    }
                }

                ConnectState.STATE_CONNECTING -> { // 连接中
                    // This saves the connecting client so that STATE_CONNECTED can fall back to it
                    // when autoConnectingClients has no entry for the MAC.
                    DeviceManager.connectedClientRef.set(
                        DeviceManager.autoConnectingClients[mac]
                    )
                }

                ConnectState.STATE_DISCONNECTED -> { // 已断开
                    LogUtil.logWarn("DeviceManager, 设备已断开:" + DeviceManager.currentClientRef.get()?.getDeviceName() + ",mac:" + mac.takeLast(5))
                    // Both references are cleared and the time listener is unregistered. The
                    // listener object itself is kept for the next connect.
                    DeviceManager.currentClientRef.set(null)
                    DeviceManager.connectedClientRef.set(null)
                    DeviceManager.timeChangedListener?.let {
                        TimeChangeRegistry.unregister(it)
                    }
                }

                ConnectState.STATE_BT_Lost -> {
                    LogUtil.logWarn("DeviceManager, 设备已断开:" + DeviceManager.currentClientRef.get()?.getDeviceName() + ",mac:" + mac.takeLast(5))
                    // Unlike STATE_DISCONNECTED, this keeps currentClientRef and the time listener
                    // registration, and clears only the connecting reference.
                    DeviceManager.connectedClientRef.set(null)
                }

                ConnectState.STATE_FORCE_CHANGE_DEVICE -> {
                    // The device is also removed from the manager, not just dereferenced.
                    DeviceManager.removeDevices(arrayListOf(mac))
                    DeviceManager.currentClientRef.set(null)
                    DeviceManager.connectedClientRef.set(null)
                }

                else -> {}
            }
            CoroutineScope(Dispatchers.Default).launch(block = getProxyDeviceOperateCallback1Coroutine(mac, connectState))
        }
        LogUtil.logInfo("After; result: $result")
        return result
    }
}
