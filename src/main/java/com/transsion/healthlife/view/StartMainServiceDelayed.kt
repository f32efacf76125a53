/*
 * Retry step for starting MainService: waits 200 ms, tries once more, and swallows any failure so
 * no further retry happens.
 */
package com.transsion.healthlife.view

import android.content.Intent
import com.transsion.healthlife.service.MainService
import kotlinx.coroutines.delay

internal suspend fun startMainServiceDelayed(activity: MainActivity) {
    delay(200)
    try {
        val outsideIntent = Intent(activity, MainService::class.java)
        activity.startService(outsideIntent)
    } catch (e1: Throwable) {
        // ignore
    }
}
