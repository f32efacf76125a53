/*
 * Declares requests that return completables ignoring every element; sendWorkout takes a mode
 * marked with SmsFieldMarker, and DeviceFeature implements both.
 */
package app.device

import app.annotation.RequestMarker
import app.sms.SmsFieldMarker
import io.reactivex.rxjava3.internal.operators.observable.ObservableIgnoreElementsCompletable

interface DeviceCommands {

    @RequestMarker
    fun sendWorkout(@SmsFieldMarker mode: Int, timestamp: Long, value: Float): ObservableIgnoreElementsCompletable<*>

    @RequestMarker
    fun sendText(text: String, timestamp: Long, title: String): ObservableIgnoreElementsCompletable<*>

}
