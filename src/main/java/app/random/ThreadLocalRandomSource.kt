/*
 * Random source that sends every call to the calling thread's own ThreadLocalRandom, so threads
 * never contend for one generator.
 */
package app.random

import app.randombase.BaseRandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Thread-local random source that uses the [ThreadLocalRandom]
 * implementation internally
 */
class ThreadLocalRandomSource : BaseRandomSource() {
    /**
     * Resolved again on each access rather than cached, because a ThreadLocalRandom instance
     * belongs to the thread that fetched it.
     */
    override val impl: Random
        get() = ThreadLocalRandom.current()
    /**
     * ThreadLocalRandom's bounds apply: until must be positive, from must be below until, and
     * until itself is excluded.
     */
    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

}
