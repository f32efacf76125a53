/*
 * Handles per-device connection updates for the scan dialog fragment, sharing its view model maps
 * and its isScanning flag. Each update sets the matching device's live state. A connection made
 * during a scan ends the scan and closes the dialog. Repeated connect failures are counted per MAC
 * address in linkedDeviceMap to choose which toast to show.
 */
package com.transsion.module.device.view.fragment

import android.util.Log
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import com.transsion.spi.devicemanager.device.ConnectState
import kotlinx.coroutines.flow.collectLatest

class ConnectStateWithMacFlowCollector(
    private val fragment: DeviceScanDialogFragment
) {
    suspend fun collectConnectStatesWithMac() {
        fragment.deviceManager.getConnectStateWithMacFlow().collectLatest {
            LogUtil.logDebug("${fragment.logTag} ,newConnectState:$it,thread:${Thread.currentThread().name}")
            // The safe calls skip MACs that are not in deviceMap, so states for unknown devices
            // are ignored.
            fragment.viewModel.deviceMap[it.mac]?.mLifeConnectState?.value = it.connectState
            when (it.connectState) {
                ConnectState.STATE_CONNECTED -> {
                    // Clearing isScanning means later connections while this dialog is up do not
                    // close it again. The failure counts are also cleared so a new scan starts
                    // from zero.
                    if (fragment.isScanning) {
                        fragment.isScanning = false
                        fragment.viewModel.linkedDeviceMap.clear()
                        fragment.closeDialog()
                    }
                }

                ConnectState.STATE_DISCONNECTED -> {
                    LogUtil.logDebug("${fragment.logTag}, STATE_DISCONNECTED")
                }

                ConnectState.STATE_CONNECT_FAIL -> {
                    // Skipped while detached, since requireActivity and getString below need an
                    // attached fragment.
                    if (fragment.activity == null) {
                        return@collectLatest
                    }
                    val value = fragment.viewModel.linkedDeviceMap[it.mac] as Int?
                    Log.d(fragment.logTag, "STATE_CONNECT_FAIL: count=$value")
                    // A stored count of 3 or more resets the count to 0 and shows the keep-awake
                    // hint. This happens on the fourth failure in a row for a device.
                    if (value != null && value >= 3) {
                        fragment.viewModel.linkedDeviceMap[it.mac] = 0
                        ToastUtil.showToast(
                            fragment.requireActivity().applicationContext,
                            fragment.getString(R.string.health_device_keep_wakeup)
                        )
                    } else {
                        // This parses as value?.plus(1) ?: (0 + 1). Null becomes 1, and a stored 2
                        // becomes 3.
                        fragment.viewModel.linkedDeviceMap[it.mac] = value?.plus(1) ?: 0 + 1
                        ToastUtil.showToast(
                            fragment.requireActivity().applicationContext,
                            fragment.getString(R.string.device_connect_fail)
                        )
                    }
                }

                else -> {
                    LogUtil.logDebug("${fragment.logTag}, other states do not need to be processed")
                }
            }
        }
    }

}
