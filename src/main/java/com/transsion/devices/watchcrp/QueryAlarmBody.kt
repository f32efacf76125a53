/*
 * Installs a QueryAlarmListener that shares the caller's job reference, then waits 10 seconds; the
 * listener cancels that job when alarms arrive.
 */
package com.transsion.devices.watchcrp

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal suspend fun queryAlarmBody(connection: CrpWatchConnection, job: Ref.ObjectRef<Job?>) {
    connection.bleConnection?.setAlarmListener(
        QueryAlarmListener(
            connection, job
        )
    )
    delay(10000)
}
