/*
 * Gates adding a device behind a login check: if any device is still in the connection history, it
 * shows a dialog asking the user to remove it first; otherwise it moves straight on to the
 * Bluetooth permission request.
 */
package com.transsion.module.device.view.fragment

import com.transsion.common.api.PalmIDUtil
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.view.CurrencyDialog
import com.transsion.module.device.R

private fun DeviceFragment.checkDelOldDevice() {
    // Returns when the fragment is detached, so the requireActivity calls below cannot throw.
    val activity = activity ?: return
    // When requireLogin returns false, nothing further happens here.
    if (PalmIDUtil.requireLogin(requireActivity(), requireActivity().supportFragmentManager, requestBluetoothPermissionsCallback())) {
        if (deviceManager.getHistoryConnectDeviceAsync().isNotEmpty()) {
            val bean = DialogBean()
            bean.mMessage = getString(R.string.device_need_del_old_device)
            bean.mCancelable = true
            bean.mPositiveButtonText = getString(R.string.common_i_know)
            bean.mPositiveOnClickListener = DeviceDialogResumeListener()
            bean.mWindowTranslucentNavigation = true
            val fr = CurrencyDialog()
            fr.bean = bean
            // The tag keeps a second copy of this dialog from being added.
            addFragmentIfAbsent(fr, requireActivity().supportFragmentManager, "showDelOldDeviceDialog", false)
        } else {
            requestBluetoothPermissions()
        }
    }
}
