/*
 * Decides for each error whether to wait and retry or to fail, using the count and filter held in
 * the shared RetryConfig.
 */
package app.rx

import io.reactivex.rxjava3.functions.Function
import logging.AppLog
import io.reactivex.rxjava3.core.Observable as FlowableSource
import java.util.concurrent.TimeUnit

/**
 * Schedules up to three delayed retries while the predicate, if any, accepts the error.
 */
class RetryDelayFunction<T, R>(val config: RetryConfig) : Function<Any, FlowableSource<*>> {
    override fun apply(value: Any): FlowableSource<*> {
        val throwable = value as Throwable
        val log = AppLog.logger
        log.tag("Fc#ObservableRetryDelay")
        log.warn(throwable, "retryNum:%d", config.retryCount)

        config.retryCount++
        val shouldRetry = config.retryCount <= 3 && (config.retryPredicate?.test(throwable) != false)
        return if (shouldRetry) {
            FlowableSource.timer(config.delayMillis, TimeUnit.MILLISECONDS)
        } else {
            FlowableSource.error<Any>(throwable)
        }
    }
}
