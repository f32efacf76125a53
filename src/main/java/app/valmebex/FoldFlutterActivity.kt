/*
 * Flutter-hosting counterpart of BaseFoldActivity that fixes font scale at 1, passes Resources
 * through adjustResources, and listens to a hinge sensor chosen the same way: type 65615 when
 * isSupportKolun() is true, TYPE_HINGE_ANGLE otherwise, on API 30+ only. Unlike BaseFoldActivity,
 * it keeps no screen state and installs no RTL inflater factory. The hinge angle only changes
 * requestedOrientation, and only on tablets. onCreate registers the listener and sets a starting
 * orientation, and onDestroy unregisters it.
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
import androidx.annotation.CallSuper
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.applyLightSystemBars
import com.transsion.common.utils.isTablet
import display.adjustResources
import io.flutter.embedding.android.FlutterActivity
import java.lang.reflect.Method

open class FoldFlutterActivity : FlutterActivity(), SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var hingeAngleSensor: Sensor? = null

    /**
     * Same reflective check as in BaseFoldActivity: window attributes from the hidden styleable
     * array go to isTranslucentOrFloating, and any failure is logged and yields false.
     */
    private fun isWindowTranslucent(): Boolean {
        var isTranslucent = false
        try {
            val windowClzz = Class.forName("com.android.internal.R\$styleable")
            val windowStyle: IntArray = windowClzz.getField("Window")[null] as IntArray
            val typedArray: TypedArray = obtainStyledAttributes(windowStyle)
            try {
                val method: Method = ActivityInfo::class.java.getMethod("isTranslucentOrFloating",
                    TypedArray::class.java)
                method.isAccessible = true
                isTranslucent = method.invoke(null, typedArray) as Boolean

                method.isAccessible = false
            } finally {
                typedArray.recycle()
            }
        } catch (e: Exception) {
            LogUtil.logError("BaseFoldActivity, error: ${e.message}")
        }
        return isTranslucent
    }

    @CallSuper
    final override fun attachBaseContext(newBase: Context?) {
        // Resources read through this context report fontScale 1 whatever the system font-size
        // setting is; a null newBase stays null.
        super.attachBaseContext(newBase?.run {
            with(resources.configuration) {
                fontScale = 1f
                createConfigurationContext(this@with)
            }
        })
    }

    @CallSuper
    final override fun getResources() = super.getResources().apply {
        adjustResources(this@FoldFlutterActivity, this)
    }

    /**
     * Final pass-through, so subclasses cannot hook configuration changes here.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 调用父类onCreate并检测折叠屏状态
        super.onCreate(savedInstanceState)
        sensorManager =
            (baseContext.applicationContext.getSystemService(SENSOR_SERVICE)) as SensorManager
        // 如果检测到sdk版本是30及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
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
        // Without a sensor of the chosen type, the orientation set below stays for the activity's
        // lifetime.
        if (hingeAngleSensor != null) {
            sensorManager?.registerListener(this, hingeAngleSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
        // Tablets and translucent or floating windows start unspecified, and everything else is
        // locked to portrait. Because || short-circuits, isWindowTranslucent runs only on
        // non-tablets.
        if (isTablet() || isWindowTranslucent()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        applyLightSystemBars()
    }

    override fun onDestroy() {
        // Unregisters this listener from every sensor, then drops the manager.
        sensorManager?.unregisterListener(this)
        sensorManager = null
        super.onDestroy()
    }

    final override fun onSensorChanged(event: SensorEvent?) {
        // 获取折叠角度的值
        val hingeAngle: Float? = event?.values?.get(0)
        LogUtil.logInfo("BaseFoldActivity, onSensorChanged: $hingeAngle")
        // 不是平板则不处理折叠角度
        if (!isTablet()) {
            return
        }

        try {
            // A reading of 15 or less requests portrait unless the window is translucent, and
            // anything above 15 requests UNSPECIFIED. For example, 10f on an opaque window gives
            // PORTRAIT, and 120f gives UNSPECIFIED.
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
                }

                hingeAngle > 15f && hingeAngle <= 150f -> {
                    // 平板半折，不限制方向
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
                else -> {
                    // 平板完全展开，不限制方向
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }
        } catch (e: IllegalStateException) {
            // Assigning requestedOrientation threw; the event is only logged and the previous
            // orientation stays.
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
