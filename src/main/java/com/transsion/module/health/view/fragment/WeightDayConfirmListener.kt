/*
 * Saves the weight goal chosen on the wheel dialog and then refreshes the day view model. The
 * chosen positions are read from two IntRefs that the wheel listener updates.
 */
package com.transsion.module.health.view.fragment

import android.app.Dialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import common.OnDialogButtonListener
import common.WheelDialogFragment
import options.WeightGoalOptions

class WeightDayConfirmListener(
    private val goal: Ref.IntRef,
    private val decimal: Ref.IntRef,
    private val fragment: WeightDayFragment
) : OnDialogButtonListener {

    override fun onClick(dialog: Dialog) {
        // goal and decimal hold wheel positions, not values, so each is mapped back through the
        // same option list that the dialog shows.
        val weight = WeightGoalOptions.values[goal.element]
        val decimalValue = WheelDialogFragment.DECIMAL_OPTIONS[decimal.element]

        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            viewModel.preferencesRepo.saveWeightGoal(weight = weight, decimal = decimalValue)
            // refresh is called once the save above has completed.
            viewModel.refresh()
        }

        // Dismissal does not wait for the save, which runs in viewModelScope and so can outlive
        // the dialog.
        dialog.dismiss()
    }
}
