/*
 * Requests a Bluetooth reset and registers a watch-face listener that shares the caller's job
 * reference. It then suspends for connectTimeout, and the listener can cancel the referenced job
 * early.
 */
package com.transsion.watchute

import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

internal suspend fun awaitCustomDialLayout(
    job: Ref.ObjectRef<Job?>
) {
    WatchUteConnection.uteDevice()?.requestBluetoothReset()
    WatchUteConnection.uteDevice()?.setBleDataListener(
        WatchFaceStatusListener(job)
    )

    kotlinx.coroutines.delay(WatchUteConnection.connectTimeout)
}
