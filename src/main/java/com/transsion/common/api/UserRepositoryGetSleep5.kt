/*
 * Logs a failed sleep request with its parameter map and the error text, and changes no shared
 * state.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil
import java.util.TreeMap

class UserRepositoryGetSleep5(
    private val map: TreeMap<String, Any?>
) : Function1<String, Unit> {

    override fun invoke(error: String) {
        LogUtil.logError("UserRepository#getSleep, request fail, params: ${map}, error: ${error}")
    }

}
