/*
 * Opens one of two pages on a menstrual card tap, chosen by the view model's menstrual status.
 */
package com.transsion.module.health.view.fragment

import com.transsion.common.flutter.MainEngineManager

/**
 * Menstrual card click handler
 */
internal class MenstrualCardClick(private val fragment: HealthFragment) : () -> Unit {
    override fun invoke() {
        // Only a status of exactly 1 opens the three-elements page. A null status or any other
        // value opens the chart page.
        if (fragment.getViewModel().menstrualStatusLiveData.value == 1) {
            MainEngineManager.openPage(fragment.requireContext(), "id_menstrual_3elements_page")
        } else {
            MainEngineManager.openPage(fragment.requireContext(), "id_menstrual_chart_page")
        }
    }
}
