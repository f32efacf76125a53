package com.transsion.common.utils

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

object SuspendTool {
    /**
     * Suspends until [block] resumes the continuation, giving up after [timeout] milliseconds.
     */
    suspend inline fun <T> suspendCoroutineWithTimeout(
        timeout: Long,
        crossinline block: (CancellableContinuation<T>) -> Unit
    ): T = withTimeout(timeout) {
        // On timeout this continuation is cancelled and TimeoutCancellationException is thrown; a
        // resume from block after that is ignored.
        suspendCancellableCoroutine { continuation ->
            block(continuation)
        }
    }
}
