/*
 * Stores each notification Observable it receives on the owner's current session, if one exists,
 * and emits Unit in its place.
 */
package com.pritezo.melritec.sdk.v2.ota

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class NotifyStorer<T, R>(val owner: OtaManager) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val notifyObservable = t as Observable<ByteArray>
        owner.session?.notifyObservable = notifyObservable
        return Unit
    }
}
