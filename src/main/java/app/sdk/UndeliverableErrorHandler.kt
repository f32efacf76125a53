/*
 * Filters RxJava errors: a throwable whose class is, or extends, one of the configured ignored
 * types is swallowed, and anything else is rethrown wrapped in RuntimeException. An
 * UndeliverableException is unwrapped to its cause first, and a CompositeException is checked
 * member by member.
 */
package app.sdk

import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.UndeliverableException

/**
 * 应用：RxJava 错误过滤
 * 说明：忽略集合中的异常类型（含 UndeliverableException 的 cause 与 CompositeException 的成员），
 * 其余异常包装为 RuntimeException 抛出
 */
internal class UndeliverableErrorHandler(
    ignoredErrors: HashSet<Class<out Throwable>>,
) : io.reactivex.rxjava3.functions.Consumer<Throwable> {

    @JvmField
    val ignoredErrors: Set<Class<out Throwable>> = ignoredErrors

    fun isIgnored(err: Throwable): Boolean {
        val errCls = err.javaClass
        // isAssignableFrom matches subclasses too, so ignoring IOException also ignores
        // SocketException.
        return ignoredErrors.any { it.isAssignableFrom(errCls) }
    }

    override fun accept(throwable: Throwable) {
        // An UndeliverableException without a cause returns silently.
        val err = if (throwable is UndeliverableException) (throwable.cause ?: return) else throwable
        val handled = when (err) {
            is CompositeException -> {
                // 任一成员被忽略，或成员全部为 null 时视为已处理
                var nullCount = 0
                var anyIgnored = false
                for (e in err.exceptions) {
                    if (e == null) {
                        nullCount++
                        continue
                    }
                    if (isIgnored(e)) {
                        anyIgnored = true
                        break
                    }
                }
                anyIgnored || nullCount == err.exceptions.size
            }
            else -> isIgnored(err)
        }
        // The original throwable, not the unwrapped cause, is wrapped.
        if (!handled) throw RuntimeException(throwable)
    }
}
