package com.transsion.module.health.view.fragment

import android.content.Context
import android.view.LayoutInflater
import com.transsion.common.view.CommonShareFragment
import com.transsion.healthlife.R
import databinding.HealthShareStepBinding
import java.util.Locale

/**
 * The step share card: the share chain of [CommonShareFragment] around the numbers that
 * StepShareActivity hands to [shareData].
 */
class StepShareFragment : CommonShareFragment<HealthShareStepBinding>() {
    private var time = ""
    private var steps = "0"
    private var distance = 0f
    private var calories = "0"

    override fun createBinding(context: Context): HealthShareStepBinding =
        HealthShareStepBinding.inflate(LayoutInflater.from(context))

    override fun bindLifeCycle(binding: HealthShareStepBinding) {
        binding.timeText.text = time
        binding.stepText.text = steps
        binding.distanceText.text = String.format(Locale.getDefault(), "%.2f", distance) + " " + getString(R.string.common_km)
        binding.caloriesText.text = calories + " " + getString(R.string.common_kcal)
    }

    /** [type] is the range: 100 one day, 101 a range of days, 102 a month; [time] already shows it. */
    fun shareData(type: Int, time: String, steps: String, distance: Float, calories: String) {
        this.time = time
        this.steps = steps
        this.distance = distance
        this.calories = calories
    }

    override fun reportSecondShareClick() {
        // The step card reports no share click of its own.
    }
}
