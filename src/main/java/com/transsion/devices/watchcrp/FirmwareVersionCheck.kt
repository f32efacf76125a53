package com.transsion.devices.watchcrp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.checkFirmwareVersionAsync(connection: CrpWatchConnection) {
    val versionJob = Ref.ObjectRef<Job?>()
    versionJob.element = launch(Dispatchers.IO) {
        connection.bleConnection?.queryFrimwareVersion(FirmwareVersionCallback(connection, versionJob))
        // the callback cancels this job once the answer arrives
        delay(10000)
    }
    // Returns when the callback cancels the job or after 10 s, so the two queries never overlap.
    versionJob.element!!.join()
    // With no old version stored by the first query, the update check is skipped.
    connection.picture?.let {
        // The same ref is reused so the listener cancels this second job.
        versionJob.element = launch(Dispatchers.IO) {
            connection.bleConnection?.checkFirmwareVersion(
                FirmwareVersionListener(
                    connection,
                    it,
                    versionJob
                ), it, 0
            )
            delay(10000)
        }
    versionJob.element!!.join()

    }
}
