/*
 * Handles a tap on the blood oxygen card. It logs and reports a "cards_on_the_front_page_cl" event
 * tagged with type "blood", then opens a page chosen by the view model's current blood oxygen
 * type.
 */
package com.transsion.module.health.view.fragment

import com.caltenex.ble.lordanix.dfu.a_2
import com.google.android.gms.internal.clearcut.BundleHashHelpers
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.module.health.viewmodel.HealthViewModel

/**
 * Blood oxygen card click handler
 */
internal class BloodOxygenCardClick(private val fragment: HealthFragment) : () -> Unit {
    override fun invoke() {
        val bundle = BundleHashHelpers.bundleOf("type", "blood")
        BaseLibLogger.INSTANCE.log("sendAthenaData:cards_on_the_front_page_cl")
        // The event is reported only when a device type is known. A null athenaDeviceType skips it
        // without error.
        AthenaSender.athenaDeviceType?.let { deviceType ->
            a_2.c("cards_on_the_front_page_cl", deviceType.toInt(), bundle)
        }
        // PHONE_BLOOD_OXYGEN opens the table with 2 and WATCH_BLOOD_OXYGEN opens it with 1. A null
        // or any other value opens the description page with "2".
        when (fragment.getViewModel().bloodOxygenTypeLiveData.value) {
            HealthViewModel.EBloodOxygenType.PHONE_BLOOD_OXYGEN ->
                HealthFragment.openBloodOxygenTable(fragment, 2)
            HealthViewModel.EBloodOxygenType.WATCH_BLOOD_OXYGEN ->
                HealthFragment.openBloodOxygenTable(fragment, 1)
            else ->
                HealthFragment.openHeartBloodDes(fragment, "2")
        }
    }
}
