/*
 * Sends an update-profile request whose only field is the birthday, then suspends for the timeout
 * while SetBirthdayCallback writes the outcome into the Ref holders.
 */
package com.transsion.common.api

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal suspend fun setBirthdayBlock(
    accessToken: String,
    birthday: String?,
    setStatus: Ref.IntRef,
    job: Ref.ObjectRef<Job?>,
    eCode: Ref.IntRef
) {
    PalmIDUtil.palmId?.request(
        "/openapi/user/update-profile",
        accessToken,
        linkedMapOf("birthday" to birthday),
        SetBirthdayCallback(setStatus, job, eCode)
    )
    // Runs even when palmId is null, so the full timeout still elapses.
    delay(PalmIDUtil.timeoutMillis)
}
