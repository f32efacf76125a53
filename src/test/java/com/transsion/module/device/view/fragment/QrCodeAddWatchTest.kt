package com.transsion.module.device.view.fragment

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import com.elvishew.xlog.XLog
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.transsion.common.device.BaseDevice
import com.transsion.healthlife.devicemanager.DeviceManager
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.module.device.R
import com.transsion.module.device.TestWatch
import com.transsion.module.device.global.deviceModule
import com.transsion.module.device.view.activity.ScanQrCodeActivity
import et.AppContextHolder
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The device tab opens the QR scanner; the code it decodes comes back to the tab, whose
 * QR callback connects the watch type the code's pid names to the mac it carries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrCodeAddWatchTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val watch = TestWatch()

    @Before
    fun setUp() {
        AppContextHolder.sApplication = app
        XLog.init()
        GlobalContext.stopKoin()
        startKoin {
            androidContext(app)
            modules(deviceModule)
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        DeviceManager.deviceRepository.getOnlineSupportAbsDevicePidMap()[watch.getPid()] = SupportDevice(watch)
    }

    @After
    fun tearDown() {
        DeviceManager.deviceRepository.getOnlineSupportAbsDevicePidMap().remove(watch.getPid())
        watch.timeoutJob?.cancel()
        BaseDevice.deviceManager.isDeviceConnecting().set(false)
        DeviceManager.autoConnectingClients.clear()
        DeviceManager.heartRateFlow.resetReplayCache()
        GlobalContext.stopKoin()
    }

    /** Opens the device tab, taps its scan icon (permissions granted, Bluetooth on), and lets the scanner decode [code]. */
    private fun scan(code: String) {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = DeviceFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        tab.mBinding.scanIcon.performClick()
        val request = idleUntil { shadowOf(host).peekNextStartedActivityForResult() }
        assertEquals(ScanQrCodeActivity::class.java.name, request.intent.component?.className)

        // no beep: closing the sound's asset descriptor needs java.io opened to Robolectric on this JDK
        val scanner = Robolectric.buildActivity(ScanQrCodeActivity::class.java,
            Intent(request.intent).putExtra(Intents.Scan.BEEP_ENABLED, false)).create().start().get()
        // the decoder thread hands a decoded frame to the barcode view's result handler
        val barcodeView = scanner.findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner)!!.barcodeView
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(barcodeView) as Handler
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
            BarcodeResult(Result(code, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(scanner.isFinishing)

        shadowOf(host).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    private fun <T> idleUntil(get: () -> T?): T {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aWatchsCodeConnectsThatWatchToItsMac() {
        // the callback's format: the download address, the pid, then the mac without colons
        val mac = TestWatch.MAC.replace(":", "").lowercase()
        scan("https://api.vendor.example/sybenex/appdownload?pid=${watch.getPid()}&mac=$mac")

        assertEquals(listOf<Any?>(TestWatch.MAC), idleUntil { watch.calls.lastOrNull { it.first == "connect" } }.second)
        assertTrue(DeviceManager.autoConnectingClients.containsKey(TestWatch.MAC))
    }

    @Test
    fun aCodeThatIsNoWatchsShowsTheInvalidHint() {
        scan("https://example.org/")

        assertEquals(app.getString(R.string.device_scan_qr_invalid_hint), ShadowToast.getTextOfLatestToast())
        assertTrue(watch.calls.none { it.first == "connect" })
    }

    @Test
    fun aWatchsCodeWithNothingAfterTheMacKeyShowsTheInvalidHint() {
        scan("https://api.vendor.example/sybenex/appdownload?pid=${watch.getPid()}&mac=")

        assertEquals(app.getString(R.string.device_scan_qr_invalid_hint), ShadowToast.getTextOfLatestToast())
        assertTrue(watch.calls.none { it.first == "connect" })
    }
}
