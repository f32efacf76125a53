/*
 * Picks the welcome layout from the view model's first-use flag, then routes control along one of
 * two paths. First-time users get the guide layout, and a click listener on its start button takes
 * over navigation. Returning users get the splash layout, a 600 ms pause, and then a wait on the
 * app-wide init readiness flow before MainActivity opens and this screen finishes. Only an
 * instance at the task root gets past onCreate. On Android 12 and later, a splash-screen exit
 * listener is also installed with the same flag.
 */
package com.transsion.healthlife.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.valmebex.BaseFoldActivity
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.global.InitTaskManager
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.setTransparentStatusBar
import com.transsion.common.utils.toggleLightStatusBar
import com.transsion.healthlife.appwidget.R
import com.transsion.healthlife.viewmodel.WelcomeViewModel
import com.transsion.spi.mine.Utils
import java.lang.ref.SoftReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WelcomeActivity : BaseFoldActivity() {

    private val viewModel: WelcomeViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any instance that is not the task root closes at once, before any window setup or
        // observer registration.
        if (!this.isTaskRoot) {
            finish()
            return
        }

        setTransparentStatusBar(this, isTranslucentStatus = true, isSystemBarVisible = true)
        toggleLightStatusBar(this)
        window.navigationBarColor = getColor(R.color.app_welcome_bg)
        // A SoftReference lets the shared holder reach this activity without keeping it alive.
        Utils.activity = SoftReference(this)

        MainEngineManager.notifyMainPageUpdate(true)

        // Each emission of the flag sets the content view again, sets the listeners again, and
        // starts a new coroutine.
        viewModel.isFirstUse.observe(this) {
            val initialCode = if (it) R.layout.activity_welcome_guide else R.layout.activity_welcome_splashscreen
            setContentView(initialCode)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                getSplashScreen().setOnExitAnimationListener(
                    WelcomeSplashExitListener(
                        isFirstUse = it,
                        activity = this)
                )
            }

            // This block is suspended while the activity is not resumed, so the button listener
            // and the countdown start only once the activity is visible.
            lifecycleScope.launchWhenResumed {
                LogUtil.logInfo("WelcomeActivity launchWhenResumed, fromPackage=${this@WelcomeActivity.referrer?.host}")
                if (it) {
                    findViewById<View>(R.id.start_btn)?.setOnClickListener(
                        WelcomeGuideClickListener(
                            this@WelcomeActivity
                        )
                    )
                    return@launchWhenResumed
                }
                LogUtil.logDebug("WelcomeActivity delay600 start")
                delay(600)
                LogUtil.logDebug("WelcomeActivity delay600 end")
                // A separate coroutine in lifecycleScope, so waiting for readiness is not tied to
                // the resumed-only block above.
                lifecycleScope.launch {
                    val start = System.currentTimeMillis()
                    // Wait until app initialization reports ready before opening the main screen
                    InitTaskManager.readyState.collectLatest { ready ->
                        if (!ready) {
                            // False values are skipped and collection continues, so navigation
                            // happens on the first true emission.
                            return@collectLatest
                        }
                        LogUtil.logInfo("wait cost ${System.currentTimeMillis() - start}")
                        startActivity(
                            Intent().setClassName(
                                this@WelcomeActivity,
                                "com.transsion.healthlife.view.MainActivity"
                            )
                        )
                        LogUtil.logDebug("WelcomeActivity Build.VERSION.SDK_INT=${Build.VERSION.SDK_INT}")
                        // API 33 and below use the shared open animation, while newer releases use
                        // the platform fades.
                        if (Build.VERSION.SDK_INT <= 33) {
                            overridePendingTransition(
                                com.transsion.common.R.anim.activity_open,
                                R.anim.fade_out
                            )
                        } else {
                            overridePendingTransition(
                                android.R.anim.fade_in,
                                android.R.anim.fade_out
                            )
                        }
                        finish()
                    }
                }
            }
            // sourceBounds may be null when the launch intent carries no bounds.
            viewModel.setAthenaEnable(this.intent?.sourceBounds)
        }
    }
}
