/*
 * Calls openVpLog on the view model's device manager with the debug activity when clicked.
 */
package com.transsion.healthlife.view

import android.view.View

internal class OpenVpLogClickListener(
    private val activity: DebugActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.mDebugViewModel.mDeviceManagerSpi.openVpLog(activity)
    }
}
