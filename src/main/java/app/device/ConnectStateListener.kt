/*
 * Reacts to connector state changes. On CONNECTED it records the device and, if feature 271 is
 * present, the adapter exists and (on API 31+) BLUETOOTH_CONNECT is granted, sends command (2,
 * -122). It skips the send when a saved address already reports bond state 12. Any other state
 * disposes the pending bond subscription.
 */
package app.device

import logging.AppLog as FcLog
import packet.CommandRequest
import android.os.Build
import com.pritezo.melritec.sdk.connector.FcConnectorState
import io.reactivex.rxjava3.functions.Consumer
import connector.sendAsObservable

class ConnectStateListener(private val manager: BluetoothDeviceManager) : Consumer<FcConnectorState> {
    override fun accept(state: FcConnectorState) {
        if (state == FcConnectorState.CONNECTED) {
            val currentDevice = manager.connector.device
            if (currentDevice != null) {
                manager.connectedDevice = currentDevice
            }
            if (manager.configFeature.deviceInfo.hasFeature(271)) {
                val connector = manager.connector
                val device = connector.device
                if (device == null) {
                    FcLog.tag("Fc#AudioDevice")
                    FcLog.e("requestAddress:bleDevice is null")
                    return
                }
                val adapter = manager.bluetoothAdapter
                if (adapter == null) {
                    FcLog.tag("Fc#AudioDevice")
                    FcLog.e("requestAddress:adapter is null")
                    return
                }
                // checkSelfPermission returns 0 when the permission is granted, so any other
                // result is treated as missing.
                if (Build.VERSION.SDK_INT >= 31 && androidx.core.content.ContextCompat.checkSelfPermission(manager.context, "android.permission.BLUETOOTH_CONNECT") != 0) {
                    FcLog.tag("Fc#AudioDevice")
                    FcLog.e("requestAddress:no permission")
                } else {
                    val deviceAddress = device.address
                    val savedAddress = manager.getSavedAddress(deviceAddress)
                    FcLog.tag("Fc#AudioDevice")
                    FcLog.e("address:%s", savedAddress)
                    // Without a saved address, the code falls through straight to sending the
                    // request.
                    if (savedAddress != null) {
                        // With a saved address but no registered receiver, it returns without
                        // sending the request.
                        if (!manager.receiverRegistered) {
                            FcLog.tag("Fc#AudioDevice")
                            FcLog.e("requestAddress:autoBond false")
                            return
                        }
                        val bondDevice = adapter.getRemoteDevice(savedAddress)
                        val bondState = bondDevice.bondState
                        FcLog.tag("Fc#AudioDevice")
                        FcLog.e("address:%s bondState:%d", savedAddress, bondState)
                        // already bonded
                        if (bondState == 12) {
                            return
                        }
                    }
                    // This is reached when no address is saved, or when the saved device's bond
                    // state is not 12, e.g. 10.
                    RxHelper.subscribe(connector.sendAsObservable(CommandRequest(2, -122, null)))
                }
            } else {
                FcLog.tag("Fc#AudioDevice")
                FcLog.e("requestAddress:unsupport")
            }
        } else {
            // bondObserver may be null before any bond request arrives; dispose on an
            // already-finished subscription is harmless.
            manager.bondObserver?.dispose()
        }
    }
}
