/*
 * Closes the ZenActivity it was built with on any click.
 */
package com.transsion.module.device.view.activity

class ZenCloseClickListener(private val activity: ZenActivity) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        activity.finish()
    }
}
