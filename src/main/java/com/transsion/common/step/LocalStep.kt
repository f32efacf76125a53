package com.transsion.common.step

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

/**
 * Step source of the phone's own step counter sensor, used where Kolun is not supported. The
 * sensor counts since boot; the steps already stored for today set where today's count starts.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class LocalStep(mApplication: Application) : StepTaskBase(mApplication), SensorEventListener {

    private val sensorManager =
        application.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private val dispatcher = Dispatchers.IO.limitedParallelism(1)
    private var beforePhoneStep = 0
    private var stepBaseOffset = 0
    private var startCount = -1
    private var todaySensorStep = 0
    private var registered = false

    override fun start() {
        beforePhoneStep = StepTool.getBeforePhoneStep(todayDate.get())
        stepBaseOffset = StepTool.getBeforeMultipleStep(todayDate.get()) - beforePhoneStep
        StepTool.clearAfterStep(stepCounter.get(), todayDate.get())
    }

    override fun getSteps(): Pair<Int, Int> = Pair(todaySensorStep, todaySensorStep + stepBaseOffset)

    override suspend fun syncSteps(launch: Boolean) {
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        if (launch && !registered && sensor != null) {
            registered = sensorManager!!.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        } else if (!launch && registered) {
            sensorManager?.unregisterListener(this)
            registered = false
        }
        LogUtil.logDebug("LocalStep#syncSteps, launch: $launch, registered: $registered")
    }

    override suspend fun refreshSteps(launch: Boolean) {
        // A new day starts from zero at the next reading.
        if (launch) {
            startCount = -1
            todaySensorStep = 0
        }
        start()
    }

    override fun stop() {
        if (todayDate.get().isEmpty()) {
            val dateHour = StepTool.getTodayDateHour()
            todayDate.set(dateHour.first)
            stepCounter.set(dateHour.second)
        }
        start()
    }

    override fun setPaused(paused: Boolean) {
        if (paused) {
            val dateHour = StepTool.getTodayDateHour()
            if (dateHour.first != todayDate.get()) {
                todayDate.set(dateHour.first)
                stepCounter.set(dateHour.second)
                startCount = -1
                todaySensorStep = 0
            }
            StepTool.distributeStepChange(0, 0)
        }
        start()
    }

    override fun release() {
        start()
    }

    override fun onSensorChanged(event: SensorEvent) {
        val total = event.values[0].toInt()
        CoroutineScope(dispatcher).launch { onTotal(total) }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    private fun onTotal(total: Int) {
        val dateHour = StepTool.getTodayDateHour()
        if (stepCounter.get() != dateHour.second || todayDate.get() != dateHour.first) {
            todayDate.set(dateHour.first)
            stepCounter.set(dateHour.second)
            start()
        }
        // The first reading, or one below the start after a reboot, continues from the stored steps.
        if (startCount < 0 || total < startCount) {
            startCount = total - StepTool.getStepsInRange(0, stepCounter.get(), todayDate.get())
        }
        todaySensorStep = total - startCount
        StepTool.saveStep(stepCounter.get(), todaySensorStep - beforePhoneStep, todayDate.get())
        StepTool.distributeStepChange(todaySensorStep, todaySensorStep + stepBaseOffset)
    }
}
