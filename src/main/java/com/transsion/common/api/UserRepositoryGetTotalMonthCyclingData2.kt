/*
 * Sends one cycling data request by turning the parameter map into a JSON body and passing it to
 * uploadCyclingData on UserRepository.mClient.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import com.transsion.common.bean.MotionRecordCyclingRemoteEntity
import com.transsion.common.bean.PageBean
import java.util.TreeMap

class UserRepositoryGetTotalMonthCyclingData2(
    private val map: TreeMap<String, Any?>
) : suspend () -> BaseResult<PageBean<MotionRecordCyclingRemoteEntity>> {

    override suspend operator fun invoke(): BaseResult<PageBean<MotionRecordCyclingRemoteEntity>> {
        // The map is only read here, so any change made to it before this call is sent.
        return UserRepository.mClient.uploadCyclingData(UserRepository.createJsonBody(map))
    }

}
