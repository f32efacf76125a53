/*
 * Takes the result of the birthday update request and reports it back by writing into the Ref
 * holders it shares with the caller, not by returning a value.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil
import com.transsion.palmsdk.PalmID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

internal class SetBirthdayCallback(
    private val setStatus: Ref.IntRef,
    private val job: Ref.ObjectRef<Job?>,
    private val eCode: Ref.IntRef
) : PalmID.ApiCallback2<String> {
    override fun onFailure(errorCode: Int, errorMessage: String?) {
        LogUtil.logDebug("setBirthday onFailure:errorCode${errorCode} errorMessage:$errorMessage")
        // On failure only the error code is stored, and setStatus keeps whatever value the caller
        // gave it.
        eCode.element = errorCode
        // Cancels whatever job is in the shared holder, if any, as the signal that a result has
        // arrived.
        job.element?.cancel(null)
    }

    override fun onSuccess(data: String?) {
        LogUtil.logDebug("setBirthday onSuccess:$data")
        // On success setStatus becomes statusRefreshed, and eCode is left untouched.
        setStatus.element = PalmIDUtil.statusRefreshed
        job.element?.cancel(null)
    }
}
