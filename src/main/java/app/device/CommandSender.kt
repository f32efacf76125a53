package app.device

import app.annotation.RequestMarker
import io.reactivex.rxjava3.internal.operators.observable.x_2

/**
 * Sends a single-byte command and returns the resulting request stream.
 */
interface CommandSender {

    @RequestMarker
    fun sendCommand(command: Byte): x_2

}
