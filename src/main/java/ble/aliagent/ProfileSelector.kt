package ble.aliagent

import android.bluetooth.BluetoothGattService
import lk.ConnectionRequest

object ProfileSelector : io.reactivex.rxjava3.functions.Function<ConnectionRequest, BluetoothGattService> {
    override fun apply(request: ConnectionRequest): BluetoothGattService {
        // Yields null when the device does not expose the service.
        return request.getService(NewCompatSession.serviceUuid)
    }
}
