/*
 * Names threads in sequence starting from 1, so prefix io gives io-thread-1, then io-thread-2.
 */
package app.rx

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Creates non-daemon, normal-priority threads named "<prefix>-thread-<n>".
 */
class NamedThreadFactory(val namePrefix: String) : ThreadFactory {
    val threadCounter = AtomicInteger(1)

    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(Thread.currentThread().getThreadGroup(), runnable, namePrefix + "-thread-" + threadCounter.getAndIncrement(), 0L)
        // Threads inherit daemon status and priority from their creator, so both are reset; 5 is
        // normal priority.
        if (thread.isDaemon()) {
            thread.setDaemon(false)
        }
        if (thread.getPriority() != 5) {
            thread.setPriority(5)
        }
        return thread
    }
}
