/*
 * A single shared instance that only logs a logout failure message.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil

object LogoutErrorHandler : (String) -> Unit {

    override fun invoke(p1: String) {
        LogUtil.logError("request fail:$p1")
    }
}
