/*
 * Receives the result of a PalmID token refresh through Ref holders shared with the caller.
 * Success stores the token and sets statusRefreshed, while failure stores the error code. Either
 * outcome then cancels the job held in jobRef, which is how the waiting caller learns that the
 * call has finished.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil
import com.transsion.palmsdk.PalmID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

internal class TokenRefreshCallback(
    private val tokenResult: Ref.ObjectRef<String?>,
    private val statusResult: Ref.IntRef,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val errorResult: Ref.IntRef
) : PalmID.ApiCallback2<String> {

    override fun onFailure(errorCode: Int, errorMessage: String?) {
        LogUtil.logDebug("refreshToken onFailure errorCode:$errorCode errorMessage:$errorMessage")
        errorResult.element = errorCode
        jobRef.element?.cancel(null)
    }

    override fun onSuccess(palmTokenInfo: String) {
        LogUtil.logDebug("refreshToken onSuccess")
        tokenResult.element = palmTokenInfo
        statusResult.element = PalmIDUtil.statusRefreshed
        jobRef.element?.cancel(null)
    }
}
