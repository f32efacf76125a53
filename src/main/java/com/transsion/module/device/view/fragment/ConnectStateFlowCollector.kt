/*
 * Closes the hosting scan dialog once the device manager's connection-state flow reports a
 * connection.
 */
package com.transsion.module.device.view.fragment

import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.device.ConnectState
import kotlinx.coroutines.flow.collectLatest

class ConnectStateFlowCollector(
    private val fragment: DeviceScanDialogFragment
) {
    suspend fun collectConnectStates() {
        fragment.deviceManager.getConnectStateFlow().collectLatest {
            LogUtil.logDebug("${fragment.logTag}, getConnectStateFlow() newConnectState:$it")
            // The dialog is closed only if the activity is not destroyed and the dialog is still
            // showing, so a late emission does nothing.
            if (it == ConnectState.STATE_CONNECTED
                && !fragment.requireActivity().isDestroyed
                && fragment.dialog?.isShowing == true
            ) {
                LogUtil.logDebug("${fragment.logTag}, getConnectStateFlow() close dialog")
                fragment.closeDialog()
            }
        }
    }

}
