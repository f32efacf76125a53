/*
 * Hands the application context and the update's latest_version to UpdateUtil.updateDialogBean;
 * being suspend, it must run inside a coroutine.
 */
package com.transsion.common.global

import androidx.appcompat.app.AppCompatActivity
import com.transsion.baselib.update.Android
import com.transsion.baselib.update.UpdateUtil

internal suspend fun cancelUpdateDialog(context: AppCompatActivity, android: Android) {
    UpdateUtil.updateDialogBean(context = context.applicationContext, latestVersion = android.latest_version)
}
