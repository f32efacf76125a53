package com.transsion.common.api

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.LogUtil
import com.transsion.palmsdk.PalmID
import com.transsion.spi.common.GdprSpi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

object PalmIDUtil {

    private suspend fun onLoginStateChanged(isLogin: Boolean) {
        refreshFlow.emit(isLogin)

        val application = getApplication()
        DataStoreUtil.input(application, "user_name", "")
        DataStoreUtil.input(application, "avatar_url", "")

        eventFlow.emit(isLogin)
        /** 登录成功后发布测地palmId_login_success事件*/
        if (isLogin) {
            val bundle = Bundle()
            BaseLibLogger.log("sendAthenaData:palmId_login_success")
            val trackId = AthenaSender.trackId
            // The event is sent only once a trackId exists.
            if (trackId != null) {
                com.caltenex.ble.lordanix.dfu.a_2.c("palmId_login_success", trackId.toInt(), bundle)
            }
        }
        // This runs on logout as well as login, so any stored xuanniao id is logged out and
        // cleared here.
        val xuanniaoId = getXuanniaoIdFromXnd()
        if (!TextUtils.isEmpty(xuanniaoId)) {
            UserRepository.logout(xuanniaoId)
        }
        saveXuanniaoIdToXnd("")
    }

    private suspend fun fetchProfile(
        accessToken: String,
        result: Ref.ObjectRef<JSONObject>,
        job: Ref.ObjectRef<Job?>,
        scope: CoroutineScope,
        eCode: Ref.IntRef
    ) {
        // 调用 b() 获取 profile 数据
        palmId?.b("/openapi/user/get-profile",
            accessToken,
            null, object : PalmID.a_2<String> {
                override fun a(errorCode: Int, errorMessage: String?) {
                    LogUtil.logDebug("getProfile onFailure:errorCode:$errorCode errorMessage:$errorMessage")
                    // eCode is set only on failure, so a caller can tell a reported error from a
                    // timeout.
                    eCode.element = errorCode
                    job.element?.cancel()
                }

                override fun b(profile: String?) {
                    LogUtil.logDebug("getProfile onSuccess")
                    result.element = JSONObject(profile)
                    val xuanniaoId =
                        result.element?.getString("xuanniaoId")
                    xuanniaoId?.let {
                        scope.launch(Dispatchers.IO) {
                            saveXuanniaoIdToXnd(it)
                        }
                    }
                    job.element?.cancel()
                }
            })
        // The callbacks cancel job to end this wait early, so when neither fires the wait lasts
        // timeoutMillis and result and eCode keep their previous values.
        delay(timeoutMillis)
    }

    private suspend fun showGdprThenLogin(
        spi: GdprSpi,
        app: Activity,
        fragmentManager: FragmentManager,
        dialog: Dialog,
    ) = spi.showGdpr(
        app, fragmentManager, {
            // agreed
            LogUtil.logDebug("showGdpr agree")
            dialog.dismiss()
            val bundle = Bundle()
            bundle.putString("type", "pop-up2")
            BaseLibLogger.log("sendAthenaData:login_click")
            val trackId = AthenaSender.trackId
            if (trackId != null) {
                com.caltenex.ble.lordanix.dfu.a_2.c("login_click", trackId.toInt(), bundle)
            }
            // The GDPR callback is not a coroutine, so login is launched on a new IO scope;
            // loginCallback runs only when login returns code 0.
            CoroutineScope(Dispatchers.IO).launch {
                val application = app.application
                // pop-up21 marks a login from a logged-out state, pop-up22 from a logged-in one.
                val type = if (!isLoggedIn()) "pop-up21" else "pop-up22"
                val code = login(type, application)
                if (code == 0) {
                    loginCallback?.invoke()
                }
            }
        }, {
            // disagree
            LogUtil.logDebug("showGdpr disagree")
            dialog.dismiss()
        }, true)

}
