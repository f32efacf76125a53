package com.transsion.healthlife.view

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.utils.LogUtil
import com.transsion.hubsdk.api.os.TranSystemProperties

/**
 * Logs the heart rate / blood oxygen sensor values and forwards them to Flutter.
 */
class HeartRateSensorListener(private val activity: DebugActivity) : SensorEventListener {
    /**
     * Called when sensor values have changed.
     * See [SensorManager] for details on possible sensor types.
     *
     * > NOTE: The application doesn't own the
     * > [event][SensorEvent] object passed as a parameter and therefore cannot hold on to it.
     * > The object may be part of an internal pool and may be reused by
     * > the framework.
     */
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        // Reads values[0] through values[5], so the event must carry at least six values; a
        // shorter array throws ArrayIndexOutOfBoundsException here.
        LogUtil.logInfo(
            "${activity.logTag}#onSensorChanged values[0]:${sensorEvent.values[0]},  " +
                    "values[1]${sensorEvent.values[1]},  values[2]${sensorEvent.values[2]},  " +
                    "values[3]${sensorEvent.values[3]},  values[4]${sensorEvent.values[4]},  " +
                    "values[5]${sensorEvent.values[5]}"
        )
        // postValue is used because this runs on the sensor delivery thread; observers only see
        // the latest posted string.
        activity.mDebugViewModel.extraInfo.postValue(
            " values[0] = ${sensorEvent.values[0]},  " +
                    "values[1] = ${sensorEvent.values[1]},  values[2] = ${sensorEvent.values[2]},  " +
                    "values[3] = ${sensorEvent.values[3]},  values[4] = ${sensorEvent.values[4]},  " +
                    "values[5] = ${sensorEvent.values[5]}"
        )
        // This is the event's own array, not a copy, so per the note above the framework may reuse
        // it after this call returns.
        val values: FloatArray = sensorEvent.values
        // The property is read again on every event and is passed on as a String, with "0" when it
        // is unset.
        val countDownTime = TranSystemProperties.get(
            "ro.vendor.tran.hr_spo2.test_time",
            "0"
        )
        LogUtil.logInfo("HeartRateBloodOxygen#registerHeartRateBloodOxygenSensorListener countDownTime:$countDownTime")

        val currentRoute = MainEngineManager.currentRoute

        MainEngineManager.sendHeartRateBloodOxygen(values, countDownTime)
    }

    /**
     * Called when the accuracy of a sensor has changed.
     * See [SensorManager] for details.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        LogUtil.logInfo(activity.logTag + "#onAccuracyChanged:" + sensor + ", accuracy:" + accuracy)
    }
}
