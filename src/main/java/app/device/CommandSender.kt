/*
 * Sends one command byte and returns a Completable; DeviceCommander implements it.
 */
package app.device

import app.annotation.RequestMarker
import io.reactivex.rxjava3.core.Completable

interface CommandSender {

    @RequestMarker
    fun sendCommand(command: Byte): Completable

}
