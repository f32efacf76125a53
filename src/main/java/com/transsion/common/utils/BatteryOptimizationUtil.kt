/*
 * Reads and requests the app's exemption from battery optimization.
 * requestIgnoreBatteryOptimization suspends the caller, opens the system exemption request through
 * the activity's result registry, and lets BatteryOptimizationResultCallback resume it with a
 * fresh isIgnoringBatteryOptimizations reading. A coroutine in the activity's lifecycleScope keeps
 * the registration until that scope is cancelled, then unregisters it. The brand lists are
 * constants for callers to match against.
 */
package com.transsion.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import et.AppContextHolder
import com.transsion.common.api.BoolLogHelper
import com.transsion.common.view.activity.RunAppBgActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object BatteryOptimizationUtil {
    @JvmField
    val restrictedBrands: List<String> = listOf("Xiaomi", "Redmi", "POCO")

    @JvmField
    val restrictedBrandsExtended: List<String> =
        listOf("Xiaomi", "Redmi", "POCO", "Huawei", "vivo", "Samsung", "realme")

    /**
     * 判断当前APP是否加入省电白名单
     */
    @JvmStatic
    fun isIgnoringBatteryOptimizations(): Boolean {
        // Uses the application context from AppContextHolder, so no activity is needed; true means
        // the package is exempt from battery optimization.
        val context = AppContextHolder.sApplication
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val isIgnoring =
            powerManager.isIgnoringBatteryOptimizations(AppContextHolder.sApplication.packageName)
        BoolLogHelper.logDebug("isIgnoring:", isIgnoring, LogUtil)
        return isIgnoring
    }

    @JvmStatic
    suspend fun requestIgnoreBatteryOptimization(activity: RunAppBgActivity): Boolean {
        return suspendCancellableCoroutine { continuation ->
            //设置跳转的意图
            val settingIntent = Intent().apply {
                action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                data = Uri.parse("package:${activity.packageName}")
            }
            //注册跳转后的回调
            val requestActivityResultOption =
                activity.activityResultRegistry.register(
                    "requestSettingPermission",
                    ActivityResultContracts.StartActivityForResult(),
                    BatteryOptimizationResultCallback(continuation)
                )
            // awaitCancellation never returns normally, so the finally block runs only when
            // lifecycleScope is cancelled, which ties unregistering to the activity's destruction
            // rather than to the result arriving.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                // 页面销毁时注销回调
                try {
                    awaitCancellation()
                } finally {
                    requestActivityResultOption.unregister()
                }
            }
            // Launching after registration means the callback is in place before the settings
            // screen can return.
            requestActivityResultOption.launch(settingIntent)
        }
    }
}
