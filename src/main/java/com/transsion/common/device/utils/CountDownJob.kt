/*
 * Lets a caller suspend up to eight seconds in lockWithTimeOut, ending early once countDown has
 * been called five times.
 */
package com.transsion.common.device.utils

import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

class CountDownJob() {
    var count = 5
    var job: Job? = null
    fun countDown() {
        count--
        LogUtil.logDebug("countDown $count")
        // Exact equality: count is never reset here, so later calls push it negative without
        // cancelling again.
        if (count == 0) {
            job?.cancel()
        }
    }

    /**
     * Waits up to 8 seconds, unless countDown cancels the wait earlier.
     */
    suspend fun lockWithTimeOut() {
        job?.cancel()
        CoroutineScope(coroutineContext).launch {
            kotlinx.coroutines.delay(8000)
        }.also {
            job = it
        }.join()
    }
}
