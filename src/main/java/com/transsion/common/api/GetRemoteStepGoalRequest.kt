/*
 * Sends the step-goal query by turning the parameter map into a JSON body through UserRepository
 * and passing it to the shared client's queryBaseData.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import com.transsion.common.bean.DailyItem
import com.transsion.common.bean.PageBean
import java.util.TreeMap

internal suspend fun getRemoteStepGoalRequest(map: TreeMap<String, Any?>) : BaseResult<PageBean<DailyItem>> {
    val body = UserRepository.createJsonBody(map)
    return UserRepository.mClient.queryBaseData(body)
}
