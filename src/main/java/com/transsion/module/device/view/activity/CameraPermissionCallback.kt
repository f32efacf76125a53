/*
 * Handles the result of a multi-permission request for the scan screen, reading only the camera
 * entry. A grant sets the activity's orientationLocked flag and logs it. A refusal shows a
 * cancelable reminder dialog: its positive button opens app settings, its negative button only
 * dismisses, and its dismissal goes through ScanQrCodeDismissListener, which finishes the activity
 * while orientationLocked is still false.
 */
package com.transsion.module.device.view.activity

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import com.transsion.common.R
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.LogUtil
import com.transsion.common.view.CurrencyDialog

class CameraPermissionCallback(
    val scanActivity: ScanQrCodeActivity
):ActivityResultCallback<Map<String, Boolean>>{
    override fun onActivityResult(result: Map<String, Boolean>) {
        scanActivity.apply {
            // If the map has no camera entry at all, nothing happens: the flag is not set and no
            // dialog is shown.
            result[Manifest.permission.CAMERA]?.let {
                if (it == true) {
                    orientationLocked = true
                    LogUtil.logInfo("$tag2,Camera is granted")
                } else {
                    val dialogBean = DialogBean().apply {
                        mCancelable = true
                        mTitle = getString(R.string.common_reminder)
                        mMessage = getString(R.string.common_share_camera_permission)
                        mPositiveButtonText = getString(R.string.common_go_settings)
                        mPositiveOnClickListener = GoSettingsDialogListener()
                        mNegativeButtonText = getString(R.string.common_cancel)
                        mNegativeOnClickListener = SimpleDismissListener()
                        mOnDismissListener = ScanQrCodeDismissListener(scanActivity)
                    }
                    CurrencyDialog().apply {
                        bean = dialogBean
                    }.show(scanActivity.supportFragmentManager,"showPermissionDialog")
                }
            }
        }
    }
}
