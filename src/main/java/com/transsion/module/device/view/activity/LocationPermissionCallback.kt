/*
 * Handles the result of a location permission request from the weather screen. If coarse or fine
 * location was granted, it asks for background location through showBackgroundLocationDialog while
 * that is still missing, and otherwise tells the view model the permission is granted. If neither
 * was granted but one was refused, it shows a reminder dialog: confirm runs ApplyModeTwoListener
 * and cancel only dismisses.
 */
package com.transsion.module.device.view.activity

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.utils.hasBackgroundLocationPermission
import com.transsion.common.view.CurrencyDialog
import com.transsion.module.device.R

class LocationPermissionCallback(
    val weatherActivity: DeviceWeatherActivity
):ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        weatherActivity.apply {
            LogUtil.logInfo("RequestPermission $result")
            // A grant of either precision is enough, so a result with coarse true and fine false
            // still takes this branch.
            if (result[Manifest.permission.ACCESS_COARSE_LOCATION] == true || result[Manifest.permission.ACCESS_FINE_LOCATION] == true) {
                if (!hasBackgroundLocationPermission()) {
                    showBackgroundLocationDialog()
                } else {
                    viewModel.onLocationPermissionGranted()
                }
            } else if (result[Manifest.permission.ACCESS_COARSE_LOCATION] == false || result[Manifest.permission.ACCESS_FINE_LOCATION] == false) {
                val bean = DialogBean().also {
                    it.mTitle = getString(R.string.common_reminder)
                    it.mMessage = getString(R.string.health_device_background_location)
                    it.mPositiveButtonText = getString(R.string.common_confirm)
                    it.mPositiveOnClickListener = ApplyModeTwoListener(this)
                    it.mNegativeButtonText = getString(R.string.device_common_cancel)
                    it.mNegativeOnClickListener = DismissOnlyListener()
                }

                // The dialog is added under the tag PermissionDenied through addFragmentIfAbsent
                // instead of being shown directly.
                addFragmentIfAbsent(
                    CurrencyDialog().also {
                        it.bean = bean
                    },
                    supportFragmentManager,
                    "PermissionDenied",
                    false
                )
            }
        }
    }
}
