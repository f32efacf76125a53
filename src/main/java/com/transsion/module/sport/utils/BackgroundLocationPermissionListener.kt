/*
 * Handles the dialog button that asks for background location. It dismisses the dialog, then asks
 * for ACCESS_BACKGROUND_LOCATION again if the activity reports a rationale should be shown.
 * Otherwise it opens the app's settings page.
 */
package com.transsion.module.sport.utils

import android.Manifest
import androidx.appcompat.app.AlertDialog
import com.transsion.common.utils.openAppSettings
import com.transsion.common.view.OnDialogButtonClickListener

class BackgroundLocationPermissionListener(private val process: PermissionProcess) :
    OnDialogButtonClickListener {
    override fun onButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
        // When this returns false, a new request may not show any prompt. The else branch
        // therefore sends the user to settings instead.
        if (process.requireActivity()
                .shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        ) {
            process.requestPermissions(
                arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                process.REQUEST_CODE_RESERVED
            )
        } else {
            process.requireContext().openAppSettings()
        }
    }
}
