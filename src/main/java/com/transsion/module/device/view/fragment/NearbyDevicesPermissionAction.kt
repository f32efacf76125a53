/*
 * When invoked, builds and shows a reminder dialog about the nearby-devices permission, unless a
 * permission dialog is already showing. The message comes from an HTML string resource. The
 * positive button uses DeviceFragmentSecondaryListener with the fragment, the negative button uses
 * DeviceDialogSkipListener, and cancelling uses DeviceDialogRetryListener. The dialog is added
 * through addFragmentIfAbsent on the activity's fragment manager under the tag "NearbyDevices".
 */
package com.transsion.module.device.view.fragment

import android.text.Html
import android.text.Spanned
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.ActivityUtil
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.view.CurrencyDialog
import com.transsion.module.device.R
import kotlinx.coroutines.CoroutineScope

class NearbyDevicesPermissionAction(private val deviceFragment: DeviceFragment) {

    operator fun invoke(coroutineScope: CoroutineScope) = with(deviceFragment) {
        
        // Skips everything when ActivityUtil reports a permission dialog showing for this context.
        if (!ActivityUtil.isPermissionDialogShowing(requireContext())) {
            val htmlContent =
                getString(R.string.device_dialog_content_nearby_devices_permission)
            val spannedText: Spanned =
                Html.fromHtml(htmlContent, 0)
            val dialogBean = DialogBean().apply {
                mMessage = spannedText.toString()
                // Because the dialog is cancelable, dismissing it without a button runs the retry
                // listener set below.
                mCancelable = true
                mTitle = getString(R.string.common_reminder)

                val positiveText = getString(R.string.device_dialog_positive_location_permission)
                val positiveListener = DeviceFragmentSecondaryListener(deviceFragment)
                mPositiveButtonText = positiveText
                mPositiveOnClickListener = positiveListener
                val negativeText = getString(R.string.device_dialog_negative_bluetooth_enable)
                val negativeListener = DeviceDialogSkipListener()
                mNegativeButtonText = negativeText
                mNegativeOnClickListener = negativeListener
                val onCancelListener = DeviceDialogRetryListener()
                mOnCancelListener = onCancelListener

                mWindowTranslucentNavigation = true
            }

            // Hosted by the activity's fragment manager rather than the fragment's child manager.
            CurrencyDialog().apply {
                this.bean = dialogBean
            }.also { dialog ->
                dialog.addFragmentIfAbsent(requireActivity().supportFragmentManager, "NearbyDevices", false)
            }
        }
    }
}
