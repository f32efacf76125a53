/*
 * Sends one step request by turning the parameter map into a JSON body and passing it to
 * uploadStepCount on UserRepository.mClient.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import com.transsion.common.bean.PageBean
import com.transsion.common.bean.StepItem
import java.util.TreeMap

class UserRepositoryGetStep2(
    private val map: TreeMap<String, Any?>
) : suspend () -> BaseResult<PageBean<StepItem>> {

    override suspend operator fun invoke(): BaseResult<PageBean<StepItem>> {
        // The map is read on each invocation, not at construction, so edits made to it between
        // calls are included.
        return UserRepository.mClient.uploadStepCount(UserRepository.createJsonBody(map))
    }

}
