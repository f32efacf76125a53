/*
 * Only logs the device address and its current bondState, after setting the helper's log tag; it
 * does not change the bond.
 */
package app.device

import android.bluetooth.BluetoothDevice
import logging.AppLog
import io.reactivex.rxjava3.functions.Action

class RemoveBondAction(private val device: BluetoothDevice, private val helper: BondProfileHelper) : Action {

    override fun run() {
        AppLog.tag(helper.logTag)
        AppLog.i("removeBond(%s) end:%d", device.address, device.bondState)
    }
}
