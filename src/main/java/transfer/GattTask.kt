package transfer

import android.bluetooth.BluetoothGatt
import app.bluetooth.device.OadUpdateChecker

class GattTask(target: Any?, kind: Int) : Runnable {
    private val target: Any?
    private val kind: Int

    init {
        this.target = target
        this.kind = kind
    }

    // kind 0 requests a larger MTU on the GATT; any other kind reports an update-check failure
    override fun run() {
        when (kind) {
            // target must be a BluetoothGatt for kind 0 and an OadUpdateChecker otherwise, or the
            // cast throws.
            0 -> (target as BluetoothGatt).requestMtu(400)
            else -> (target as OadUpdateChecker).updateListener.onCheckFail(14)
        }
    }
}
