/*
 * Second write-error consumer with the same behaviour: it only logs the throwable.
 */
package com.pritezo.melritec.sdk.v2.ota

import io.reactivex.rxjava3.functions.Consumer as Consumer2
import logging.AppLog

object WriteDataFallbackErrorLogger : Consumer2<Any> {
    override fun accept(it: Any) {
        AppLog.tag("Fc#OtaManager===")
        AppLog.e(it as Throwable, "writeData")
    }
}
