/*
 * Function object that sets one weight on two LinearLayout params at once, based on the scan
 * state.
 */
package com.transsion.module.device.view.fragment

import android.widget.LinearLayout
import com.transsion.spi.devicemanager.device.ScanctState

class ScanStateWeightAction(
    private val firstParams: LinearLayout.LayoutParams,
    private val secondParams: LinearLayout.LayoutParams,
) : (ScanctState) -> Unit {
    override fun invoke(state: ScanctState) {
        // Only an empty-result completion gives both params 1f; every other state gives 0f.
        val weight = if (state == ScanctState.STATE_COMPLETE_DEVICE_EMPTY) 1f else 0f
        firstParams.weight = weight
        secondParams.weight = weight
    }
}
