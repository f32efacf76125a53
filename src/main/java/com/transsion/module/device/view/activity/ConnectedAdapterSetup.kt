/*
 * Builds the connected device's feature list adapter from the view model, the activity's lifecycle
 * scope, the round dial flag and the control list, and attaches it to the recycler view.
 */
package com.transsion.module.device.view.activity

import androidx.lifecycle.lifecycleScope
import com.transsion.module.device.view.adapter.DeviceConnectedListFeatureAdapter
import com.transsion.spi.devicemanager.device.HealthDeviceClient

internal fun OtherSettingsActivity.setUpConnectedAdapter(deviceInfoBean: HealthDeviceClient) {
    functionViewModel.asyncData(true)
    functionAdapter = DeviceConnectedListFeatureAdapter(
        this@setUpConnectedAdapter, functionViewModel, lifecycleScope,
        deviceInfoBean.isCircleDial(), functionViewModel.deviceControlList, this@setUpConnectedAdapter, itemClickListener
    )
    // The adapter is kept in functionAdapter so other extensions, such as reportLightScreenTime,
    // can look up rows and refresh them by position.
    mBinding.recyclerView.adapter = functionAdapter
}
