/*
 * Logs configuration refresh failures under a fixed tag.
 */
package app.device

import logging.AppLog as FcLog
import io.reactivex.rxjava3.functions.Consumer

object ConfigRefreshErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        FcLog.tag("Fc#ConfigFeature")
        FcLog.e(error, "refresh failed")
    }
}

/**
 * Unsigned byte value, e.g. byte -1 gives 255.
 */
val Byte.u: Int
    get() = toInt() and 0xff
