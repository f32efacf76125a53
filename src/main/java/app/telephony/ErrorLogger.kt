/*
 * Logs any error it receives under the telephony tag; the value must be a Throwable.
 */
package app.telephony

import io.reactivex.rxjava3.functions.Consumer
import logging.AppLog

object ErrorLogger : Consumer<Any> {
    override fun accept(value: Any) {
        val throwable = value as Throwable
        val log = AppLog.logger
        log.tag("Fc#Telephony")
        log.error(throwable)
    }
}
