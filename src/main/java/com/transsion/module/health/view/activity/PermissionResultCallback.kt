/*
 * Reports a permission request's outcome from OutputPermissionActivity as RESULT_OK with a grant
 * flag and an ACTIVITY_RECOGNITION rationale flag. It then finishes on grant, or shows the
 * activity's dialog on denial.
 */
package com.transsion.module.health.view.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import com.transsion.common.utils.LogUtil

class PermissionResultCallback constructor(
    private val activity: OutputPermissionActivity) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        LogUtil.logInfo("result is $result")
        val showRationale = activity.shouldShowRequestPermissionRationale(
            Manifest.permission.ACTIVITY_RECOGNITION
        )
        val intent = Intent()
        intent.putExtra("isGrant", result)
        intent.putExtra("showRationale", showRationale)
        // Set before branching, so the caller gets this result even when the activity finishes
        // later through the dialog.
        activity.setResult(Activity.RESULT_OK, intent)
        if (!result) {
            activity.mDialog.value.show(
                activity.supportFragmentManager,
                "OutputPermissionActivity_dialog"
            )
        } else {
            activity.finish()
        }
    }

}
