/*
 * Stores the first picked value as the drink water index, both in the view model and in the
 * caller's shared IntRef; the second value is ignored.
 */
package com.transsion.module.device.view.activity

import com.transsion.common.view.OnIntPairListener

class OtherSettingsSelectionListener(private val activity: OtherSettingsActivity, private val selected: kotlin.jvm.internal.Ref.IntRef) :
    OnIntPairListener {
    override fun onIntPair(v1: Int, v2: Int) {
        val index = v1

        activity.viewModel.selectedDrinkWaterIndex = index

        selected.element = index
    }
}
