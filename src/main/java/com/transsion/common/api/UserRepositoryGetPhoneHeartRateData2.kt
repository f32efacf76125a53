/*
 * Sends the heart-rate request by turning the parameter map into a JSON body with
 * UserRepository.createJsonBody and passing it to the client's uploadPhoneHeartRate call,
 * returning that paged result unchanged.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import com.transsion.common.bean.PageBean
import com.transsion.common.db.entity.PhoneHeartRateEntity
import java.util.TreeMap

private class UserRepositoryGetPhoneHeartRateData2(
    private val map: TreeMap<String, Any>,
) : suspend () -> BaseResult<PageBean<PhoneHeartRateEntity>> {

    override suspend fun invoke(): BaseResult<PageBean<PhoneHeartRateEntity>> {
        return UserRepository.mClient.uploadPhoneHeartRate(UserRepository.createJsonBody(map))
    }

}
