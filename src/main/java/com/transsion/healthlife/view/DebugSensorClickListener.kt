/*
 * Restarts heart rate sensing on click by replacing any earlier listener with a new one,
 * registered for the oximetry sensor at normal delay and kept on the activity.
 */
package com.transsion.healthlife.view

import android.hardware.SensorManager
import android.view.View

internal class DebugSensorClickListener(
    private val activity: DebugActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(activity) {
            // Unregistering the old listener first keeps at most one listener attached.
            val oldListener = heartRateSensorListener
            if (oldListener != null) {
                sensorManager?.unregisterListener(oldListener)
                heartRateSensorListener = null
            }

            val listener = HeartRateSensorListener(activity)
            heartRateSensorListener = listener
            sensorManager?.registerListener(
                listener,
                oximetrySensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

}
