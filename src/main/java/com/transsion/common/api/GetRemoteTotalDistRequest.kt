/*
 * Chooses which sum endpoint the total-distance request calls, based on an integer type.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import com.transsion.common.bean.SportDistanceBean

internal suspend fun getRemoteTotalDistRequest(type: Int) : BaseResult<SportDistanceBean> {
    // Type 0 gets fast-walking data and 2 gets cycling; any other value, such as 1, gets running.
    return when (type) {
        0 -> UserRepository.mClient.getFastWalkingSumData()
        2 -> UserRepository.mClient.getSportSumData("cycling")
        else -> UserRepository.mClient.getSportSumData("running")
    }
}
