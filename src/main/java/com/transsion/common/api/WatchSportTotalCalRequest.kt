/*
 * Suspending request that fetches professional sport calories for the given type through the
 * repository's shared client.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import com.transsion.common.bean.WatchSportCalBean

class WatchSportTotalCalRequest(private val type: Int) {
    suspend operator fun invoke(): BaseResult<WatchSportCalBean> {
        return UserRepository.mClient.getProfessionalSportCalories(type)
    }
}
