/*
 * Stops the main service on click, building the intent from the application context rather than
 * from the activity.
 */
package com.transsion.healthlife.view

import android.content.Intent
import android.view.View
import com.transsion.healthlife.service.MainService

internal class StopServiceClickListener(
    private val activity: DebugActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(activity) {
            application.stopService(
                Intent(
                    application,
                    MainService::class.java
                )
            )
        }
    }
}
