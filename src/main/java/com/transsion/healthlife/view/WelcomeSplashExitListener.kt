/*
 * Handles the welcome splash exit. On first use the splash is removed at once. Otherwise it fades
 * over 200 ms, and SplashExitRunnable removes it when the fade ends.
 */
package com.transsion.healthlife.view

import android.view.ViewPropertyAnimator
import android.window.SplashScreen
import android.window.SplashScreenView
import com.transsion.common.utils.LogUtil

internal class WelcomeSplashExitListener(
    private val isFirstUse: Boolean,
    private val activity: WelcomeActivity
) : SplashScreen.OnExitAnimationListener {
    override fun onSplashScreenExit(splashScreenView: SplashScreenView) {
        with(activity) {
            LogUtil.logDebug("WelcomeActivity onExitAnimationListener begin")
            if (isFirstUse) {
                splashScreenView.remove()
                splashScreen.clearOnExitAnimationListener()
                LogUtil.logDebug("WelcomeActivity onExitAnimationListener end1")
                return
            }
            val viewPropertyAnimator =
                splashScreenView.animate().alpha(0f).setDuration(200).withEndAction(
                    SplashExitRunnable(splashScreenView, this)
                )
            // This stays null when there is no icon view, and IconAnimStartRunnable then does
            // nothing.
            var iconAnim: ViewPropertyAnimator? = null
            splashScreenView.iconView?.animate()?.apply {
                iconAnim = this
                this.alpha(0f).setDuration(200)
            }
            // The icon fade starts from the splash fade's start action, so both fades run
            // together.
            viewPropertyAnimator.withStartAction(IconAnimStartRunnable(iconAnim))
                .start()
            LogUtil.logDebug("WelcomeActivity onExitAnimationListener end3")
        }
    }
}
