/*
 * Shared consumer that logs each received Throwable under the "FcSDK" tag.
 */
package app.sdk

import logging.AppLog
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger : Consumer<Any> {
    override fun accept(obj: Any) {
        val error = obj as Throwable
        val logger = AppLog.logger
        logger.tag("FcSDK")
        logger.logError(error)
    }
}
