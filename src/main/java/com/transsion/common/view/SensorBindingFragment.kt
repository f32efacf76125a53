/*
 * Base fragment that creates its ViewBinding in onCreateView and releases it in onDestroyView.
 * While the view exists, it listens to a hinge-angle sensor and keeps posture updated as 0, 1 or
 * 2. Subclasses supply only createBinding. Sensor registration and the initial posture happen only
 * when the fragment has an activity at view creation.
 */
package com.transsion.common.view

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.isTablet
import com.transsion.common.utils.LogUtil
import androidx.viewbinding.ViewBinding

/**
 * Base fragment with ViewBinding and folding/hinge sensor posture support.
 */
abstract class SensorBindingFragment<T : ViewBinding> : Fragment(), SensorEventListener {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: T? = null
    /**
     * Throws outside the view's lifetime, because binding is null then.
     */
    val mBinding: T get() = binding!!

    /**
     * Set to false on view creation and to true in onDestroyView, so callers can check it before
     * touching the view.
     */
    var viewDestroyed: Boolean = false

    var sensorManager: SensorManager? = null
    var hingeAngleSensor: Sensor? = null

    /**
     * Starts at 2 on a tablet and 0 otherwise, then follows the hinge angle in onSensorChanged.
     */
    var posture = 0

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        viewDestroyed = false

        // With no activity, no sensor is looked up or registered and posture keeps its previous
        // value.
        activity?.let { context ->
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

            // Sensor.TYPE_HINGE_ANGLE exists only from API level R, so older devices get no hinge
            // sensor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val type = if (KolunDataChanelUtil.isSupportKolun()) {
                    // private hinge sensor type used on Kolun devices
                    65615
                } else {
                    Sensor.TYPE_HINGE_ANGLE
                }
                // getDefaultSensor returns null when the device has no such sensor, which skips
                // registration below.
                hingeAngleSensor = sensorManager?.getDefaultSensor(type)
            }

            LogUtil.logDebug("ViewBindingFragment, hingeAngleSensor = $hingeAngleSensor")
            LogUtil.logDebug(
                "ViewBindingFragment, orientation = ${resources?.configuration?.orientation}"
            )

            hingeAngleSensor?.let { sensor ->
                sensorManager?.registerListener(
                    this,
                    sensor,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            }

            // This initial value is replaced once the first hinge reading arrives.
            posture = if (requireContext().isTablet()) {
                2
            } else {
                0
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters this listener from every sensor, so no posture updates arrive after the view
        // is gone.
        sensorManager?.unregisterListener(this)
        viewDestroyed = true
        binding = null
    }

    final override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // no-op
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // The hinge angle is the first value of the event, in degrees.
        val angle = event?.values?.get(0)
        LogUtil.logDebug("$TAG onSensorChanged: $angle")

        if (angle != null) {
            // Boundaries: 15 gives 0, 90 gives 1, 150 gives 1 and 170 gives 2; a null event leaves
            // posture unchanged.
            posture = when {
                angle <= 15 -> 0
                angle > 15 && angle <= 150 -> 1
                else -> 2
            }
        }
    }

    companion object {
        private const val TAG = "ViewBindingFragment"
    }
}
