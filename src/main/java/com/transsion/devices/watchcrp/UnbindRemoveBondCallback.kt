/*
 * Handles the outcome of a CRP remove-bond request during unbind. On failure it resets the
 * device's unbinding flag. On success it points the shared ClassicBtHelper state at the watch's
 * Bluetooth device and marks a bond removal in progress. It then either drops the headset link,
 * when the BLE address equals callMac, or cancels or removes the classic bond. The helper's
 * listener gets onBleDisconnect2 when that step is reached or succeeds.
 */
package com.transsion.devices.watchcrp

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.text.TextUtils
import com.caltenex.ble.conn.callback.CRPRemoveBondCallback
import com.transsion.common.api.ErrorLogConsumer
import com.transsion.common.utils.LogUtil
import com.transsion.hubsdk.api.bluetooth.TranBluetoothDeviceManager
import headset.HeadsetManager

class UnbindRemoveBondCallback(
    private val device: CrpWatchDevice
) : CRPRemoveBondCallback {
    override fun onFail() {
        LogUtil.logDebug("${device.tag}, unbind(), removeBond fail")
        // Only this failure path resets unbinding; onSuccess leaves the flag as it is.
        device.unbinding.set(false)
    }

    override fun onSuccess() {
        LogUtil.logDebug("${device.tag}, unbind(), removeBond(), onSuccess()")
        val connection = device.connection ?: return
        val macAddr = connection.callMac
        LogUtil.logDebug("${connection.logTag}, disconnectHeadset() mClassicMac: $macAddr")

        // A missing connection, BLE device or BluetoothDevice returns early, before any
        // ClassicBtHelper state is touched.
        val bleDevice = connection.bleClient.getBleDevice(connection.address) ?: return
        val btDevice = bleDevice.bluetoothDevice ?: return
        val oldClassicDevice = ClassicBtHelper.classicDevice
        var isSuccess = false
        // If the BLE address and callMac are equal, the headset branch runs. Otherwise the classic
        // bond is cancelled or removed.
        val isDisconnectBle = TextUtils.equals(connection.address, connection.callMac)
        LogUtil.logInfo("removeBond")
        ClassicBtHelper.classicDevice = btDevice
        ClassicBtHelper.isBonding = false
        ClassicBtHelper.isRemovingBond = true
        if (isDisconnectBle) {
            // This was just assigned the non-null btDevice above.
            val classicDevice = ClassicBtHelper.classicDevice!!
            LogUtil.logInfo("disconnectHeadset: ${classicDevice.address}")
            val isConnected = HeadsetManager.instance.isConnected(classicDevice.address)
            LogUtil.logInfo("disconnectHeadset: $isConnected")
            // disconnectHeadsetDevice runs only when HeadsetManager reports the address as
            // connected.
            if (isConnected) {
                ClassicBtHelper.disconnectHeadsetDevice()
            }
            // Here the listener is called whether or not a headset was connected.
            ClassicBtHelper.listener?.onBleDisconnect2()
        } else {
            val classicDevice = ClassicBtHelper.classicDevice
            if (classicDevice != null) {
                // A device in BONDING has its pending bond cancelled, and a BONDED device has its
                // bond removed. Any other state counts as success, and an exception counts as
                // failure.
                isSuccess = when (classicDevice.bondState) {
                    BluetoothDevice.BOND_BONDING -> try {
                        val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(classicDevice.address)
                        TranBluetoothDeviceManager().cancelBondProcess(remoteDevice)
                    } catch (e: Exception) {
                        LogUtil.logError("call#cancelBondProcess An exception occurred while cancelBondProcess bond:$e")
                        false
                    }
                    BluetoothDevice.BOND_BONDED -> try {
                        val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(classicDevice.address)
                        TranBluetoothDeviceManager().removeBond(remoteDevice)
                    } catch (e: Exception) {
                        LogUtil.logError("call#removeBond An exception occurred while removing bond:$e")
                        false
                    }
                    else -> true
                }
            }
            ErrorLogConsumer.logBooleanDebug("unBond: ", isSuccess, LogUtil)

            // On failure the listener is not called, but classicDevice is still cleared below.
            if (isSuccess){
                ClassicBtHelper.listener?.onBleDisconnect2()
            }

            ClassicBtHelper.classicDevice = null
        }

    }
}
