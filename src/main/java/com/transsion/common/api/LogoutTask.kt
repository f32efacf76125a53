/*
 * After logout, it may notify the server, then clears the stored PalmID openid.
 */
package com.transsion.common.api

import android.text.TextUtils

internal suspend fun onLogoutSuccess() {
    val xuanniaoId = PalmIDUtil.getXuanniaoId()
    if (!TextUtils.isEmpty(xuanniaoId)){//xuanniaoId为空时不走服务器退出登录接口
        UserRepository.logout(xuanniaoId)
    }
    UserRepository.setPalmOpenId("")
}
