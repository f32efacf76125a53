/*
 * Selects the agent service by serviceUuid from the discovered services, as a Single that the
 * discovery chain flattens.
 */
package ble.aliagent

import android.bluetooth.BluetoothGattService
import com.polidea.rxandroidble3.RxBleDeviceServices as ConnectionRequest
import io.reactivex.rxjava3.core.Single

object ProfileSelector : io.reactivex.rxjava3.functions.Function<ConnectionRequest, Single<BluetoothGattService>> {
    override fun apply(request: ConnectionRequest): Single<BluetoothGattService> {
        // Fails when the device does not expose the service.
        return request.getService(NewCompatSession.serviceUuid)
    }
}
