/*
 * Failure callback for user requests that logs the message as an error.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil

internal object OnGetUserFail : (String) -> Unit {
    override fun invoke(msg: String) {
        LogUtil.logError("request fail:$msg")
    }
}
