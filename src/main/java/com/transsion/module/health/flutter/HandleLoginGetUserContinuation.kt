package com.transsion.module.health.flutter

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HandleLoginGetUserContinuation(
    private val handler: HealthFlutterHandler,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    private var result: Any? = null
    private var label: Int = 0
    /**
     * Resuming re-enters handleLoginGetUser with null arguments and this continuation, which
     * carries result and label.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets label's sign bit and keeps its lower bits.
        this.label = this.label or Int.MIN_VALUE
        return handler.handleLoginGetUser(
            null,
            null,
            null,
            null,
            null,
            this
        )
    }
}
