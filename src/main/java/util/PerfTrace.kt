package util

import com.transsion.common.utils.LogUtil

/**
 * Marks a point of a page's start in the debug log, with the milliseconds since the process's
 * first mark.
 */
class PerfTrace {
    private val start = System.currentTimeMillis()

    fun trace(point: String) {
        LogUtil.logDebug("PerfTrace $point +${System.currentTimeMillis() - start} ms")
    }

    companion object {
        val instance: PerfTrace by lazy { PerfTrace() }
    }
}
