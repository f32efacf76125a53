/*
 * Closes the OtherSettingsActivity it was built with on any click.
 */
package com.transsion.module.device.view.activity

class OtherSettingsCloseClickListener(private val activity: OtherSettingsActivity) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        activity.finish()
    }
}
