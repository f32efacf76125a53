/*
 * Sends the given key-value map as a JSON body to postInsInfo.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import java.util.TreeMap

suspend fun UserRepository.setUserRequest(map: TreeMap<String, Any>): BaseResult<Any>? {
    return mClient.postInsInfo(createJsonBody(map))
}
