/*
 * Wraps one target object and serves three callback interfaces, casting the target to whatever
 * type each callback needs. BLE connection-state codes become ConnectState values reported to the
 * target as a UteWatchDevice. On connect, the device's data listeners are attached from
 * WatchUteConnection, and user info is sent on an IO coroutine. Channel messages are unpacked as a
 * three-item list and passed to the target as GeneratedCameraXLibrary.s0_2, and the result or the
 * error is sent back as the reply. Each cast throws ClassCastException if the target is not of the
 * expected type.
 */
package com.transsion.watchute

import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.dalnolix.qiwo.HwLordanixDevice
import uteble.UteManager
import app.ble.callback.ConnectStateListener as BleConnectStateListener
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import function.throwing.ThrowingConsumer

class UteConnectionHandler(target : Any) : BleConnectStateListener,ThrowingConsumer<Any?>
    , BasicMessageChannel.MessageHandler<Any?> {

    private val target : Any = target
    override fun accept(t: Any?) {
        // The target must be a one-argument function here, or the cast throws before the relay
        // call.
        HwLordanixDevice.relayBindResult1(target as (Any?) -> Unit, t)
    }

    //BleConnectStateListener
    override fun onConnectStateChange(state: Int) {
        // Falls back to an empty MAC when there is no manager instance or no connected address, so
        // the target is still notified.
        val mac = UteManager.getInstance()?.connectedMac ?: ""
        LogUtil.logDebug("realConnect() mConnectStateListener ConnectState:$state $mac")
        // Handled codes: 2 means connected, 0 disconnected and 1 connecting; any other state is
        // ignored without logging beyond the line above.
        when(state) {
            2 -> {
                val device = UteManager.getInstance()?.device
                // Listeners are attached only when a device object exists, but the connected state
                // is reported to the target either way.
                if (device != null) {
                    LogUtil.logInfo("WatchUteConnection,setListeners")
                    device.setStepListener(WatchUteConnection.stepListener)
                    device.setSleepListener(WatchUteConnection.sleepListener)
                    device.setHeartRateListener(WatchUteConnection.heartRateListener)
                    device.setBloodOxygenListener(WatchUteConnection.bloodOxygenListener)
                    device.setSportListener(WatchUteConnection.sportListener)
                    device.setBatteryListener(WatchUteConnection.batteryListener)
                    device.setDeviceInfoListener(WatchUteConnection.deviceInfoListener)
                    device.setBloodPressureListener(WatchUteConnection.bloodPressureListener)
                    device.setFindPhoneListener(WatchUteConnection.findPhoneListener)
                    device.setMusicControlListener(WatchUteConnection.musicControlListener)
                    device.setCameraControlListener(WatchUteConnection.cameraControlListener)
                }
                // Runs in a fresh IO scope that is not WatchUteConnection.scope, so cancelling
                // that scope on disconnect does not stop this send, and onConnectChange below runs
                // without waiting for it.
                CoroutineScope(Dispatchers.IO).launch {
                    (target as UteWatchDevice).sendRealConnectUserInfo()
                }
                (target as UteWatchDevice).onConnectChange(mac, ConnectState.STATE_CONNECTED)
            }
            0 -> {
                // Shared background work is cancelled before the disconnect is reported, and only
                // then is onConnectStart called with the caller label.
                if (WatchUteConnection.scope != null) WatchUteConnection.scope!!.cancel()
                (target as UteWatchDevice).onConnectChange(mac, ConnectState.STATE_DISCONNECTED)
                (target as UteWatchDevice).onConnectStart("BleConnectStateListener#onConnecteStateChange()")
            }
            1 -> {
                (target as UteWatchDevice).onConnectChange(mac, ConnectState.STATE_CONNECTING)
            }
        }
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val api = target as GeneratedCameraXLibrary.s0_2
        var wrapped: ArrayList<Any?> = ArrayList<Any?>()
        // The message must be a list of at least three items: two nullable numbers, converted to
        // Long, and a nullable list. Any other shape throws here, outside the try block, so that
        // exception propagates instead of becoming a reply.
        val args: ArrayList<Any?> = message as ArrayList<Any?>
        val longValue = args[0] as Number?
        val longValue2 = args[1] as Number?
        val serviceRequestsArg = args[2] as List<Any?>?
        try {
            // On success the reply is a one-item list holding the result. Any Throwable from the
            // call is replaced by the list that GeneratedCameraXLibrary.a builds from it.
            wrapped.add(0, api.f(longValue?.toLong(), longValue2?.toLong(), serviceRequestsArg))
        } catch (  exception: Throwable) {
            wrapped = GeneratedCameraXLibrary.a(exception)
        }
        reply.reply(wrapped)
    }
}
