/*
 * Resumes a suspended battery-whitelist request once the settings screen returns. The activity's
 * result code is not used; the answer is the whitelist state read again from PowerManager.
 */
package com.transsion.common.utils

import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BatteryOptimizationResultCallback(private val continuation: CancellableContinuation<Boolean>) :
    ActivityResultCallback<ActivityResult> {
    private val settingIgnoreBatteryOptimization: String =
        Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS

    override fun onActivityResult(result: ActivityResult) {
        // Skips resuming once the continuation has been cancelled or already completed.
        if (continuation.isActive) {
            val value =
                if (settingIgnoreBatteryOptimization == Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) {
                    BatteryOptimizationUtil.isIgnoringBatteryOptimizations()
                } else {
                    false
                }
            continuation.resume(value)
        }
    }
}
