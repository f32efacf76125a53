/*
 * Delivers events by string key to in-process listeners through one shared flow per key.
 * observeEvent gets or creates the key's FlowWrapper in flows and launches a collector in the
 * caller's scope. When that job ends, the count drops and the last subscriber removes the key.
 * postEvent emits only to keys with a wrapper, so events for unobserved keys are dropped.
 */
package com.transsion.module.sport.utils

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object EventBusFlow {

    val flows = ConcurrentHashMap<String, FlowWrapper>()

    class FlowWrapper {
        // With no replay or buffer, late collectors miss earlier events, and emit suspends until
        // every current collector takes the value.
        val sharedFlow = MutableSharedFlow<Any?>()
        val subscriberCount = AtomicInteger(0)

        suspend fun collect(collector: FlowCollector<Any?>): Nothing {
            // The matching decrement runs in observeEvent's completion handler.
            subscriberCount.getAndIncrement()
            sharedFlow.collect(collector)
        }
    }

    fun observeEvent(
        eventType: String,
        coroutineScope: CoroutineScope,
        onReceived: (data: Any?) -> Unit
    ) {
        val flowWrapper: FlowWrapper
        if (flows[eventType] == null) {
            flowWrapper = FlowWrapper()
            flows[eventType] = flowWrapper
        } else {
            flowWrapper = flows[eventType]!!
        }
        // Lets the completion handler skip the decrement when the job was cancelled before it ever
        // ran.
        val started = AtomicBoolean(false)
        coroutineScope.launch {
            started.set(true)
            flowWrapper.collect(
                object : FlowCollector<Any?> {
                    override suspend fun emit(value: Any?) {
                        onReceived(value)
                    }
                }
            )
        }.invokeOnCompletion {
            // the last subscriber leaving drops the event type
            val remaining = if (started.get()) {
                flowWrapper.subscriberCount.decrementAndGet()
            } else {
                flowWrapper.subscriberCount.get()
            }
            if (remaining == 0) {
                // Two-argument remove drops the entry only if it still maps to this wrapper.
                flows.remove(eventType, flowWrapper)
            }
        }
    }

    /**
     * The default scope is a new IO scope, so emitting is detached from the caller's lifecycle.
     */
    fun postEvent(
        eventType: String,
        coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
        parameter: Any? = null
    ) {
        flows[eventType]?.let { flowWrapper ->
            coroutineScope.launch {
                flowWrapper.sharedFlow.emit(parameter)
            }
        }
    }
}
