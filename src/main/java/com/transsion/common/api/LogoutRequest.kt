/*
 * Sends the logout call through the shared client with the stored id and returns its result
 * unchanged.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult

class LogoutRequest(var xuanniaoId: String) : suspend () -> BaseResult<Any> {

    override suspend fun invoke(): BaseResult<Any> {
        return UserRepository.mClient.getLogoutInfo(
            xuanniaoId
        )
    }
}
