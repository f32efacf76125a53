package com.transsion.module.device.view.activity

import android.Manifest
import android.app.Application
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.device.databinding.DeviceItemBinding
import com.elvishew.xlog.XLog
import et.AppContextHolder
import androidx.appcompat.app.AppCompatActivity
import com.transsion.healthlife.devicemanager.device.UnSupportDevice
import com.transsion.module.device.view.fragment.DeviceScanDialogFragment
import com.transsion.module.device.view.fragment.handleScanClient
import com.transsion.spi.devicemanager.device.HealthDeviceClient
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
 * Adding a watch by Bluetooth scan: the scan page opened through its intent builder checks
 * the location and nearby-devices permissions, then location, then Bluetooth, and asks for the
 * first that is missing. A watch found is listed in the scan sheet, and a tapped row goes on to connect.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceScanActivityTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startKoinWithTheDeviceModule() {
        // the device manager reaches the app and logs as App sets them up
        AppContextHolder.sApplication = app
        XLog.init()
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

    @Test
    fun aFoundWatchIsListedAsARowAndTappingItGoesOnToConnect() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = DeviceScanDialogFragment()
        sheet.showNow(activity.supportFragmentManager, "scan")
        shadowOf(Looper.getMainLooper()).idle()
        sheet.handleScanClient(HealthDeviceClient(UnSupportDevice("0x0000000000000000a1b2", "Watch"), "AA:BB:CC:DD:EE:21"))
        val rows = sheet.binding!!.rvDevices
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 800)
        DataBindingUtil.getBinding<DeviceItemBinding>(rows.findViewHolderForAdapterPosition(0)!!.itemView)!!.itemContainer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // a signed-out user is asked to sign in before the watch connects
        assertNotNull(sheet.childFragmentManager.findFragmentByTag("login_dialog"))
    }
}
