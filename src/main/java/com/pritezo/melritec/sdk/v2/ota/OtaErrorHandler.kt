/*
 * Error consumer for the OTA stream. It logs the throwable, then publishes OTA_ACK_TIMEOUT_ERROR
 * for a TimeoutException, or OTA_UNKNOWN for any other error, on OtaManager's progress subject.
 */
package com.pritezo.melritec.sdk.v2.ota

import io.reactivex.rxjava3.functions.Consumer as Consumer2
import logging.AppLog
import app.ota2.FcResultData
import java.util.concurrent.TimeoutException

object OtaErrorHandler : Consumer2<Any> {
    override fun accept(it: Any) {
        val e = it as Throwable
        AppLog.tag("Fc#OtaManager===")
        AppLog.e(e, "disposable error")
        if (e is TimeoutException) {
            OtaManager.progressSubject.onNext(FcResultData(FcACKTypeInfo.OTA_ACK_TIMEOUT_ERROR))
        } else {
            OtaManager.progressSubject.onNext(FcResultData(FcACKTypeInfo.OTA_UNKNOWN))
        }
    }
}
