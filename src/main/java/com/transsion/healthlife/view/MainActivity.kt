package com.transsion.healthlife.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.transsion.baselib.update.UpdateUtil
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.flutter.CustomFlutterActivity
import com.transsion.common.flutter.FlutterCallNativeViewImpl
import com.transsion.common.flutter.FragmentParmBean
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.flutter.MainHealthPlugin
import com.transsion.common.utils.LogUtil
import com.transsion.module.mine.utils.GdprHelper
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The main screen: the Flutter page of the cached engine "id_main", in which the native tabs
 * (health, sport, device, mine) and the bottom bar are shown through the "main_health" platform
 * views. Tab indexes follow the bottom bar: 0 health, 1 sport, 2 device, 3 mine.
 */
class MainActivity : CustomFlutterActivity() {
    val logTag = "MainActivity"

    /** The survey bubble laid over the page, once SurveyInitializer has inflated it. */
    var overlayView: View? = null

    var selectedIndex = FootBarFragment.DEFAULT_INDEX

    /** The bottom bar, set when its platform view is created. */
    var tabController: FootBarFragment? = null

    val injectedService = injectDeviceManager(null, null)

    private var mainChannel: MethodChannel? = null

    override fun getCachedEngineId(): String = "id_main"

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        mainChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "android_main_page").apply {
            setMethodCallHandler(MainChannelHandler(this@MainActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        selectedIndex = savedInstanceState?.getInt(FootBarFragment.INDEX)
            ?: intent.getIntExtra(FootBarFragment.INDEX, FootBarFragment.DEFAULT_INDEX)
        super.onCreate(savedInstanceState)
        LogUtil.logInfo("$logTag onCreate selectedIndex=$selectedIndex")
        // The Flutter device calls (loading dialog, device deletion, question page) go through it
        lifecycle.addObserver(FlutterCallNativeViewImpl(this))
        // The collectors start at once (Main.immediate), before any platform view asks for its
        // fragment.
        MainEngineManager.findPluginByClass(MainHealthPlugin::class)?.let { plugin ->
            lifecycleScope.launch {
                plugin.eventFlow.collect { if (it is FragmentParmBean) fragmentViewFlow(it) }
            }
            lifecycleScope.launch {
                plugin.commandFlow.collect { fragmentDestroyViewFlow(it as? FragmentParmBean) }
            }
        }
        saveGoals(intent)
        startMainServiceCoroutine()
        lifecycleScope.launch { observeLoginDialog() }
        lifecycleScope.launch(block = { LoginStatusObserver(this@MainActivity)() })
        lifecycleScope.launch(Dispatchers.IO, block = { SurveyInitializer(this@MainActivity)() })
        lifecycleScope.launch(Dispatchers.IO) { GdprHelper.checkPrivacyDialog(this@MainActivity) }
        UpdateUtil.checkUpdate(this, false, null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.hasExtra(FootBarFragment.INDEX)) {
            selectTab(intent.getIntExtra(FootBarFragment.INDEX, selectedIndex), null)
        }
        saveGoals(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(FootBarFragment.INDEX, selectedIndex)
    }

    /** The goals worked out on the personal-data page (ToMainUtil) are stored for the three circles. */
    private fun saveGoals(intent: Intent) {
        if (!intent.hasExtra("step_goal")) {
            return
        }
        val stepGoal = intent.getIntExtra("step_goal", 0)
        val caloriesGoal = intent.getIntExtra("calories_goal", 0)
        val sportDurationGoal = intent.getIntExtra("sport_duration_goal", 0)
        lifecycleScope.launch(Dispatchers.IO) {
            setThreeCircleGoals(stepGoal, caloriesGoal, sportDurationGoal)
        }
    }

    fun selectTab(index: Int, fragment: Fragment?) {
        LogUtil.logInfo("$logTag selectTab $index from $fragment")
        switchFragmentForTab(index, true)
    }

    /**
     * Shows the fragment of the tab at [index] and hides the other tabs; with [show] false (the
     * main page is covered) every tab is hidden. The bottom bar is told the index.
     */
    fun switchFragmentForTab(index: Int, show: Boolean) {
        selectedIndex = index
        tabController?.selectTab(index)
        if (supportFragmentManager.isStateSaved) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { fragment ->
            val tabIndex = TABS.indexOf(fragment.tag?.substringBefore(":"))
            if (tabIndex >= 0) {
                if (show && tabIndex == index) transaction.show(fragment) else transaction.hide(fragment)
            }
        }
        transaction.commitNowAllowingStateLoss()
    }

    /** The login reminder's links: the account sign-in, tagged as the reminder's source. */
    fun jumpLoginNewStyleActivity(context: Context) {
        lifecycleScope.launch {
            PalmIDUtil.login(if (!PalmIDUtil.isSystemLogin()) "pop-up11" else "pop-up12", application)
        }
    }

    fun applySystemBarStyle(configuration: Configuration) {
        val isLightMode =
            configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO
        var flags = window.decorView.systemUiVisibility
        flags = if (isLightMode) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            flags and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
        }
        window.decorView.systemUiVisibility = flags
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The Flutter page says whether it handles back itself (FrameworkBackResult).
        mainChannel?.invokeMethod("framework_back", null, FrameworkBackResult(this))
        super.onBackPressed()
    }

    companion object {
        private val TABS = listOf("health", "sport", "device", "mine")
    }
}
