/*
 * Logs an empty logout response; it changes no state at all.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil

class LogoutEmptyHandler : suspend () -> Unit {

    override suspend fun invoke() {
        LogUtil.logError("request onDataEmpty")
    }
}
