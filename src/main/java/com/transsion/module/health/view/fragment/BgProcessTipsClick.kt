/*
 * Closes the background process tips: it stores the closed state in the data store from a
 * coroutine and hides the tips at once.
 */
package com.transsion.module.health.view.fragment

import androidx.lifecycle.lifecycleScope
import com.transsion.baselib.utils.DataStoreUtil
import kotlinx.coroutines.launch

/**
 * Handles closing the background process tips.
 */
internal class BgProcessTipsClick(private val fragment: HealthFragment) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            // The write runs in the fragment's lifecycle scope, so it is cancelled if that
            // lifecycle ends first. The hide below does not wait for it.
            DataStoreUtil.input(fragment.requireContext(), "bg_process_tips_close_state", true)
        }
        HealthFragment.setBgTipsVisible(fragment, false)
    }
}
