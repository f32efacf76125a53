package com.transsion.common.flutter

import android.app.Application
import android.hardware.SensorManager
import com.elvishew.xlog.XLog
import et.AppContextHolder
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/**
 * The phone's own heart-rate and SpO2 sensor measures, and each reading goes to Dart as
 * heart_rate_blood_oxygen_data. No file names the channel method that starts it (the Dart side is
 * not here), so the test calls FlutterDataUtil as a channel handler would, with the call's result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneHeartRateTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val sensors get() = shadowOf(app.getSystemService(SensorManager::class.java))

    @Before
    fun startEngine() {
        AppContextHolder.sApplication = app
        XLog.init()
        MainEngineManager.initEngine(app)
    }

    @After
    fun stopMeasuring() = FlutterDataUtil.stopHeartRateTest()

    private fun start(): Any? {
        var answer: Any? = "no reply"
        FlutterDataUtil.startHeartRateTest(app, object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun error(code: String, message: String?, details: Any?) { answer = "error" }
            override fun notImplemented() { answer = "notImplemented" }
        })
        return answer
    }

    @Test
    fun aReadingOfThePhoneSensorGoesToDartUntilTheMeasureStops() {
        // the phone maker's heart-rate and SpO2 sensor, of its own type
        val sensor = ShadowSensor.newInstance(65628)
        sensors.addSensor(sensor)
        val calls = CopyOnWriteArrayList<MethodCall>()
        MethodChannel(FlutterEngineCache.getInstance().get("id_main")!!.dartExecutor.getDartMessenger(),
            "com.transsion.healthlife.platform_channel").setMethodCallHandler { call, _ -> calls.add(call) }

        assertEquals(true, start())
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(97f, 68f, 0f, 1f, 2f, 0f)).build())
        val reading = calls.single { it.method == "heart_rate_blood_oxygen_data" }.arguments as Map<*, *>
        assertEquals(68, reading["heartRate"])
        assertEquals(2, reading["algorithmState"])

        FlutterDataUtil.stopHeartRateTest()
        assertTrue(sensors.listeners.isEmpty())
    }

    @Test
    fun withoutTheSensorTheMeasureDoesNotStart() {
        assertEquals(false, start())
        assertTrue(sensors.listeners.isEmpty())
    }
}
