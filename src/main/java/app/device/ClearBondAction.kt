/*
 * Runs as an Action that removes the given device's bond through BluetoothBondUtil.
 */
package app.device

import android.bluetooth.BluetoothDevice
import bluetooth.bond.BondHelper as BluetoothBondUtil
import io.reactivex.rxjava3.functions.Action

class ClearBondAction(private val device: BluetoothDevice) : Action {

    override fun run() {
        BluetoothBondUtil.removeBond(device);
    }


}
