/*
 * Passes each add-new-device flow value to one NewDeviceFlowCollector bound to this fragment, and
 * collectLatest cancels unfinished handling when a newer value arrives.
 */
package com.transsion.module.device.view.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun DeviceFragment.addNewDeviceCollector() {
    deviceManager.getAddNewDeviceFlow().collectLatest(NewDeviceFlowCollector(this)::invoke)
}
