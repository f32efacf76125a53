package callback

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.transsion.module.health.view.fragment.StepDayFragment
import com.transsion.module.health.view.fragment.StepMonthFragment
import com.transsion.module.health.view.fragment.StepWeekFragment

/** Takes the day the pick returned and shows the page's period that holds it. */
class StepResultCallback(private val fragment: Fragment) : ActivityResultCallback<Long?> {
    override fun onActivityResult(result: Long?) {
        if (result == null) return
        when (fragment) {
            is StepDayFragment -> fragment.viewModel.showPeriodOf(result)
            is StepWeekFragment -> fragment.viewModel.showPeriodOf(result)
            is StepMonthFragment -> fragment.viewModel.showPeriodOf(result)
        }
    }
}
