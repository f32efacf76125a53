package app.ota2

import com.polidea.rxandroidble3.RxBleDeviceServices as ConnectionRequest
import com.pritezo.melritec.sdk.v2.ota.OtaManager
import io.reactivex.rxjava3.functions.Function

object RxConnectionMapper : Function<ConnectionRequest, Any> {

    /**
     * This picks the service with the OTA service UUID out of the connection.
     */
    override fun apply(request: ConnectionRequest): Any {
        return request.getService(OtaManager.OTA_SERVICE)
    }
}
