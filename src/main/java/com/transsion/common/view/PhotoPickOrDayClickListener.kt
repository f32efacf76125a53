/*
 * Click handler whose index chooses the action. Index 0 dismisses a ShareActionDialogFragment and
 * posts its args as the "clickIndex" result. Any other index finishes a DayActivity. fragment must
 * have the type its index expects, or the cast throws.
 */
package com.transsion.common.view

import android.view.View
import com.sybenex.widgetlib.timeSelect.day.DayActivity

class PhotoPickOrDayClickListener(val fragment: Any, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                (fragment as ShareActionDialogFragment).dismissDialog()
                val bundle = fragment.args
                // The value 0 sends PhotoPickResultListener down the camera path.
                bundle.putInt("clickIndex", 0)

                fragment.parentFragmentManager.setFragmentResult("clickIndex", bundle)
            }
            else -> {
                (fragment as DayActivity).finish()
            }
        }
    }

}
