/*
 * On click, posts "EVENT_ELLA_SET_CLICK" in the run home fragment's lifecycle scope, then asks its
 * view model to show the Ella tips.
 */
package com.transsion.module.sport.view

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.transsion.module.sport.utils.EventBusFlow

class EllaSetClickListener(private val runFragment: SportRunHomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBusFlow.postEvent("EVENT_ELLA_SET_CLICK", runFragment.lifecycleScope)
        runFragment.viewModel.showEllaTips()
    }
}
