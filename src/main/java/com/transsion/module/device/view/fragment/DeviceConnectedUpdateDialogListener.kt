/*
 * Update button handler for the connected-device dialog. It dismisses the dialog and starts
 * UpdateActivity with the device MAC under the extra key key_update_device_mac.
 */
package com.transsion.module.device.view.fragment

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.transsion.common.utils.LogUtil
import com.transsion.common.view.OnDialogButtonClickListener
import com.transsion.module.device.view.activity.UpdateActivity

class DeviceConnectedUpdateDialogListener(
        private val fragment: DeviceConnectedFragment,
        private val mac: String
) : OnDialogButtonClickListener {
    override fun onButtonClick(dialog: AlertDialog) {
        // A detached fragment only logs and returns, leaving the dialog open, because
        // requireActivity would throw when there is no activity.
        if (!fragment.isAdded) {
            LogUtil.logWarn("DeviceConnectedFragment, showDeviceUpdateDialog()-update is not attached to a activity!!!")
            return
        }
        dialog.dismiss()
        val intent = Intent(fragment.requireActivity(), UpdateActivity::class.java)
        intent.putExtra("key_update_device_mac", mac)
        fragment.startActivity(intent)
    }
}
