/*
 * Logs a failed step upload with its request parameters and leaves any shared result untouched.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil
import java.util.TreeMap

class WatchStepFailure(private val map: TreeMap<String, Any>) {
    operator fun invoke(it: String) {
        LogUtil.logError("UserRepository#getWatchStep, request fail, params: $map, error: $it")
    }
}
