/*
 * Handles a successful info sync by saving any returned openid and then raising a shared flag.
 */
package com.transsion.common.api

import android.app.Application
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.bean.UserInfoBean
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

internal suspend fun UserRepository.syncInfoDone(it: UserInfoBean?, openIdDone: Ref.BooleanRef) {
    /// openId
    LogUtil.logDebug("data#syncInfo success:${it?.openid}")
    // A null bean or a null openid leaves the stored value untouched.
    if (it?.openid != null) {
        val openid = it.openid!!
        val application: Application = et.AppContextHolder.sApplication
        LogUtil.logDebug("data#setOpenId:$openid")
        DataStoreUtil.input(application, "open_id", openid)
    }
    // This is set even when nothing was saved, so waiters see completion either way.
    openIdDone.element = true
}
