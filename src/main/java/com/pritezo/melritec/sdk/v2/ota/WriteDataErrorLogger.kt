/*
 * Error consumer that only logs a throwable from a data write under the OTA tag.
 */
package com.pritezo.melritec.sdk.v2.ota

import io.reactivex.rxjava3.functions.Consumer as Consumer2
import logging.AppLog

object WriteDataErrorLogger : Consumer2<Any> {
    override fun accept(it: Any) {
        AppLog.tag("Fc#OtaManager===")
        AppLog.e(it as Throwable, "writeData")
    }
}
