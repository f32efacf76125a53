/*
 * Receives the outcome of a PalmID login and writes it into a Ref.IntRef shared with the caller.
 * Every outcome then cancels PalmIDUtil.loginJob, so whatever waits on that job can read the
 * status. On success it also stores the openid as the token and saves it in the background. When a
 * source is given, it reports a tracking event.
 */
package com.transsion.common.api

import android.app.Application
import com.caltenex.ble.lordanix.dfu.AthenaReporter
import com.google.android.gms.internal.clearcut.BundleHashHelpers
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.R
import com.transsion.common.utils.LogUtil
import com.transsion.palmsdk.PalmID
import com.transsion.palmsdk.data.VelbeLorResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LoginCallback(
    private val source: String?,
    private val loginStatus: Ref.IntRef,
    private val application: Application
) : PalmID.AuthCallback {

    override fun onFailure(errorCode: Int, errorMessage: String?) {
        LogUtil.logDebug("data#login onFailure errorCode:$errorCode errorMessage:$errorMessage")
        ToastUtil.showToastRes(application.applicationContext, R.string.common_login_fail)
        // Set the status before cancelling the job so that it is in place when the waiting code
        // reads it.
        loginStatus.element = PalmIDUtil.statusNetworkError
        PalmIDUtil.loginJob?.cancel()
    }

    override fun onSuccess(velbeLorResult: VelbeLorResult?) {
        // The result must be non-null here. A missing openid becomes an empty token.
        PalmIDUtil.token = velbeLorResult!!.openid ?: ""
        // Saving runs in its own Default-dispatcher scope, outside loginJob, so it may still be
        // running after that job is cancelled.
        CoroutineScope(Dispatchers.Default).launch {
            UserRepository.setPalmOpenId(velbeLorResult?.openid)
        }
        LogUtil.logDebug("data#login onSuccess:$velbeLorResult")
        if (source != null) {
            val bundle = BundleHashHelpers.bundleOf("type", source)
            BaseLibLogger.INSTANCE.log("sendAthenaData:login_click_success")
            val trackingId = AthenaSender.athenaDeviceType
            // The success event is sent only when a tracking id is available.
            if (trackingId != null) {
                AthenaReporter.track("login_click_success", trackingId.toInt(), bundle)
            }
        }
        // Zero marks a successful login.
        loginStatus.element = 0
        PalmIDUtil.loginJob?.cancel()
    }

    override fun onCancel() {
        LogUtil.logDebug("data#login onCancel")
        loginStatus.element = PalmIDUtil.statusOk
        PalmIDUtil.loginJob?.cancel()
    }
}
