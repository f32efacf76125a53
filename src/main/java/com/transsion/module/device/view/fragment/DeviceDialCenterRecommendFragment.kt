/*
 * Shows recommended watch dials: once the view exists and an activity is present, a coroutine asks
 * the view model to fetch the device dials and only then subscribes a DialListObserver to the list
 * it exposes. A failed fetch is printed but does not stop the subscription.
 */
package com.transsion.module.device.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import base.BaseBindingFragment
import databinding.DeviceFragmentDialCenterRecommendBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import log.LogUtil
import observer.DialListObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.DialCenterRecommendViewModel

class DeviceDialCenterRecommendFragment: BaseBindingFragment<ViewBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }
    private val mDialCenterRecommendViewModel: DialCenterRecommendViewModel by viewModel()

    private val TAG = "DeviceDialCenterRecommendFragment"

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        return DeviceFragmentDialCenterRecommendBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let { fragmentActivity ->
            lifecycleScope.launch {
                try {
                    mDialCenterRecommendViewModel.getDeviceDial()
                } catch (e: Exception) {
                    // Cancellation is rethrown so the coroutine still stops when the fragment's
                    // lifecycle ends; every other failure is only printed.
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                }
                // The qualified this is needed because inside launch a plain this is the
                // CoroutineScope, not the fragment.
                mDialCenterRecommendViewModel.deviceDialList.observe(viewLifecycleOwner, DialListObserver(this@DeviceDialCenterRecommendFragment,fragmentActivity))
                LogUtil.d("$TAG,mDialCenterRecommendViewModel.getDeviceDial() ,currentThread:${Thread.currentThread().name}")
            }
        }
    }

}
