/*
 * Failure callback for total distance that only logs, at info level.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil

internal val remoteTotalDistFailure:(error: String) -> Unit = { error ->
    LogUtil.logInfo( "getRemoteTotalDist failure $error")
}
