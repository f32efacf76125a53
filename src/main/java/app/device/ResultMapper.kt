/*
 * Maps each item by casting it to CommandRequest, sending it with the owner's
 * connector.sendAsObservable and casting the returned value to R.
 */
package app.device

import packet.CommandRequest
import connector.sendAsObservable

class ResultMapper<T : Any, R : Any>(
    private val owner: DeviceFeature
) : io.reactivex.rxjava3.functions.Function<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R {
        return owner.connector.sendAsObservable(t as CommandRequest) as R
    }
}
