/*
 * Sets up the connected-device screen from a connected client. It starts battery collection in the
 * given scope, stores the client in the view model and binds it, then builds the feature list and
 * shows the current battery once. The launched collector and the one-time updateBattery call both
 * write the battery display, so whichever runs last wins.
 */
package com.transsion.module.device.view.fragment

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.transsion.module.device.view.adapter.DeviceConnectedListFeatureAdapter
import com.transsion.spi.devicemanager.device.AbsHealthDevice
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun DeviceConnectedFragment.setupDeviceViews(
    scope: CoroutineScope,
    connectedClient: AbsHealthDevice,
    activity: FragmentActivity
) {
    scope.launch {
        collectConnectedBattery()
    }
    (connectedClient as HealthDeviceClient).also {
        viewModel.connectedClient.value = it
        mBinding.setViewModel(viewModel)
        // With the view's lifecycle owner set, data-bound observable fields refresh the layout
        // only while the fragment view exists.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setDeviceClient(
            (deviceManager.getConnectedDevice() as HealthDeviceClient))
        mBinding.deviceList.layoutManager = LinearLayoutManager(activity)
        viewModel.asyncData(false)
        with(mBinding.deviceList) {
            itemAnimator = null
            adapter = DeviceConnectedListFeatureAdapter(
                activity,
                viewModel,
                lifecycleScope,
                it.isCircleDial(),
                viewModel.deviceControlList,
                viewLifecycleOwner,
                itemClickListener
            )
        }
        // Seeds the display from the client's current battery, so a value shows before the flow
        // emits.
        updateBattery(it.getBattery().battery, it.getBattery().isCharging)
    }
}
