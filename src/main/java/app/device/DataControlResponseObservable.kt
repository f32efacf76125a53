package app.device

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import packet.CommandRequest

/** The payloads of the control responses the watch sends; a response without payload gives nothing. */
class DataControlResponseObservable(private val source: Observable<CommandRequest>) : Observable<ByteArray>() {

    override fun subscribeActual(observer: Observer<in ByteArray>) {
        source.filter { it.payload != null }.map { it.payload!! }.subscribe(observer)
    }
}
