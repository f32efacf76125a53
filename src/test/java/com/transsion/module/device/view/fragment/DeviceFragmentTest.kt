package com.transsion.module.device.view.fragment

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elvishew.xlog.XLog
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.DeviceHistoryEntity
import com.transsion.common.view.CurrencyDialog
import com.transsion.healthlife.devicemanager.DeviceManager
import com.transsion.module.device.R
import com.transsion.module.device.global.deviceModule
import et.AppContextHolder
import kotlinx.coroutines.flow.MutableSharedFlow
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
import java.time.Duration

/**
 * The device tab: with a bound watch it shows that watch's card, with none the add-device page.
 * The bound watch comes from the device history, as the device manager loads it at start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceFragmentTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.sApplication = app
        XLog.init() // App sets the logger up at start
        GlobalContext.stopKoin()
        startKoin {
            androidContext(app)
            modules(deviceModule)
        }
        HealthDataBase.getInstance().deviceHistoryDao().deleteAll()
        DeviceManager.getCachedDevices().clear()
        // an earlier test's connect state must not switch the page
        DeviceManager.heartRateFlow.resetReplayCache()
    }

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
        DeviceManager.getCachedDevices().clear()
    }

    private fun openDeviceTab(): DeviceFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = DeviceFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return tab
    }

    @Test
    fun aBoundWatchShowsItsCard() {
        HealthDataBase.getInstance().deviceHistoryDao()
            .insert(DeviceHistoryEntity("AA:BB:CC:DD:EE:10", "Test Watch", "Test Watch", "0x0000000000000000a1b2", 1L, 0L))
        runBlocking { DeviceManager.loadHistoryDevices() }

        val tab = openDeviceTab()

        val page = tab.childFragmentManager.findFragmentById(R.id.device_fl_main_container)
        // The watch isn't connected, so its card offers to reconnect it.
        assertTrue(page is DeviceDisconnectFragment)
        val card = (page as DeviceDisconnectFragment).mBinding
        assertEquals("Test Watch", card.titleText.text.toString())
        assertEquals(View.VISIBLE, card.cardLayout.visibility)
        assertEquals(View.VISIBLE, card.relinkDeviceButton.visibility)
    }

    @Test
    fun noBoundWatchShowsTheAddDevicePage() {
        val tab = openDeviceTab()

        val page = tab.childFragmentManager.findFragmentById(R.id.device_fl_main_container)
        assertTrue(page is DeviceNoConnectFragment)
        assertEquals(View.VISIBLE, (page as DeviceNoConnectFragment).mBinding.cardAddDevice.visibility)
    }

    @Test
    fun theTabsViewRebuiltKeepsItsPage() {
        val tab = openDeviceTab()
        val page = tab.childFragmentManager.findFragmentById(R.id.device_fl_main_container)
        // on the phone an exception no one catches on the main thread ends the app
        val crashes = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // detached and attached again, as a fragment on the back stack: the view goes, the tab stays
            tab.parentFragmentManager.beginTransaction().detach(tab).commitNow()
            tab.parentFragmentManager.beginTransaction().attach(tab).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
        }

        assertEquals(listOf<Throwable>(), crashes)
        assertTrue(page is DeviceNoConnectFragment)
        assertTrue(page === tab.childFragmentManager.findFragmentById(R.id.device_fl_main_container))
    }

    /** With Bluetooth off, the scan button asks to turn it on, and the dialog's button opens the system prompt. */
    @Test
    fun withBluetoothOffTheScanButtonOffersToTurnItOn() {
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(false)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val tab = openDeviceTab()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce

        tab.mBinding.scanIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = tab.requireActivity().supportFragmentManager.findFragmentByTag("showBluetoothEnableDialog") as CurrencyDialog
        assertEquals(app.getString(R.string.device_dialog_content_bluetooth_enable), dialog.mBinding.titleText.text.toString())
        dialog.mBinding.confirmButton.performClick()
        // enable() is refused here as on Android 13 and later, so the system prompt is started
        val shadowActivity = shadowOf(tab.requireActivity())
        val end = System.currentTimeMillis() + 5_000
        while (shadowActivity.peekNextStartedActivityForResult() == null && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowActivity.peekNextStartedActivityForResult()?.intent?.action)
    }

    /** Bluetooth turned off while the scan page's dialog shows: the page closes it and the tab offers to turn Bluetooth on. */
    @Test
    fun theScanDialogClosedForBluetoothOffBringsTheOfferBack() {
        val tab = openDeviceTab()
        runBlocking {
            (tab.deviceManager.getIsDeviceScanDialogDismissFlow() as MutableSharedFlow<Boolean>).emit(true)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertTrue(tab.requireActivity().supportFragmentManager.findFragmentByTag("showBluetoothEnableDialog") is CurrencyDialog)
    }
}
