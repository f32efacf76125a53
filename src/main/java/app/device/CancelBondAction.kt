/*
 * Cancels an ongoing bond process by calling the hidden cancelBondProcess method through
 * reflection. Failures, including a null result, are logged with the device address and are not
 * rethrown.
 */
package app.device

import android.bluetooth.BluetoothDevice
import logging.AppLog
import io.reactivex.rxjava3.functions.Action

class CancelBondAction(private val device: BluetoothDevice) : Action {

    override fun run() {
        try {
            BluetoothDevice::class.java.getMethod("cancelBondProcess").invoke(device) as Boolean
        } catch (e: Exception) {
            AppLog.e(e, "cancelBondProcess %s error", device.address)
        }
    }
}
