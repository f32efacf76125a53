package com.transsion.module.device.view.activity

import android.Manifest
import android.app.Application
import android.location.LocationManager
import android.os.Looper
import com.transsion.module.device.global.deviceModule
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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

/**
 * Job 21 (add a watch by Bluetooth scan): the scan page opened through its intent builder checks
 * the location and nearby-devices permissions, then location, then Bluetooth, and asks for the
 * first that is missing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceScanActivityTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startKoinWithTheDeviceModule() {
        GlobalContext.stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(deviceModule)
        }
    }

    @After
    fun stopKoin() {
        GlobalContext.stopKoin()
    }

    private fun openScanPage(): DeviceScanActivity {
        val intent = DeviceScanActivity.IntentBuilder.newIntent(app, "device", isFromFlutter = false)
        val activity = Robolectric.buildActivity(DeviceScanActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun withEveryPermissionAndLocationOnButBluetoothOffItAsksToTurnBluetoothOn() {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        val activity = openScanPage()

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("showBluetoothEnableDialog"))
    }

    @Test
    fun withoutLocationPermissionItAsksForItAndShowsNoBluetoothPrompt() {
        val activity = openScanPage()

        val requested = shadowOf(activity).lastRequestedPermission
        assertNotNull(requested)
        assertTrue(requested.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        assertNull(activity.supportFragmentManager.findFragmentByTag("showBluetoothEnableDialog"))
    }
}
