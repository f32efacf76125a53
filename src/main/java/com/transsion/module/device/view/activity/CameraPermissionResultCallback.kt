/*
 * Checks the permission results in order, camera first and then image storage, and stops at the
 * first denial. A denial shows a dialog, with true for camera and false for storage. A permission
 * missing from the map was not requested and is skipped.
 */
package com.transsion.module.device.view.activity

import androidx.activity.result.ActivityResultCallback
import com.transsion.common.utils.LogUtil

class CameraPermissionResultCallback(
    private val activity: CameraActivity
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        val permissions = result

        if (permissions[android.Manifest.permission.CAMERA] != null) {
            if (permissions[android.Manifest.permission.CAMERA] != true) {
                activity.showPermissionDialog(true)
                return
            } else {
                LogUtil.logVerbose("Camera is granted")
            }
        }

        // API 33 and up checks READ_MEDIA_IMAGES. Older versions need both external storage
        // permissions granted once either was requested.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (permissions[android.Manifest.permission.READ_MEDIA_IMAGES] != null) {
                if (permissions[android.Manifest.permission.READ_MEDIA_IMAGES] != true) {
                    activity.showPermissionDialog(false)
                    return
                } else {
                    LogUtil.logVerbose("storage is granted")
                }
            }
        } else if (permissions[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] != null ||
            permissions[android.Manifest.permission.READ_EXTERNAL_STORAGE] != null
        ) {
            // A requested pair counts as denied if either value is not true, including one absent
            // from the map.
            if (permissions[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] != true ||
                permissions[android.Manifest.permission.READ_EXTERNAL_STORAGE] != true
            ) {
                activity.showPermissionDialog(false)
                return
            } else {
                LogUtil.logVerbose("storage is granted")
            }
        }

        // The surface appears only when camera was part of this request and nothing was denied; a
        // storage-only result leaves it unchanged.
        if (permissions[android.Manifest.permission.CAMERA] != null) {
            LogUtil.logVerbose("all permission granted, to show camera surface")
            activity.mBinding.deviceCameraSurface.visibility = android.view.View.VISIBLE
            LogUtil.logVerbose("registerForActivityResult: mBinding.deviceCameraSurface VISIBLE")
        }
    }

}
