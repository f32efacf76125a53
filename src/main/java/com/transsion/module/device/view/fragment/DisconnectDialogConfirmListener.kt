package com.transsion.module.device.view.fragment

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.transsion.common.view.OnDialogButtonClickListener
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import kotlinx.coroutines.launch

/**
 * Confirms switching watches: disconnects the connected one and connects the one clicked.
 */
class DisconnectDialogConfirmListener(
    private val fragment: DeviceScanDialogFragment,
    private val connected: HealthDeviceClient,
    private val pending: HealthDeviceClient
) : OnDialogButtonClickListener {
    override fun onButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
        fragment.lifecycleScope.launch { fragment.disconnectAndOnScanDialog(connected, pending) }
    }
}
