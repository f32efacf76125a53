/*
 * Binds the card layout inflated from a stub on the watch detail screen to the activity's
 * lifecycle and view model. A null binding leaves the view unbound.
 */
package com.transsion.module.sport.view

import android.view.View
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import sport.databinding.WatchDetailBinding3 as SportWatchDetailBinding3

class WatchDetailCardInflateListener(private val activity: SportWatchDetailActivity) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        val binding = DataBindingUtil.bind<SportWatchDetailBinding3>(inflated)
        binding?.apply {
            lifecycleOwner = activity
            setViewModel(activity.viewModel)
        }
    }
}
