/*
 * Answers Flutter calls on the main channel. For onMainShow it either hands off to
 * ChannelDelayedShow or hides the overlay. It then switches to the activity's current tab with the
 * show flag and reapplies the system bar style when showing. Every call, known or not, is answered
 * with success(null).
 */
package com.transsion.healthlife.view

import android.view.View
import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class MainChannelHandler(private val activity: MainActivity) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        LogUtil.logInfo("${activity.logTag} onMethodCall: ${call.method}")
        if (call.method == "onMainShow") {
            // A missing or null show argument counts as false, which takes the hide path.
            val show = call.argument<Boolean>("show") ?: false
            if (show && activity.overlayView != null) {
                // The delayed step runs on the main dispatcher only when showing is requested and
                // an overlay exists; otherwise the overlay, if present, is set GONE.
                activity.lifecycleScope.launch(Dispatchers.Main) { ChannelDelayedShow(activity)() }
            } else {
                activity.overlayView
                    ?.visibility =
                        View.GONE
            }
            LogUtil.logInfo("onMainShow $show")
            activity.switchFragmentForTab(activity.selectedIndex,show)
            if (show) {
                activity.applySystemBarStyle(activity.resources.configuration)
            }
        }
        // Because this runs for every method, Flutter never receives notImplemented from this
        // handler.
        result.success(null)
    }
}
