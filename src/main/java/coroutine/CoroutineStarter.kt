/*
 * Starts a suspend function with a receiver as a new coroutine that reports its result to
 * completion, dispatched through the context's interceptor with cancellation honored.
 */
package coroutine

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

@OptIn(InternalCoroutinesApi::class)
internal fun <R, T> (suspend (R) -> T).startCoroutineCancellable(receiver: R, completion: Continuation<T>) {
    try {
        this.createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), null)
    } catch (e: Throwable) {
        // If creation or dispatch throws, completion still receives the failure before the
        // exception reaches the caller.
        completion.resumeWith(Result.failure(e))
        throw e
    }
}
