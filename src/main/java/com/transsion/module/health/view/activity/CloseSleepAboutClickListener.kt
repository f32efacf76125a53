/*
 * Finishes the given SleepAboutActivity on any click, whatever view was clicked.
 */
package com.transsion.module.health.view.activity

import android.view.View

class CloseSleepAboutClickListener(private val activity: SleepAboutActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
