/*
 * Hands the application context and the update's latest_version to UpdateUtil.updateDialogBean; as
 * a suspend function it must be called from a coroutine.
 */
package com.transsion.common.global

import android.content.Context
import com.transsion.baselib.update.Android
import com.transsion.baselib.update.UpdateUtil

internal suspend fun updateDialogOnClick(context: Context, android: Android) {
    UpdateUtil.updateDialogBean(context = context.applicationContext, latestVersion = android.latest_version)
}
