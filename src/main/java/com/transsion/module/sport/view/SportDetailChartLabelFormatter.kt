/*
 * Produces its text by calling formatPaceText on the fragment's context with 0 and the detail
 * chart view model's chartMode.
 */
package com.transsion.module.sport.view

import com.transsion.module.sport.utils.formatPaceText
import v9.g_2

class SportDetailChartLabelFormatter(private val fragment: SportDetailChartFragment) : g_2() {

    /**
     * requireContext throws if the fragment is detached.
     */
    override fun c(value: Float): String {
        val pace = fragment.requireContext().formatPaceText(
            0, fragment.runDetailChartViewModel.chartMode
        )

        return pace
    }
}
