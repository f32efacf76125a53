/*
 * Turns the query map into a JSON request body and suspends until the client returns one page of
 * watch heart rate items.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import com.transsion.common.bean.PageBean
import com.transsion.common.bean.WatchHeartRateItem
import java.util.TreeMap

suspend fun fetchHeartRatePage(map: TreeMap<String, Any>)
: BaseResult<PageBean<WatchHeartRateItem>> = UserRepository.mClient.uploadHeartRate(
    UserRepository.createJsonBody(map)
)
