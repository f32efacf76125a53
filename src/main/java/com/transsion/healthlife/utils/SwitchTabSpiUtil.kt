/*
 * Implements SwitchTabSpi by sending tab changes to MainActivity: toHomePage launches it with the
 * tab in the "index" extra, while toSportTab only switches tabs inside a MainActivity that is
 * already on top.
 */
package com.transsion.healthlife.utils

import android.content.Context
import android.content.Intent
import android.util.Log
import com.transsion.common.utils.ActivityUtil
import com.transsion.healthlife.view.MainActivity
import com.transsion.spi.app.SwitchTabSpi

class SwitchTabSpiUtil : SwitchTabSpi {

    override fun toHomePage(context: Context, tab: Int) {
        val intent = Intent(context, MainActivity::class.java)
        // Needed because the caller's context may not be an Activity, and starting an activity
        // from a non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("index", tab)
        context.startActivity(intent)
    }

    override fun toSportTab() {
        ActivityUtil.getTopActivity().run {
            val isMainTopActivity = this is MainActivity
            Log.d("SwitchTabSpiUtil", "toSportTab: $isMainTopActivity")
            // When another activity is on top, nothing is launched and the call only logs false.
            if (isMainTopActivity) {
                (this as MainActivity).selectTab(1, null)
            }
        }
    }

}
