package com.transsion.module.device.view.activity

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import com.journeyapps.barcodescanner.ScanOptions
import com.transsion.common.view.CurrencyDialog
import com.transsion.common.view.activity.FinishHostClickListener
import com.transsion.module.device.global.deviceModule
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * The QR scanner that the device tab opens through the scan contract: it asks for the camera on
 * start; a refusal shows the reminder dialog, and closing that dialog closes the scanner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanQrCodeActivityTest {
    @Before
    fun startKoinWithTheDeviceModule() {
        // the device module's Koin definitions, as its initializer loads them at the app's start;
        // a test run before this one in the same JVM may have left its Koin started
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

    private fun open(): ScanQrCodeActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = ScanOptions().setCaptureActivity(ScanQrCodeActivity::class.java)
            .setDesiredBarcodeFormats(ScanOptions.QR_CODE).createScanIntent(app)
        // Started, not resumed: on resume the capture manager asks for the camera itself, and that
        // request would stand in front of the activity's own.
        return Robolectric.buildActivity(ScanQrCodeActivity::class.java, intent).create().start().get()
    }

    private fun answerCamera(activity: ScanQrCodeActivity, granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.CAMERA))
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(result))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aRefusedCameraShowsTheReminderAndClosingItClosesTheScanner() {
        val activity = open()
        answerCamera(activity, false)
        val dialog = activity.supportFragmentManager.findFragmentByTag("showPermissionDialog") as CurrencyDialog
        assertFalse(activity.isFinishing)
        dialog.dismissNow()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aGrantedCameraKeepsTheScannerOpenUntilBack() {
        val activity = open()
        answerCamera(activity, true)
        assertTrue(activity.orientationLocked)
        assertFalse(activity.isFinishing)
        FinishHostClickListener(activity, 1).onClick(null)
        assertTrue(activity.isFinishing)
    }
}
