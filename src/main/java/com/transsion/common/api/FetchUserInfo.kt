/*
 * Posts the parameter map as a JSON body through the client's updateUserInfo call and returns the
 * resulting user info.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import com.transsion.common.bean.UserInfoBean
import java.util.TreeMap

internal suspend fun fetchUserInfo(map: TreeMap<String, Any>): BaseResult<UserInfoBean> =
    UserRepository.mClient.updateUserInfo(UserRepository.createJsonBody(map))
