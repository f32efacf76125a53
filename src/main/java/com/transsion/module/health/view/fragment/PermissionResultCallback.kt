/*
 * Reacts to the result map of a multi-permission request for the health fragment. Activity
 * recognition and, on Android 13 and above, notification permission are handled independently,
 * each only when its key is present in the map. A grant dismisses the open dialog or resets the
 * refusal count; a refusal shows the matching fragment dialog and runs a suspend step in the
 * fragment's lifecycle scope.
 */
package com.transsion.module.health.view.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.addFragmentIfAbsent
import kotlinx.coroutines.launch

class PermissionResultCallback(private val fragment: HealthFragment) :
    ActivityResultCallback<Map<String, Boolean>> {
    @SuppressLint("NewApi")
    override fun onActivityResult(permissionMap: Map<String, Boolean>) {
        LogUtil.logDebug("$permissionMap")
        // A null lookup means this permission was not part of the request, so the whole branch is
        // skipped.
        if (permissionMap[Manifest.permission.ACTIVITY_RECOGNITION] != null) {
            if (permissionMap[Manifest.permission.ACTIVITY_RECOGNITION] == true) {
                // Dismiss failures are logged and swallowed so the granted callback below still
                // runs.
                try {
                    LogUtil.logInfo("mDialog.isAdded: " + fragment.mDialog.isAdded)
                    if (fragment.mDialog.isAdded) {
                        fragment.mDialog.dismiss()
                    }
                } catch (e: Exception) {
                    LogUtil.logInfo("mDialog dissmiss error")
                }
                fragment.onActivityRecognitionGranted()
            } else {
                LogUtil.logDebug("")
                // Shows mDialog under the tag "activity_dialog" and then relaunches the step
                // permission handling in a coroutine tied to the fragment's lifecycle.
                fragment.mDialog.addFragmentIfAbsent(
                    fragment.parentFragmentManager,
                    "activity_dialog",
                    false
                )
                fragment.lifecycleScope.launch {
                    fragment.onCreateStepPermission()
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && permissionMap[Manifest.permission.POST_NOTIFICATIONS] != null
        ) {
            if (permissionMap[Manifest.permission.POST_NOTIFICATIONS] == true) {
                fragment.lifecycleScope.launch {
                    fragment.resetPostNotificationRefuseTimes()
                }
            } else {
                LogUtil.logDebug("")
                // The refusal count update is launched asynchronously; the dialog below is shown
                // without waiting for it.
                fragment.lifecycleScope.launch {
                    fragment.updatePostNotificationRefuseTimes()
                }
                val bgProcessDialog = fragment.postNotificationDialog
                bgProcessDialog.addFragmentIfAbsent(
                    fragment.parentFragmentManager,
                    "post_notification_dialog",
                    false
                )
            }
        }
    }
}
