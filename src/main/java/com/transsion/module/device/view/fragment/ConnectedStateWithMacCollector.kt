/*
 * Reacts to each connection-state update by syncing DeviceFragment's flags, loading dialog and
 * main container. It runs in the fragment's scope through with, reading and writing the fragment's
 * fields isBluetoothChecked, isLocationChecked, isScanConnecting, isScanStarted, isDialogShowing
 * and isHistoryEmpty. Flags are derived from the state first, then the loading dialog is shown or
 * hidden and scan state is cleared. Next the saved device history is read from the database, and
 * the container is swapped to the disconnected, no-connection or connected child fragment.
 */
package com.transsion.module.device.view.fragment

import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.db.HealthDataBase
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.ConnectStateWithMac

class ConnectedStateWithMacCollector(private val deviceFragment: DeviceFragment) {

    suspend operator fun invoke(connectStateWithMac: ConnectStateWithMac): Unit = with(deviceFragment) {
        LogUtil.logVerbose("$logTag ---addConnectedStateWithMacFlow, ${connectStateWithMac.connectState}")
        val connectedFragmentTag = DeviceConnectedFragment::class.simpleName
        // Only STATE_CONNECTED sets this flag; every other state, including failure, clears it.
        isBluetoothChecked =
            connectStateWithMac.connectState == ConnectState.STATE_CONNECTED
        // Both flags follow STATE_CONNECTING, so they always hold the same value after these two
        // lines.
        isLocationChecked = (connectStateWithMac.connectState == ConnectState.STATE_CONNECTING)
        isScanConnecting = (connectStateWithMac.connectState == ConnectState.STATE_CONNECTING)
        // The loading dialog shows only while connecting after a scan was started, and
        // isDialogShowing keeps repeated CONNECTING updates from showing it twice.
        if (isLocationChecked && !isDialogShowing && isScanStarted) {
            isDialogShowing = true
            LogUtil.logDebug("$logTag, addConnectedStateWithMacFlow show deviceLoadingDialogFragment")
            showDeviceLoadingDialog()
        } else if (loadingDialog?.isAdded == true && !isLocationChecked) {
            println("deviceLoadingDialogFragment?.isAdded")
            isDialogShowing = false
            LogUtil.logDebug("$logTag, addConnectedStateWithMacFlow dismiss deviceLoadingDialogFragment")
            dismissDeviceLoadingDialog()
        }
        // 连接失败
        if (connectStateWithMac.connectState == ConnectState.STATE_CONNECT_FAIL) {
            // 重置扫描状态
            if (isScanStarted) {
                // Clearing isScanStarted here means several failure updates in a row produce only
                // one toast.
                isScanStarted = false
                ToastUtil.showToast(
                    requireContext(), getString(R.string.device_connect_fail)
                )
            }
        }
        // 连接成功时
        if (isBluetoothChecked) {
            // A connected state ends the scan, so a later CONNECTING update won't reopen the
            // loading dialog until isScanStarted is set again.
            isScanStarted = false
            isDialogShowing = false
        }
        
        // A null result from the DAO counts as zero saved devices.
        val deviceList = HealthDataBase.getInstance().deviceHistoryDao().getAll()
        val deviceSize = deviceList?.size ?: 0
        
        LogUtil.logVerbose("$logTag, refreshPage() deviceSize: $deviceSize")
        // check current fragment
        var currentFragment =
            childFragmentManager.findFragmentByTag(connectedFragmentTag)
        // clean old data
        var transaction = childFragmentManager.beginTransaction()
        currentFragment?.let {
            currentFragment?.let { transaction.remove(it) }
        }
        LogUtil.logInfo("$logTag clearFragment() $currentFragment")
        
        // The connected fragment is also looked up in the parent manager, and that removal is
        // committed.
        currentFragment = parentFragmentManager.findFragmentByTag(
            connectedFragmentTag
        )
        transaction = parentFragmentManager.beginTransaction()
        currentFragment?.let {
            transaction.remove(it)
        }
        transaction.commit()
        
        transaction = childFragmentManager.beginTransaction()
        // Zero saved devices shows the scan icon; one or more shows the add-device icon.
        mBinding.scanIcon.setImageResource(
            if (deviceSize == 0) R.drawable.ic_scan else R.drawable.device_ic_add_device
        )
        
        // Branch order matters: with 2 saved devices, any state except CONNECTED lands here,
        // CONNECTING included, so the next branch is reached in practice only when the history is
        // empty.
        if (deviceSize > 0 && !isBluetoothChecked) {
            LogUtil.logVerbose("$logTag, refreshPage() replace-------DeviceDisconnectFragment")
            transaction.replace(
                R.id.device_fl_main_container, getDisconnectFragment(), null
            )
            isHistoryEmpty = false
            transaction.commit()
            // Clears the flag set from the state above, even when that state was CONNECTING.
            isScanConnecting = false
        } else if (isLocationChecked || deviceSize == 0) {
            LogUtil.logVerbose("$logTag, refreshPage() replace-------DeviceNoConnectFragment")
            // The empty case posts true to onLiveData, and the connected case below posts false.
            viewModel.onLiveData.postValue(true)
            transaction.replace(
                R.id.device_fl_main_container, getNoConnectFragment(), null
            )
            isHistoryEmpty = true
            transaction.commit()
        } else {
            LogUtil.logVerbose("$logTag, refreshPage() replace-------DeviceConnectedFragment")
            viewModel.onLiveData.postValue(false)
            transaction.replace(
                R.id.device_fl_main_container, getConnectedFragment2(), null
            )
            isHistoryEmpty = false
            transaction.commit()
        }
    }
}
