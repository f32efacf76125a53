/*
 * Shows a cancelable reminder dialog asking the user to turn on GPS, unless a permission dialog is
 * already showing. The positive button is wired to a LocationSettingsDialogListener bound to this
 * fragment, and the negative button and cancel each get their own listener.
 */
package com.transsion.module.device.view.fragment

import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.ActivityUtil
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.view.CurrencyDialog
import com.transsion.module.device.R

internal fun DeviceFragment.gpsEnableDialogAction() {
    val weakReference = ActivityUtil::isPermissionDialogShowing
    // The whole step is skipped while a permission dialog is up, so this dialog does not open on
    // top of it.
    if (!ActivityUtil.isPermissionDialogShowing(requireContext())) {
        val dialogBean = DialogBean().apply {
            mMessage = getString(R.string.device_dialog_content_gps_enable)
            mTitle = getString(R.string.common_reminder)
            mCancelable = true
            mPositiveButtonText = getString(R.string.device_dialog_positive_location_permission)
            mPositiveOnClickListener = LocationSettingsDialogListener(this@gpsEnableDialogAction)
            mNegativeButtonText = getString(R.string.device_dialog_negative_bluetooth_enable)
            mNegativeOnClickListener = DeviceDialogDismissListener()
            mOnCancelListener = DeviceDialogCancelListener()
            mWindowTranslucentNavigation = true
        }
        // The dialog is attached under the tag "GpsEnable" through the activity's fragment
        // manager, not the fragment's child manager.
        CurrencyDialog().apply {
            bean = dialogBean
        }.addFragmentIfAbsent(
            requireActivity().supportFragmentManager, "GpsEnable", false
        )
    }
}
