/*
 * Handles a tap on the sleep card. It starts a sleep data refresh on the IO dispatcher, then opens
 * either the sleep description page or the sleep page, based on the current sleep state.
 */
package com.transsion.module.health.view.fragment

import androidx.lifecycle.lifecycleScope
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sleep card click handler
 */
internal class SleepCardClick(private val fragment: HealthFragment) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            fragment.getViewModel().refreshSleepData()
        }
        // The refresh is not awaited, so this choice can use the state as it was before this tap's
        // refresh.
        val sleepData = fragment.getViewModel().sleepStateLiveData.value
        // State 0 opens the sleep description page instead of the sleep page
        if (sleepData == 0) {
            LogUtil.logInfo("toSleepAboutActivity mSupportDevices=${fragment.getViewModel().sleepSupportDevices}")
            // The description page receives isShowAddButton set to true and the view model's list
            // of supported sleep devices.
            val map: MutableMap<String, Any> = mutableMapOf()
            map["isShowAddButton"] = true
            map["supportDevices"] = fragment.getViewModel().sleepSupportDevices
            MainEngineManager.openPage(
                fragment.requireContext(),
                "id_sleep_des",
                map
            )
            return
        }
        // Any state other than 0, including null, opens the sleep page.
        MainEngineManager.openPage(fragment.requireContext(), "id_sleep")
    }
}
