/*
 * Starts MainService from MainActivity; if startService throws, it logs and schedules a single
 * delayed retry.
 */
package com.transsion.healthlife.view

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.transsion.common.utils.LogUtil
import com.transsion.healthlife.service.MainService

internal fun MainActivity.startMainServiceCoroutine() {
    try {
        val intent = Intent(this, MainService::class.java)
        startService(intent)
    } catch (e: Throwable) {
        LogUtil.logInfo("startMainService failed ")
        // retry once after a short delay
        lifecycleScope.launchWhenCreated {
            startMainServiceDelayed(this@startMainServiceCoroutine)
        }
    }
}
