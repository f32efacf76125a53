/*
 * Maps the checked debug-mode radio button to an option number and stores it in both the global
 * SDK config and the debug view model.
 */
package com.transsion.healthlife.view

import android.widget.RadioGroup
import com.transsion.healthlife.R
import config.SdkConfig

internal class DebugModeCheckedListener(
    private val activity: DebugActivity
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // option1 gives 0, option2 gives 1, and any other id gives 2.
        val option = when (checkedId) {
            R.id.option1 -> 0
            R.id.option2 -> 1
            else -> 2
        }
        val viewModel = activity.mDebugViewModel
        SdkConfig.selectedOption = option
        viewModel.selectedOption.value = option
    }
}
