package com.transsion.module.device.view.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.device.databinding.DeviceUpdateBindingImpl
import com.elvishew.xlog.XLog
import com.transsion.common.flutter.MainEngineManager
import com.transsion.healthlife.devicemanager.DeviceManager
import com.transsion.module.device.R
import com.transsion.module.device.TestWatch
import com.transsion.module.device.global.deviceModule
import com.transsion.module.device.utils.FirmwareUpdateManager
import com.transsion.wearablelinksdk.listener.OnFirmwareUpgradeListener
import et.AppContextHolder
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Firmware update: the device page's update item (operate type 512) opens UpdateActivity,
 * which asks the watch's driver for a newer version, starts the update on a click and follows the
 * download and install the driver reports, to the success that Dart hears, or to a retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateActivityTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val dart = CopyOnWriteArrayList<MethodCall>()
    private lateinit var watch: TestWatch

    @Before
    fun setUp() {
        AppContextHolder.sApplication = app
        XLog.init()
        GlobalContext.stopKoin()
        startKoin { androidContext(app); modules(deviceModule) }
        MainEngineManager.initEngine(app)
        MethodChannel(FlutterEngineCache.getInstance().get("id_main")!!.dartExecutor.getDartMessenger(),
            "com.transsion.healthlife.platform_channel").setMethodCallHandler { call, _ -> dart += call }
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET); shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        watch = TestWatch()
        watch.answers["queryFirmwareVersion"] = { Triple(3, "1.0.0", "1.1.0") }
        watch.battery.battery = 80
        watch.connect()
    }

    @After
    fun tearDown() {
        DeviceManager.currentClientRef.set(null)
        GlobalContext.stopKoin()
    }

    private fun until(what: String, done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("never: $what")
    }

    private fun openUpdateScreen(): Pair<UpdateActivity, DeviceUpdateBindingImpl> {
        val intent = Intent(app, UpdateActivity::class.java).putExtra("key_update_device_mac", TestWatch.MAC)
        val activity = Robolectric.buildActivity(UpdateActivity::class.java, intent).setup().get()
        val binding = activity.mBinding as DeviceUpdateBindingImpl
        until("the new version shows") { binding.mboundView3.text.contains("1.1.0") }
        assertEquals("1.0.0", binding.mboundView4.text.toString())
        assertEquals(app.getString(R.string.health_device_update), binding.mboundView7.text.toString())
        binding.mboundView7.performClick()
        until("the update starts on the watch") { watch.calls.any { it.first == "sendStartFirmwareUpgrade" } }
        return activity to binding
    }

    private val driver get() = watch.argsOf("setOnFirmwareUpgradeListener")[0] as OnFirmwareUpgradeListener

    @Test
    fun aNewerVersionIsDownloadedAndInstalledAndDartHearsTheSuccess() {
        val (activity, binding) = openUpdateScreen()
        driver.onFirmwareDownloadStarting()
        driver.onFirmwareDownloadProgress(50)
        until("the download shows 50%") { binding.mboundView7.text.toString() == "50%" }
        driver.onFirmwareDownloadComplete()
        driver.onUpgradeProgressStarting()
        driver.onUpgradeProgressChanged(60)
        until("the install dialog shows") { ShadowDialog.getLatestDialog()?.isShowing == true }

        driver.onUpgradeCompleted()
        until("Dart hears the success") { dart.any { it.method == "ota_success" } }
        assertEquals(TestWatch.MAC, dart.first { it.method == "ota_success" }.arguments)
        assertEquals("1.1.0", runBlocking { FirmwareUpdateManager(app).getFirmwareUpdateRecord(TestWatch.MAC) }!!.versionName)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        until("the screen closes") { activity.isFinishing }
    }

    @Test
    fun aFailedUpdateOffersARetry() {
        val (activity, binding) = openUpdateScreen()
        driver.onFirmwareDownloadStarting()
        driver.onError(3, "lost")
        until("retry is offered") { binding.mboundView7.text.toString() == app.getString(R.string.health_device_retry) }
        assertTrue(binding.mboundView7.isEnabled)
        assertTrue(!activity.isFinishing)
    }
}
