/*
 * Base dialog fragment that sizes and places its dialog window from the display width, the device
 * type and a hinge-angle reading. On API 30+, onCreate registers for sensor type 65615, records
 * the display width, and sets the starting screenState: 2 on tablets, 0 otherwise. onSensorChanged
 * updates screenState from the angle. adaptValmeBex lays out the window on every onResume and,
 * when the foldable system property is true, on each sensor event. Values set through
 * applyScreenState take effect at the next adaptValmeBex call.
 */
package app.valmebex

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.caltenex.c0.CommonHelpers
import com.transsion.common.R
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.ToolsUtil
import com.transsion.common.utils.isTablet
import com.transsion.hubsdk.api.os.TranSystemProperties
import app.dalnolix.callback.OsWidgetUtil

open class BaseFoldDialogFragment : DialogFragment(), SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var hingeAngleSensor: Sensor? = null
    /**
     * Holds 0 for folded, 1 for half-folded and 2 for unfolded; inside this class it is read only
     * for logging in adaptValmeBex.
     */
    var screenState = 0
    /**
     * Width in pixels captured once in onCreate; it stays 0 if the fragment had no activity at
     * that point.
     */
    var screenWidth = 0
    var hasTopInset = false
    var isPortrait = false
    var isFinishOnTouchOutside = false

    fun applyScreenState(portrait: Boolean, topInset: Boolean) {
        isPortrait = portrait
        hasTopInset = topInset
    }

    /**
     * When fromOnDismiss is true nothing happens. Otherwise allowStateLoss chooses
     * dismissAllowingStateLoss, which does not throw after the host state is saved, over dismiss,
     * which does.
     */
    fun dismissDialog(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (fromOnDismiss) return
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OsWidgetUtil.logDebug(null, "BaseDialogFragment, onCreate()")
        // Sensor setup and width capture need the host activity and are skipped without one, but
        // screenState is still set below.
        val activity = activity
        if (activity != null) {
            sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // 如果检测到sdk版本是30及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                hingeAngleSensor =
                    sensorManager?.getDefaultSensor(65615)
            }
            OsWidgetUtil.logDebug(null, "BaseDialogFragment, hingeAngleSensor = $hingeAngleSensor")
            val orientation = resources?.configuration?.orientation
            OsWidgetUtil.logDebug(null, "BaseDialogFragment, orientation = $orientation")
            if (hingeAngleSensor != null) {
                sensorManager?.registerListener(
                    this,
                    hingeAngleSensor,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            }
            // Fills a fresh DisplayMetrics from the default display and keeps widthPixels; this
            // class does not refresh the value later.
            screenWidth = with(DisplayMetrics()) {
                activity.windowManager?.defaultDisplay?.getMetrics(this)
                widthPixels
            }
        }
        // 0: 折叠, 1: 半折, 2: 展开
        screenState = if (requireContext().isTablet()) 2
        else 0
    }

    /**
     * Makes the dialog background transparent with a 0.2 dim and sets its width to screenWidth
     * minus currency_dialog_margin_hor on each side. It centres the window on tablets and
     * bottom-centres it with a raised y on phones when isPortrait is false. With no dialog yet, it
     * logs a warning and returns.
     */
    fun adaptValmeBex() {
        if (dialog == null) {
            if (OsWidgetUtil.isLoggable(Log.WARN)) {
                Log.w(
                    "os_widgets",
                    OsWidgetUtil.formatMessage(null, "BaseDialogFragment#adaptValmeBex, dialog is null"),
                    null
                )
            }
            return
        }
        val window = dialog?.window
        window?.setDimAmount(0.2f) // 调整灰色遮背景的比例
        val backgroundWindow = dialog?.window ?: return
        backgroundWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 完全透明
        backgroundWindow.decorView.setBackgroundColor(Color.TRANSPARENT)

        val layoutParams: WindowManager.LayoutParams = backgroundWindow.attributes
        val scale: Float = Resources.getSystem().displayMetrics.density

        // The margin is truncated to an int before doubling; for example, screenWidth 1080 with a
        // 24.6 margin gives 1080 - 48 = 1032.
        layoutParams.width =
            screenWidth - (resources.getDimension(R.dimen.currency_dialog_margin_hor)
                .toInt()) * 2
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

        LogUtil.logInfo("CurrencyDialog, mScreenState = $screenState")

        val window2: Window = requireActivity().window
        // True when the host window has FLAG_TRANSLUCENT_NAVIGATION, so its content extends behind
        // the navigation bar and the offset below adds the bar height.
        val isTranslucentNavigation: Boolean =
            (window2.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0

        if (requireContext().isTablet()) {
            layoutParams.gravity = Gravity.CENTER
        } else {
            // Phones with isPortrait true keep the window's default gravity and y.
            if (!isPortrait) {
                layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

                val navigationBarHeight = ToolsUtil.getNavigationBarHeight(window!!.context)
                // basePadding is 16f when the reported bar height exceeds 50 and 28f otherwise,
                // and is then passed through CommonHelpers.dpToPx.
                val basePadding = if (navigationBarHeight > 50) 16f else 28f
                val verticalMarginDp = CommonHelpers.dpToPx(basePadding)

                // With BOTTOM gravity, y counts up from the bottom edge. For example, a margin of
                // 56 and a bar of 126 give y = 182 when hasTopInset or translucent navigation
                // applies; otherwise y is 56.
                val totalOffset = if (hasTopInset || isTranslucentNavigation) {
                    verticalMarginDp + ToolsUtil.getNavigationBarHeight(window.context)
                } else {
                    verticalMarginDp
                }

                layoutParams.y = totalOffset
            }
        }

        // Written back in one assignment, so the window applies width, height, gravity and y
        // together.
        backgroundWindow.attributes = layoutParams
    }

    final override fun onResume() {
        super.onResume()
        // Runs on every resume, so the layout picks up isPortrait or hasTopInset changes made
        // since the last call.
        adaptValmeBex()
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Unregisters this fragment from every sensor it listens to; the manager reference is
        // kept.
        sensorManager?.unregisterListener(this)
    }

    final override fun onSensorChanged(event: SensorEvent?) {
        val hingeAngle = event?.values?.get(0)
        OsWidgetUtil.logDebug("BaseDialogFragment", "onSensorChanged: $hingeAngle")
        if (hingeAngle == null) {
            return
        }
        // Uses the same bands as the activities: 10f gives 0, 90f gives 1 and 170f gives 2. A null
        // reading returns above and leaves the state unchanged.
        screenState = when {
            hingeAngle <= 15f -> 0
            hingeAngle > 15f && hingeAngle <= 150f -> 1
            else -> 2
        }
        // Re-lays out on sensor events only when ro.os_foldable_screen_support reads true, with
        // false passed as the fallback.
        if (TranSystemProperties.getBoolean("ro.os_foldable_screen_support", false)) {
            adaptValmeBex()
        }
    }

    /**
     * Accuracy changes are ignored, and final stops subclasses from overriding this.
     */
    final override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // no-op
    }
}
