/*
 * Shows the user's own watch dials: the inflated data-binding layout receives the view model, a
 * coroutine asks the view model to load the dials, and a DialListObserver renders each list it
 * publishes. Everything runs only while the fragment has an activity, which is handed to the
 * observer.
 */
package com.transsion.module.device.view.fragment

import adapter.DialCenterAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import base.BaseBindingFragment
import com.transsion.module.device.bean.WatchDialCenterTypeBean
import databinding.DeviceFragmentDialCenterMyBinding
import kotlinx.coroutines.launch
import observer.DialListObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.DialCenterMyViewModel

class DeviceDialCenterMyFragment: BaseBindingFragment<ViewBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var adapter: DialCenterAdapter
    lateinit var dialTypes: List<WatchDialCenterTypeBean>
    private val dialTypeList = mutableListOf<WatchDialCenterTypeBean>()

    val viewModel: DialCenterMyViewModel by viewModel()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        return DeviceFragmentDialCenterMyBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let { fragmentActivity ->
            (binding!! as DeviceFragmentDialCenterMyBinding).setViewModel(viewModel)
            lifecycleScope.launch {

                viewModel.loadMyDials()
            }
            viewModel.myDialList.observe(viewLifecycleOwner, DialListObserver(this, fragmentActivity))
        }
    }


}
