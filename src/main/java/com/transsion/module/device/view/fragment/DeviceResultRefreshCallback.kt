/*
 * Calls the fragment's requestBluetoothPermissions after any activity result, whatever its result
 * code, so the permission flow restarts on return.
 */
package com.transsion.module.device.view.fragment

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class DeviceResultRefreshCallback(private val deviceFragment: DeviceFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        deviceFragment.requestBluetoothPermissions()
    }
}
