package picker

import androidx.lifecycle.lifecycleScope
import callback.Reloadable
import com.transsion.common.bean.DialogBean
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WeightEntity
import com.transsion.healthlife.R
import com.transsion.module.health.view.activity.WeightActivity
import common.OnDialogButtonListener
import common.OnWheelChangeListener
import common.WheelDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import options.WeightGoalOptions
import util.WeightConstants

/**
 * The weight screen's weight picker: kilograms and a tenth on two wheels; confirm stores the
 * weight now, then the screen's head and its pages read again.
 */
class WeightPickerHelper(private val activity: WeightActivity) {
    fun show() {
        val latest = activity.viewModel.countData.value?.takeIf { it > 0f } ?: WeightConstants.DEFAULT_WEIGHT
        var kg = WeightGoalOptions.values.indexOf(latest.toInt()).takeIf { it >= 0 } ?: WeightGoalOptions.values.indexOf(WeightConstants.DEFAULT_WEIGHT.toInt())
        var tenth = ((latest * 10).toInt() - latest.toInt() * 10).coerceIn(0, 9)
        val bean = DialogBean().apply {
            mTitle = activity.getString(R.string.mine_weight)
            mData = WeightGoalOptions.values
            mUnit = activity.getString(R.string.health_kg)
            mDefaultData = kg
            mDefaultDecimal = tenth
            mNeedDecimal = true
            mOnWheelChangeListener = OnWheelChangeListener { newKg, newTenth ->
                kg = newKg
                tenth = newTenth
            }
            mPositiveButtonText = activity.getString(R.string.health_confirm)
            mPositiveOnClickListener = OnDialogButtonListener { dialog ->
                val weight = WeightGoalOptions.values[kg] + WheelDialogFragment.DECIMAL_OPTIONS[tenth] / 10f
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    HealthDataBase.getInstance().weightDao().insert(WeightEntity(System.currentTimeMillis(), weight))
                    withContext(Dispatchers.Main) {
                        activity.viewModel.loadWeightData()
                        activity.fragmentRefs.forEach { (it.get() as? Reloadable)?.reloadWeight() }
                    }
                }
                dialog.dismiss()
            }
            mNegativeButtonText = activity.getString(R.string.common_cancel)
            mNegativeOnClickListener = OnDialogButtonListener { it.dismiss() }
            mCancelable = true
        }
        WheelDialogFragment().apply { dialogBean = bean }.show(activity.supportFragmentManager, "weight_picker_dialog")
    }
}
