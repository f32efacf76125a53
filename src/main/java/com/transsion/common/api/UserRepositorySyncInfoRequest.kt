/*
 * Fetches the user info from the client, which may return null.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import com.transsion.common.bean.UserInfoBean

suspend fun UserRepository.syncInfoRequest(): BaseResult<UserInfoBean>? {
    return mClient.getUserInfo()
}
