/*
 * Rx predicate that accepts every throwable except FcAuthException and its subtypes.
 */
package app.connector

import com.pritezo.melritec.sdk.exception.FcAuthException
import io.reactivex.rxjava3.functions.Predicate

class NonAuthExceptionPredicate : Predicate<Throwable> {

    override fun test(t: Throwable): Boolean {
        return t !is FcAuthException
    }
}
