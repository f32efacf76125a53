/*
 * Turns each upstream error into the next signal of a retry stream, counting through the shared
 * RetryCounter so that the limit covers every error seen by that counter.
 */
package retry

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import app.schedulers.Schedulers
import logging.AppLog
import java.util.concurrent.TimeUnit

/**
 * retry机制：
 * 发生错误时记录当前重试次数并加1，
 * 不超过3次且满足重试条件时，返回750ms的Flowable.timer以触发重试；
 * 否则返回Flowable(error)结束重试
 */
class RetryDelayFunction<T, R>(val state: RetryCounter) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val e = t as Throwable
        // Logs the count before incrementing it, so the first error logs 0, and the fourth error,
        // which raises the count to 4 and fails the limit, logs 3.
        AppLog.warn(e, "retryNum:%d", state.retryCount)
        // 当前重试次数
        state.retryCount++
        if (state.retryCount <= 3) {//当前重试次数不超过限制时，表示可以继续重试
            if (state.retryPredicate == null || state.retryPredicate!!.test(e)) {
                // 当满足一定条件时，才去执行retry操作
                return Flowable.timer(
                    750L,
                    TimeUnit.MILLISECONDS, Schedulers.computation()
                )
            }
        }
        return Flowable.error<Any>(e)
    }
}
