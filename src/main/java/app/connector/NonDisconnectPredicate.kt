/*
 * Rx predicate returning false only for BleDisconnectedException and its subclasses;
 * ConnectRetryMapper hands it to RetryConfig.
 */
package app.connector

import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import io.reactivex.rxjava3.functions.Predicate

object NonDisconnectPredicate : Predicate<Throwable> {
    override fun test(throwable: Throwable): Boolean {
        return throwable !is BleDisconnectedException
    }
}
