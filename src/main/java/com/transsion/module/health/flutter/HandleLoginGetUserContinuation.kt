/*
 * Resumes the handler's handleLoginGetUser after a suspension by passing itself back as the
 * continuation, with result and label carrying state into that re-entry.
 */
package com.transsion.module.health.flutter

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal class HandleLoginGetUserContinuation(
    private val handler: HealthFlutterHandler,
    private val continuation: Continuation<Any?>?
) : Continuation<Any?> {
    /**
     * Throws if no outer continuation was given.
     */
    override val context: CoroutineContext get() = continuation!!.context
    override fun resumeWith(result: Result<Any?>) { invokeSuspend(result) }
    private var result: Any? = null
    private var label: Int = 0
    fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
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
