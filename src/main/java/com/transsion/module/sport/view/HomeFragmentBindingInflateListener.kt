/*
 * Binds the detail layout inflated from a view stub and stores that binding on the fragment's
 * chart stub.
 */
package com.transsion.module.sport.view

import android.view.View
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import sport.databinding.WatchDetailBinding

class HomeFragmentBindingInflateListener(private val fragment: SportBaseWatchHomeFragment) :
    ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        val binding: WatchDetailBinding? = DataBindingUtil.bind(inflated)
        binding?.apply {
            // Tied to the view lifecycle, so observers stop when the fragment's view is destroyed.
            lifecycleOwner = fragment.viewLifecycleOwner
            viewModel = fragment.viewModel
            fragment.binding.chartStub.binding = this
        }
    }
}
