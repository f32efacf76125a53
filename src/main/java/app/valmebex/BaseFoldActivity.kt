/*
 * Base activity that fixes the font scale at 1, passes every Resources lookup through
 * adjustResources, and drives requestedOrientation from a hinge-angle sensor. On API 30+, onCreate
 * picks sensor type 65615 when isSupportKolun() is true and TYPE_HINGE_ANGLE otherwise, and
 * registers this activity as the listener. It then sets a starting orientation and screenState
 * from isTablet(). Phones start folded (0) and locked to portrait unless the window is translucent
 * or floating. Tablets start unfolded (2) with no lock. onSensorChanged updates both values on
 * tablets only, onDestroy unregisters the listener, and subclasses read the state through
 * mScreenState.
 */
package app.valmebex

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.applyLightSystemBars
import com.transsion.common.utils.isTablet
import com.transsion.common.view.AutoMirrorFactory2
import display.adjustResources
import java.lang.reflect.Method
import java.util.Locale

open class BaseFoldActivity : AppCompatActivity(), SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var hingeAngleSensor: Sensor? = null
    private var screenState: Int = 0 // 记录当前屏幕状态：0 折叠，1 半折，2 展开
    /**
     * Read-only view for subclasses; screenState is written only in onCreate and onSensorChanged.
     */
    protected val mScreenState get() = screenState

    /**
     * Gets the theme's window attributes through the hidden
     * com.android.internal.R.styleable.Window array and passes them by reflection to
     * ActivityInfo.isTranslucentOrFloating. If anything fails, such as a missing class, field or
     * method or refused access, the error is logged and false is returned, so callers treat the
     * window as opaque.
     */
    private fun isWindowTranslucent(): Boolean {
        var isTranslucent = false
        try {
            val windowClzz = Class.forName("com.android.internal.R\$styleable")
            val windowStyle: IntArray = windowClzz.getField("Window")[null] as IntArray
            val typedArray: TypedArray = obtainStyledAttributes(windowStyle)
            try {
                val method: Method = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
                method.isAccessible = true
                isTranslucent = method.invoke(null, typedArray) as Boolean

                method.isAccessible = false
            } finally {
                // Recycled in finally, so the TypedArray is released even when the reflective call
                // throws.
                typedArray.recycle()
            }
        } catch (e: Exception) {
            LogUtil.logError("BaseFoldActivity, error: ${e.message}")
        }
        return isTranslucent
    }

    @CallSuper
    final override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.run {
            with(resources.configuration) {
                fontScale = 1f
                createConfigurationContext(this@with)
            }
        })
    }

    @CallSuper
    final override fun getResources() = super.getResources().apply {
        adjustResources(this@BaseFoldActivity, this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val currentLocale: Locale = Locale.getDefault()
        if (TextUtils.getLayoutDirectionFromLocale(currentLocale) == View.LAYOUT_DIRECTION_RTL) {
            // Installed before super.onCreate, because a LayoutInflater accepts only one Factory2
            // and the AppCompat delegate would otherwise install its own there; AutoMirrorFactory2
            // wraps that delegate.
            layoutInflater.factory2 = AutoMirrorFactory2((delegate as LayoutInflater.Factory2))
        }
        // 调用父类onCreate并检测折叠屏状态
        super.onCreate(savedInstanceState)
        // Taken from the application context; the listener registered below still references this
        // activity until onDestroy.
        sensorManager =
            (baseContext.applicationContext.getSystemService(SENSOR_SERVICE)) as SensorManager
        // 如果检测到sdk版本是30及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Sensor.TYPE_HINGE_ANGLE exists from API 30. When isSupportKolun is true, type 65615
            // is queried instead.
            hingeAngleSensor = sensorManager?.getDefaultSensor(
                if (KolunDataChanelUtil.isSupportKolun()) {
                    65615
                } else {
                    Sensor.TYPE_HINGE_ANGLE
                }
            )
        }
        LogUtil.logInfo("BaseFoldActivity, hingeAngleSensor = $hingeAngleSensor $sensorManager")
        val orientation: Int? = resources?.configuration?.orientation
        LogUtil.logInfo("BaseFoldActivity, orientation = $orientation")
        // With no sensor of the chosen type, or on API levels below 30, nothing is registered and
        // the orientation chosen below holds for the activity's lifetime.
        if (hingeAngleSensor != null) {
            sensorManager?.registerListener(this, hingeAngleSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
        // This is the state before any sensor event arrives. An opaque phone window gets PORTRAIT
        // and 0. A tablet gets UNSPECIFIED and 2 even if it is physically folded, until the first
        // hinge reading replaces them.
        requestedOrientation = when {
            !isTablet() -> {
                // 手机屏幕
                screenState = 0
                if (isWindowTranslucent()) {
                    // 透明或悬浮的Activity不指定方向
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }

            else -> {
                // 平板屏幕，默认展开状态
                screenState = 2
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
        applyLightSystemBars()
    }

    override fun onDestroy() {
        // Unregisters this listener from every sensor, then drops the manager so later
        // sensorManager?. calls do nothing.
        sensorManager?.unregisterListener(this)
        sensorManager = null
        super.onDestroy()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // 获取折叠角度的值
        val hingeAngle: Float? = event?.values?.get(0)
        LogUtil.logInfo("BaseFoldActivity, onSensorChanged: $hingeAngle")
        // 不是平板则不处理折叠角度
        if (!isTablet()) {
            return
        }

        try {
            // Angle bands are 15 or less for folded (0), above 15 up to 150 for half-folded (1),
            // and above 150 for unfolded (2). For example, 90f gives 1 with UNSPECIFIED, and 170f
            // gives 2.
            when {
                hingeAngle == null -> {
                    // ignore
                }

                hingeAngle <= 15f -> {
                    // 屏幕折叠，切换到竖屏页面
                    requestedOrientation = if (isWindowTranslucent()) {
                        // 透明或悬浮的Activity不指定方向
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    screenState = 0
                }

                hingeAngle > 15f && hingeAngle <= 150f -> {
                    // 平板半折，不限制方向
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    screenState = 1
                }
                else -> {
                    // 平板完全展开，不限制方向
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    screenState = 2
                }
            }
        } catch (e: IllegalStateException) {
            // Reached when assigning requestedOrientation throws. Each branch writes screenState
            // after that assignment, so screenState keeps its previous value.
            LogUtil.logDebug("BaseFoldActivity Cannot set orientation: ${e.message}")
        }
    }

    /**
     * Accuracy changes are only logged, and final stops subclasses from overriding this.
     */
    final override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        LogUtil.logInfo("BaseFoldActivity, onAccuracyChanged: $accuracy")
    }
}
