/*
 * On logout, clears the stored name and avatar and emits false on PalmIDUtil.eventFlow. It calls
 * the server logout only if a xuanniao id exists, then clears that id.
 */
package com.transsion.common.api

import android.text.TextUtils
import com.transsion.baselib.utils.DataStoreUtil

/**
 * 登出时
 */
internal suspend fun onLoginOutReceived() {
    val ctx = PalmIDUtil.getApplication()

    DataStoreUtil.input(ctx, "user_name", "")
    DataStoreUtil.input(ctx, "avatar_url", "")

    PalmIDUtil.eventFlow.emit(false)
    val xuanniaoId = PalmIDUtil.getXuanniaoId()
    if (!TextUtils.isEmpty(xuanniaoId)) {
        UserRepository.logout(xuanniaoId)
    }
    PalmIDUtil.setXuanniaoId("")
}
