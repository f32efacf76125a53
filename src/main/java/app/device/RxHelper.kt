package app.device

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import logging.AppLog

/** Runs work whose outcome nobody waits for; a failure is logged. */
object RxHelper {

    @JvmStatic
    fun subscribe(completable: Completable): Disposable =
        completable.subscribe({}, { AppLog.e(it, "subscribe error") })
}
