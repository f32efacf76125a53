package observer

import androidx.lifecycle.Observer
import com.transsion.module.health.view.activity.WeightActivity

/** Shows the latest weight in the weight screen's head; "--" when none is stored. */
class ActivityObserver(private val activity: WeightActivity) : Observer<Float> {
    override fun onChanged(value: Float) {
        activity.mBinding.tvWeight.text =
            if (value == WeightActivity.WEIGHT_DEFAULT.toFloat()) "--" else String.format("%.1f", value)
    }
}
