/*
 * Parses a goal triple typed as "a-b-c" in the port field and passes it to the view model. Input
 * without a dash or with fewer than three parts is ignored.
 */
package com.transsion.healthlife.view

import android.view.View
import com.transsion.common.utils.LogUtil

internal class ThreeCircleGoalClickListener(
    private val activity: DebugActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(activity) {
            val text = mBinding.portField.text.toString()
            if (!text.contains("-")) {
                return@with
            }
            val array = text.split("-")
            if (array.size < 3) {
                return@with
            }
            try {
                // "10-x-30" passes 10, null and 30, parts after the third are dropped, and any
                // exception is logged.
                mDebugViewModel.setThreeCircleGoal(
                    array[0].toIntOrNull(),
                    array[1].toIntOrNull(),
                    array[2].toIntOrNull()
                )
            } catch (e: Exception) {
                LogUtil.logError("setThreeCircleGoal, " + e.message)
            }
        }
    }
}
