/*
 * Starts a device scan from the debug screen when clicked, running the view model's suspend scan
 * in a new coroutine scope on the default background dispatcher.
 */
package com.transsion.healthlife.view

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class CoroutineLaunchClickListener(
    private val activity: DebugActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        CoroutineScope(Dispatchers.Default).launch {
            with(activity) {
                mDebugViewModel.scanDevicesSuspend()
            }
        }
    }
}
