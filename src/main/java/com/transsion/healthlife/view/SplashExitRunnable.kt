/*
 * Runs when the splash fade ends. It removes the splash view, clears the activity's splash exit
 * listener and logs that it finished.
 */
package com.transsion.healthlife.view

import android.window.SplashScreenView
import com.transsion.common.utils.LogUtil

internal class SplashExitRunnable(
    private val splashScreenView: SplashScreenView,
    private val activity: WelcomeActivity
) : Runnable {
    override fun run() {
        splashScreenView.remove()
        activity.splashScreen.clearOnExitAnimationListener()
        LogUtil.logDebug("WelcomeActivity onExitAnimationListener end2")
    }

}
