/*
 * Sends the blood-oxygen request by turning the parameter map into a JSON body with
 * UserRepository.createJsonBody and passing it to the client's uploadPhoneBloodOxygen call,
 * returning that paged result unchanged.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import com.transsion.common.bean.PageBean
import com.transsion.common.db.entity.PhoneBloodOxygenEntity
import java.util.TreeMap

private class UserRepositoryGetPhoneBloodOxygenData2(
    private val map: TreeMap<String, Any>,
) : suspend () -> BaseResult<PageBean<PhoneBloodOxygenEntity>> {

    override suspend fun invoke(): BaseResult<PageBean<PhoneBloodOxygenEntity>> {
        return UserRepository.mClient.uploadPhoneBloodOxygen(UserRepository.createJsonBody(map))
    }

}
