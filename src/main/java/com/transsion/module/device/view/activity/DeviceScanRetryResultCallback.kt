/*
 * Whatever comes back, including a cancel, relaunches the request for
 * DeviceScanActivity.requiredPermissions.
 */
package com.transsion.module.device.view.activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class DeviceScanRetryResultCallback(private val activity: DeviceScanActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val actualResult = result

        val permissions = com.transsion.module.device.view.activity.DeviceScanActivity.requiredPermissions
        // Request the required permissions again
        actualResult.apply {
            // permissionLauncher must already be registered on the activity when this runs.
            activity.permissionLauncher.launch(permissions)
        }
    }
}
