package app.ota2

import com.polidea.rxandroidble3.RxBleDeviceServices as ConnectionRequest
import com.pritezo.melritec.sdk.v2.ota.OtaManager
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single
import android.bluetooth.BluetoothGattService

object RxConnectionMapper : Function<ConnectionRequest, Single<BluetoothGattService>> {

    /**
     * This picks the service with the OTA service UUID out of the connection.
     */
    override fun apply(request: ConnectionRequest): Single<BluetoothGattService> {
        return request.getService(OtaManager.OTA_SERVICE)
    }
}
