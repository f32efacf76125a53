/*
 * Sends one weight-data query: the map becomes a JSON body and is posted through the shared
 * client.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import com.transsion.common.bean.PageBean
import com.transsion.common.bean.WeightItem
import okhttp3.RequestBody
import java.util.TreeMap

class GetWeightRequest(var map: TreeMap<String, Any>) :
    suspend () -> BaseResult<PageBean<WeightItem>> {
    override suspend fun invoke(): BaseResult<PageBean<WeightItem>> {
        // The map is read on each invocation, so edits made between calls apply to the next
        // request.
        val body: RequestBody =
            UserRepository.createJsonBody(map)
        return UserRepository.mClient.queryWeightData(body)
    }
}
