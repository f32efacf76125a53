package com.transsion.healthlife.view

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The debug screen's save button: rebuilds the current plan from the host field ([DebugPlanSync]).
 */
internal class AllSetNotifier(private val activity: DebugActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.lifecycleScope.launch { DebugPlanSync(activity).run(this) }
    }
}
