/*
 * Sends an update-profile request whose only field is the integer gender, then suspends for the
 * timeout while SetGenderCallback writes the outcome into the Ref holders.
 */
package com.transsion.common.api

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal suspend fun setGenderBlock(
    accessToken: String,
    gender: Int,
    setStatus: Ref.IntRef,
    job: Ref.ObjectRef<Job?>,
    eCode: Ref.IntRef
) {
    PalmIDUtil.palmId?.request(
        "/openapi/user/update-profile",
        accessToken,
        linkedMapOf("gender" to gender),
        SetGenderCallback(setStatus, job, eCode)
    )
    // Runs even when palmId is null, so the full timeout still elapses.
    delay(PalmIDUtil.timeoutMillis)
}
