/*
 * Closes the CallInActivity it was built with on any click.
 */
package com.transsion.module.device.view.activity

class CallInCloseClickListener(private val activity: CallInActivity) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        activity.finish()
    }
}
