/*
 * Starts a token refresh through PalmIDUtil.palmId with a TokenRefreshCallback that holds the
 * caller's Ref holders, then suspends for the timeout.
 */
package com.transsion.common.api

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal suspend fun refreshTokenBlock(
    accessToken: Ref.ObjectRef<String?>,
    status: Ref.IntRef,
    job: Ref.ObjectRef<Job?>,
    eCode: Ref.IntRef
){
    PalmIDUtil.palmId?.refreshToken(TokenRefreshCallback(accessToken, status, job, eCode))
    // Runs even when palmId is null, so the caller still waits the full timeout.
    delay(PalmIDUtil.timeoutMillis)
}
