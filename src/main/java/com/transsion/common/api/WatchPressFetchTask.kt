/*
 * Sends the pressure query by turning the parameter map into a JSON body and passing it to the
 * shared client's queryPressureInfo, then returns the paged result unchanged.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import com.transsion.common.bean.PageBean
import com.transsion.common.bean.WatchPressureItem
import java.util.TreeMap

private class WatchPressFetchTask(
    private val map: TreeMap<String, Any>
) {

    suspend operator fun invoke(): BaseResult<PageBean<WatchPressureItem>> {
        return UserRepository.mClient.queryPressureInfo(UserRepository.createJsonBody(map))
    }

}
