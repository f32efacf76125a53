/*
 * Sends the sleep-info query by turning the parameter map into a JSON body and posting it through
 * the shared client's querySleepInfo.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import com.transsion.common.bean.PageBean
import com.transsion.common.bean.WatchSleepItem
import java.util.TreeMap

internal suspend fun getSleepRequest(map: TreeMap<String, Any?>) : BaseResult<PageBean<WatchSleepItem>> {
    val body = UserRepository.createJsonBody(map)
    return UserRepository.mClient.querySleepInfo(body)
}
