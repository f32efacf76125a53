package app.rx

import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.TimeoutException

/**
 * Tells which errors a chain completes on instead of failing. Kind 0 (the only kind the callers pass) is a
 * timeout: the wait gave up, which is no failure of the work itself.
 */
class ErrorFilter(private val kind: Int) : Predicate<Throwable> {

    override fun test(error: Throwable): Boolean = kind == 0 && error is TimeoutException
}
