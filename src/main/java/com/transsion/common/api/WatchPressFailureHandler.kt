/*
 * Logs a failed pressure request with its parameter map and error text, and changes no state.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil
import java.util.TreeMap

private class WatchPressFailureHandler(
    private val map: TreeMap<String, Any>
) {

    operator fun invoke(it: String) {
        LogUtil.logError("UserRepository#getWatchPressData, request fail, params: $map, error: $it")
    }

}
