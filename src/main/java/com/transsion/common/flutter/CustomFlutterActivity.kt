/*
 * Hosts Flutter screens and tints the system bars from a navigation type that survives state
 * saves; a nonzero navigation_mode setting switches them to edge-to-edge instead. onCreate may
 * rebuild the shared main engine before super.onCreate. When the intent carries newEngine,
 * configureFlutterEngine installs a method channel and asks Dart to open a page built from pageId
 * and parameters. A hinge listener, registered in onCreate and removed in onDestroy, changes
 * orientation while isTablet() is true. Each state save or restore clears
 * LibraryInitialize.initialized, a flag that onResume otherwise consumes once to skip its engine
 * check.
 */
package com.transsion.common.flutter

import androidx.core.view.ViewCompat
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.provider.Settings
import android.view.View
import com.transsion.common.R
import com.transsion.common.global.LibraryInitialize
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.WindowUtils
import com.transsion.common.utils.isTablet
import com.transsion.spi.common.FlutterToNativeActivitySpi
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel
import java.util.ServiceLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class CustomFlutterActivity : FlutterFragmentActivity() {
    /**
     * Filled from the saved bundle on restore and cleared on save and in onResume's early return;
     * here it is only logged.
     */
    private var lastId: String? = null
    private var sensorManager: SensorManager? = null
    /**
     * Null below Android R or when no matching sensor exists, in which case no listener is
     * registered.
     */
    private var hingeAngleSensor: Sensor? = null
    /**
     * Read from the intent in onCreate before super.onCreate runs; configureFlutterEngine wires
     * the channel only when it is true.
     */
    private var useNewEngine = false
    /**
     * Color resource for the navigation bar; onRestoreInstanceState recomputes it from
     * navigationType.
     */
    protected var backgroundColor = R.color.health_bg_bottom

    //bottom bar type
    protected var navigationType = "type_normal"

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        LogUtil.logDebug("CustomFlutterActivity# onRestoreInstanceState")
        lastId = savedInstanceState.getString(EXTRA_LAST_ID)
        // Defaults to type_normal, which reaches the else branch below and selects bg_window.
        navigationType = savedInstanceState.getString(EXTRA_NAVIGATION_TYPE, "type_normal")
        LogUtil.logDebug("setNavigationIsChart:$navigationType")
        // type_chart maps to the same health_bg_bottom color as the field default.
        backgroundColor = when (navigationType) {
            "type_chart" ->
                R.color.health_bg_bottom
            "type_dialog" ->
                R.color.health_bg_dialog
            "white_ff282828" ->
                R.color.bar_color_white_ff282828
            else -> R.color.bg_window
        }
        // A navigation_mode of 0 gets a solid bar color here; any other value gets the transparent
        // treatment in onPostResume.
        val enable = Settings.Secure.getInt(contentResolver, "navigation_mode", 0) == 0
        if (enable) {
            window.navigationBarColor = getColor(backgroundColor)
        }
        // Clearing the flag keeps the next onResume from taking its early return.
        LibraryInitialize.initialized = false

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogUtil.logDebug("CustomFlutterActivity# onSaveInstanceState")
        lastId = null
        // Stores the engine manager's current route rather than lastId, which has just been
        // cleared.
        outState.putString(EXTRA_LAST_ID, MainEngineManager.currentRoute)
        outState.putString(EXTRA_NAVIGATION_TYPE, navigationType)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Same reset as the other save and restore paths, so onResume runs its full check
        // afterwards.
        LibraryInitialize.initialized = false

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        LibraryInitialize.initialized = false

    }

    private fun applyBarAppearance(configuration: Configuration) {
        // Keeps only the night bits of uiMode; only UI_MODE_NIGHT_NO counts as light, so an
        // undefined night mode gets the dark appearance.
        val currentNightMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val isLightMode = currentNightMode == Configuration.UI_MODE_NIGHT_NO
        val enable = Settings.Secure.getInt(contentResolver, "navigation_mode", 0) == 0
        if (enable) {
            window.navigationBarColor = getColor(backgroundColor)
        }
        // Light appearance means dark icons on the status and navigation bars.
        ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightStatusBars = isLightMode
        ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightNavigationBars = isLightMode
    }

    fun setPersonalInformationDoneStartActivity(result: MethodChannel.Result, isSkip: Boolean) {
        LogUtil.logDebug("CustomFlutterActivity# setPersonalInformationDoneStartActivity isSkip:$isSkip")
        kotlin.runCatching {
            // Loads every registered FlutterToNativeActivitySpi through this class's class loader;
            // if none is found, result is never answered.
            val iterator = ServiceLoader.load(FlutterToNativeActivitySpi::class.java, this::class.java.classLoader).iterator()

            while (iterator.hasNext()) {
                val flutterToNativeActivitySpi = iterator.next()
                // Each provider starts on the main thread in its own coroutine and then reports
                // success. runCatching covers only loading and iterating, not exceptions thrown
                // inside these coroutines.
                CoroutineScope(Dispatchers.Main).launch {
                    flutterToNativeActivitySpi.startToMainActivity(isSkip, this@CustomFlutterActivity)
                    result.success(true)
                }
            }
        }.onFailure {
            result.error("setPersonalInformationDoneStartActivity", it.message, null)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        if (useNewEngine) {
            val messenger = flutterEngine.dartExecutor.binaryMessenger
            // Dart must listen on this same channel name for launch_page to arrive.
            val channel = MethodChannel(messenger, "com.transsion.healthlife.platform_channel")
            channel.setMethodCallHandler(DataMethodCallHandler(applicationContext, channel))
            val pageId = intent.getStringExtra("pageId")
            // Example: pageId home with parameters x=1 gives home####x=1; without parameters it is
            // just home, and a missing pageId becomes the text null.
            var route = "$pageId"
            val parameters = intent.getStringExtra("parameters")
            if (parameters != null) {
                route = "$pageId####$parameters"
            }
            LogUtil.logDebug("CustomFlutterActivity# route:$route")
            channel.invokeMethod("launch_page", route)
        }
    }

    override fun finish() {
        super.finish()
        // Called after finish so the closing transition uses these animations.
        overridePendingTransition(R.anim.enter_anim_start, R.anim.exit_anim_start)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        LogUtil.logDebug("CustomFlutterActivity# onConfigurationChanged")
        super.onConfigurationChanged(newConfig)
        applyBarAppearance(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so a missing main engine is rebuilt before the Flutter host
        // is created.
        MainEngineManager.refreshEngineIfMissing(applicationContext)
        useNewEngine = intent.hasExtra("newEngine")
        super.onCreate(savedInstanceState)
        LogUtil.logDebug("CustomFlutterActivity# onCreate")
        instance = this
        window.statusBarColor = getColor(R.color.color_transparent)
        // Applies the starting light or dark bar appearance; onConfigurationChanged repeats this
        // when the mode changes.
        resources?.configuration?.let { applyBarAppearance(it) }
        sensorManager = (baseContext.applicationContext.getSystemService(Context.SENSOR_SERVICE)) as SensorManager
        // The standard hinge sensor type exists only from Android R. When isSupportKolun is true,
        // the device-specific type is requested instead.
        hingeAngleSensor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (KolunDataChanelUtil.isSupportKolun()) {
                // device-private sensor type
                sensorManager?.getDefaultSensor(65615)
            } else {
                sensorManager?.getDefaultSensor(Sensor.TYPE_HINGE_ANGLE)
            }
        } else {
            null
        }
        LogUtil.logDebug("hingeAngleSensor = $hingeAngleSensor")
        LogUtil.logDebug("CustomFlutter orientation = ${resources?.configuration?.orientation}")
        if (hingeAngleSensor != null && sensorManager != null) {
            sensorManager?.registerListener(foldSensorListener, hingeAngleSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }

        // Sets the starting orientation, which the hinge listener may later override.
        requestedOrientation =
            if (this.isTablet()) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * 销毁
     */
    override fun onDestroy() {
        // Any exception during teardown, including one from super.onDestroy, is only logged, and
        // the steps after the throwing one are skipped.
        try {
            LogUtil.logDebug("CustomFlutterActivity# onDestroy")
            super.onDestroy()
            instance = null
            // Unregisters the listener added in onCreate; the call is harmless if it was never
            // registered.
            sensorManager?.unregisterListener(foldSensorListener)
            FlutterDataUtil.stopHeartRateTest()
        } catch (e: Exception) {
            LogUtil.logDebug("CustomFlutterActivity# ${e.message}")
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtil.logDebug("CustomFlutterActivity# onPause")
    }

    override fun onPostResume() {
        super.onPostResume()
        // This test is the opposite of the bar-color branches: a nonzero navigation_mode makes the
        // bar transparent and lays content beneath it.
        val enableEdgeToEdge = Settings.Secure.getInt(contentResolver, "navigation_mode", 0) != 0
        if (enableEdgeToEdge) {
            val window = window
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                WindowUtils.disableNavigationBarContrast(window)
            }
            window.navigationBarColor = Color.TRANSPARENT
            val decorView = window.decorView
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.logDebug("CustomFlutterActivity# onResume mLastId:$lastId")

        // A true flag is consumed once: it is cleared, lastId is dropped, and the engine check is
        // skipped for this resume only.
        if (LibraryInitialize.initialized) {
            LogUtil.logDebug("CustomFlutterActivity# screenChange")
            LibraryInitialize.initialized = false
            lastId = null
            return
        }
        // id_main is the cache key checked for the shared engine; when it is absent, the engine is
        // rebuilt.
        if (FlutterEngineCache.getInstance().contains("id_main")) {
            LogUtil.logDebug("CustomFlutterActivity# contains")

        } else {
            LogUtil.logDebug("CustomFlutterActivity# not contains")
            MainEngineManager.refreshEngineIfMissing(applicationContext)
        }

        lastId?.let {
            LogUtil.logDebug("CustomFlutterActivity# lastId:$lastId")
        }
    }

    override fun onStop() {
        super.onStop()
        LogUtil.logDebug("CustomFlutterActivity# onStop")
    }

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy, so a later activity's onCreate overwrites it
         * and any activity's onDestroy nulls it.
         */
        var instance: CustomFlutterActivity? = null
        private const val EXTRA_LAST_ID = "last_id"
        private const val EXTRA_NAVIGATION_TYPE = "navigation_type"
    }

    private val foldSensorListener = object : SensorEventListener {
        override fun onSensorChanged(sensorEvent: SensorEvent?) {
            // Only the first reading of the event is used, and a null event leaves the orientation
            // unchanged.
            val value = sensorEvent?.values?.get(0)
            LogUtil.logDebug("onSensorChanged: $value")
            // When isTablet() is false, the orientation stays as onCreate set it.
            if (!isTablet()) {
                LogUtil.logDebug("onSensorChanged, the screen is not opened or not fold screen")
                return
            }
            value?.let {
                // 检查条件，决定哪种转换
                requestedOrientation =
                    if (value <= 15f) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            LogUtil.logDebug("CustomFlutterActivity#onAccuracyChanged")
        }
    }
}
