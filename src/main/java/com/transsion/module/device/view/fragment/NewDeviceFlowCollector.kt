/*
 * Handles each newly added device client. If its MAC is not already in the connect history, it
 * registers the client with the device manager. When the client arrives connected while the
 * fragment still shows the no-connection page, it swaps the main container to the connected-device
 * fragment. Shared state is read and updated on DeviceFragment through with.
 */
package com.transsion.module.device.view.fragment

import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient

class NewDeviceFlowCollector(private val deviceFragment: DeviceFragment) {

    suspend operator fun invoke(healthDeviceClient: HealthDeviceClient): Unit = with(deviceFragment) {
        LogUtil.logVerbose("$logTag, getAddNewDeviceFlow() add new device($healthDeviceClient)")
        // History is fetched before the add below, and the size check later uses this same list.
        val deviceConnected = deviceManager.getHistoryConnectDeviceAsync()
        var isExist = false
        // Matching is by MAC alone, and one match is enough to skip adding.
        deviceConnected.forEach { client ->
            if (client?.mac == healthDeviceClient.mac) {
                isExist = true
            }
        }
        if (!isExist) {
            deviceManager.addConnectedClient(healthDeviceClient)
        }
        
        if (healthDeviceClient.mConnectState == ConnectState.STATE_CONNECTED) {
            // Requires the no-connection page to be current (isHistoryEmpty) and the history list
            // fetched above to be non-empty.
            if (isHistoryEmpty && deviceConnected.size > 0) {
                mBinding.scanIcon.setImageResource(R.drawable.device_ic_add_device)
                viewModel.onLiveData.postValue(false)
                var currentFragment =
                    childFragmentManager.findFragmentByTag(DeviceNoConnectFragment::class.simpleName)
                val transaction = childFragmentManager.beginTransaction()
                // The no-connection fragment is removed by its tag first; the connected fragment
                // is then added with its class-name tag so later lookups by that tag find it.
                currentFragment?.let {
                    transaction.remove(it)
                }
                transaction.replace(
                    R.id.device_fl_main_container,
                    getConnectedFragment2(),
                    DeviceConnectedFragment::class.simpleName
                )
                transaction.commit()
                LogUtil.logInfo("$logTag , 切换新的列表界面 DeviceConnectedFragment")
            }
        }
    }
}
