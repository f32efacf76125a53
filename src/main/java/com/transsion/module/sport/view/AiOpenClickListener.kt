/*
 * Posts the "event_ai_open" event through EventBusFlow, in the run home fragment's lifecycle
 * scope, each time the bound view is clicked.
 */
package com.transsion.module.sport.view

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.transsion.module.sport.utils.EventBusFlow

class AiOpenClickListener(private val runFragment: SportRunHomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBusFlow.postEvent("event_ai_open", runFragment.lifecycleScope)
    }
}
