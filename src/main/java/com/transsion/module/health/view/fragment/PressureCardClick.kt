/*
 * Handles a tap on the pressure card. It reports "cards_on_the_front_page_cl" with type
 * "pressure", logs the current pressure state, then opens the about page for chart 16 or the
 * "id_pressure" page.
 */
package com.transsion.module.health.view.fragment

import com.caltenex.ble.lordanix.dfu.a_2
import com.google.android.gms.internal.clearcut.BundleHashHelpers
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.utils.LogUtil

/**
 * Pressure card click handler
 */
internal class PressureCardClick(private val fragment: HealthFragment) : () -> Unit {
    override fun invoke() {
        val bundle = BundleHashHelpers.bundleOf("type", "pressure")
        BaseLibLogger.INSTANCE.log("sendAthenaData:cards_on_the_front_page_cl")
        AthenaSender.athenaDeviceType?.let { deviceType ->
            a_2.c("cards_on_the_front_page_cl", deviceType.toInt(), bundle)
        }
        // Calling toString() on a null state logs "null", so the log shows whether any pressure
        // state was set.
        LogUtil.logInfo("cardPressure onClick:mPressureDetailShow:${fragment.getViewModel().pressureStateLiveData.value.toString()}")
        // The about page opens only when no device is bound and the state is false or null. A
        // bound device or a true state opens the pressure page.
        if (!fragment.getViewModel().hasBoundDevice() && fragment.getViewModel().pressureStateLiveData.value != true) {
            HealthFragment.openChartAbout(fragment, 16)
        } else {
            MainEngineManager.openPage(fragment.requireContext(), "id_pressure")
        }
    }
}
