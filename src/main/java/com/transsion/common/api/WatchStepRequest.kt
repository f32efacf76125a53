/*
 * Suspending request that turns the parameter map into a JSON body and uploads it as a step
 * record, returning a paged step list.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import com.transsion.common.bean.PageBean
import com.transsion.common.bean.WatchStepItem
import java.util.TreeMap

class WatchStepRequest(private val map: TreeMap<String, Any>) {
    suspend operator fun invoke(): BaseResult<PageBean<WatchStepItem>> {
        // with(UserRepository) puts the repository in scope so its createJsonBody helper can be
        // called on the map.
        val body = with(UserRepository) { map.createJsonBody() }
        return UserRepository.mClient.uploadStepRecord(body)
    }
}
