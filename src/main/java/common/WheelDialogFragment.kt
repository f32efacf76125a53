package common

import com.transsion.common.bean.DialogBean
import com.transsion.common.view.CurrencyDialog

/**
 * The wheel picker dialog the weight pages show: the app's CurrencyDialog, which draws the value
 * and decimal wheels, the unit and the buttons of its DialogBean.
 */
class WheelDialogFragment : CurrencyDialog() {
    var dialogBean: DialogBean?
        get() = bean
        set(value) {
            bean = value
        }

    companion object {
        // The decimal wheel's values, 0 to 9.
        val DECIMAL_OPTIONS: List<Int>
            get() = CurrencyDialog.decimalList
    }
}
