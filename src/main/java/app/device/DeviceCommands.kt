package app.device

import app.annotation.RequestMarker
import app.sms.SmsFieldMarker
import io.reactivex.rxjava3.internal.operators.observable.x_2

/**
 * Commands implemented by DeviceFeature; each returns the request stream produced by sending.
 */
interface DeviceCommands {

    @RequestMarker
    fun sendWorkout(@SmsFieldMarker mode: Int, timestamp: Long, value: Float): x_2

    @RequestMarker
    fun sendText(text: String, timestamp: Long, title: String): x_2

}
