/*
 * Reacts to PalmID login changes for the device fragment. A login does nothing. A logout
 * disconnects the current device through the view model, marks it disconnected and clears the
 * control lists.
 */
package com.transsion.module.device.view.fragment

import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.device.ConnectState

// On logout, disconnect the current device and clear the device control lists
internal suspend fun DeviceConnectedFragment.handleLoginState(isLogin: Boolean) {
    LogUtil.logDebug("DeviceConnectedFragment, isLogin: $isLogin")
    if (isLogin) return
    deviceConnectedListViewModel.also { vm ->
        val mac = vm.connectState.value?.mac
        val index = vm.getHistoryIndex(mac!!)

        // A null index skips the disconnect and only clears the lists. A negative one returns
        // before clearing anything.
        if (index != null) {
            if (index < 0) return
            vm.historyDeviceList.value?.get(index)?.mHealthDeviceClient?.disconnect(
                vm.connectState.value?.mac!!,
                "disconnect by DeviceConnectedListViewModel"
            )
            vm.historyDeviceList.value?.get(index)?.mHealthDeviceClient?.mConnectState =
                ConnectState.STATE_DISCONNECTED
            // Auto-connect is switched off for this MAC before the state is reposted.
            vm.autoConnectMap[vm.connectState.value?.mac!!] = false
            vm.connectState.postValue(vm.connectStateWithMac)
        }
        vm.deviceControlList.postValue(arrayListOf())
        vm.deviceControlAllList.clear()
    }
}
