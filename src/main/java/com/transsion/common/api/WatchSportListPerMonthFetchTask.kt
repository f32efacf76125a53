/*
 * Fetches professional sports data by turning the parameter map into a JSON body and sending it
 * through the shared client's uploadAllProfessionalSports, then returns the paged result.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import com.transsion.common.bean.PageBean
import com.transsion.common.bean.WatchSportBean
import java.util.TreeMap

private class WatchSportListPerMonthFetchTask(
    private val map: TreeMap<String, Any>,
) {

    suspend operator fun invoke(): BaseResult<PageBean<WatchSportBean>> {
        return UserRepository.mClient.uploadAllProfessionalSports(UserRepository.createJsonBody(map))
    }

}
