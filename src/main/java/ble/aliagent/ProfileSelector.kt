package ble.aliagent

import android.bluetooth.BluetoothGattService
import lk.ConnectionRequest

object ProfileSelector : iz.o_2<ConnectionRequest, BluetoothGattService?> {
    override fun apply(request: ConnectionRequest): BluetoothGattService? {
        // Yields null when the device does not expose the service.
        return request.getService(NewCompatSession.serviceUuid)
    }
}
