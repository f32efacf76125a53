/*
 * Sends a palmId_login_show tracking event with an empty bundle, then starts the PalmID login with
 * a LoginCallback that writes the outcome into loginStatus.
 */
package com.transsion.common.api

import android.app.Application
import android.os.Bundle
import com.caltenex.ble.lordanix.dfu.AthenaReporter
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.awaitCancellation

internal suspend fun showLoginPage(application: Application, source: String?, loginStatus: Ref.IntRef) {
    val bundle = Bundle()
    BaseLibLogger.INSTANCE.log("sendAthenaData:palmId_login_show")
    val trackingId = AthenaSender.athenaDeviceType
    if (trackingId != null) {
        AthenaReporter.track("palmId_login_show", trackingId.toInt(), bundle)
    }
    // If palmId is null, no login starts, and the wait below lasts until something else cancels
    // it.
    PalmIDUtil.palmId?.login(application, LoginCallback(source, loginStatus, application))
    // Suspends until this coroutine is cancelled. LoginCallback cancels PalmIDUtil.loginJob on
    // every outcome.
    awaitCancellation()
}
