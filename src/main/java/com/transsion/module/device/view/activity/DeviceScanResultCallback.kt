/*
 * On RESULT_OK, closes this scan screen and opens a new DeviceScanActivity from
 * IntentBuilder.newIntent; any other result only closes it.
 */
package com.transsion.module.device.view.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class DeviceScanResultCallback(private val activity: DeviceScanActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val actualResult = result

        actualResult.apply {
            if (resultCode == Activity.RESULT_OK) {
                // finish only schedules closing, so the startActivity call below still runs from
                // this activity.
                activity.finish()
                activity.startActivity(
                    DeviceScanActivity.IntentBuilder.newIntent(
                        activity,
                        "device", false
                    )
                )
            } else {
                activity.finish()
            }
        }
    }
}
