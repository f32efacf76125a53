/*
 * Handles a tap on the HRV card. It reports the front page card event tagged "hrv", then opens
 * either the about page for chart 32 or the "id_hrv" page.
 */
package com.transsion.module.health.view.fragment

import com.caltenex.ble.lordanix.dfu.a_2
import com.google.android.gms.internal.clearcut.BundleHashHelpers
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.common.flutter.MainEngineManager

/**
 * HRV card click handler
 */
internal class HrvCardClick(private val fragment: HealthFragment) : () -> Unit {
    override fun invoke() {
        val bundle = BundleHashHelpers.bundleOf("type", "hrv")
        BaseLibLogger.INSTANCE.log("sendAthenaData:cards_on_the_front_page_cl")
        AthenaSender.athenaDeviceType?.let { deviceType ->
            a_2.c("cards_on_the_front_page_cl", deviceType.toInt(), bundle)
        }
        // The about page opens only when no device is bound and the HRV state is not true, and a
        // null state counts as not true. If a device is bound or the state is true, the HRV page
        // opens.
        if (!fragment.getViewModel().hasBoundDevice() && fragment.getViewModel().hrvStateLiveData.value != true) {
            HealthFragment.openChartAbout(fragment, 32)
        } else {
            MainEngineManager.openPage(fragment.requireContext(), "id_hrv")
        }
    }
}
