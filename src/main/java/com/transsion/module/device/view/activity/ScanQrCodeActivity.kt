/*
 * Hosts a QR code scanner: onCreate binds the layout's toolbar and DecoratedBarcodeView, styles
 * the system bars, and hands the barcode view to a zxing CaptureManager that starts decoding at
 * once. Each later lifecycle callback calls super and then forwards to that same CaptureManager,
 * so mCapture has to be assigned in onCreate before any of them runs. Camera permission is checked
 * on every start and requested through permissionLauncher, whose result goes to
 * CameraPermissionCallback.
 */
package com.transsion.module.device.view.activity

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.transsion.common.utils.checkAllPermissions
import com.transsion.common.utils.setTransparentNavigationBar
import com.transsion.common.utils.setTransparentStatusBar
import com.transsion.common.view.activity.FinishHostClickListener
import com.transsion.module.device.R
import app.device.databinding.ScanActivityBinding

class ScanQrCodeActivity : BaseDeviceActivity() {
    internal val tag2 = ScanQrCodeActivity::class.java.simpleName
    private lateinit var mBinding: ScanActivityBinding
    private lateinit var mCapture: CaptureManager

    /**
     * Written into the launching intent before the capture manager reads it; false means the
     * capture manager does not lock the screen orientation.
     */
    internal var orientationLocked = false

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches the started state.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        CameraPermissionCallback(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_scan_qr_code, null, false)
        // id follows the lookup in progress, so if the toolbar is found but the scanner view is
        // not, the exception names zxing_barcode_scanner.
        var id = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
        if (toolbar != null) {
            id = R.id.zxing_barcode_scanner
            val barcodeView = ViewBindings.findChildViewById<DecoratedBarcodeView>(view, id)
            if (barcodeView != null) {
                val root = view as ConstraintLayout
                mBinding = ScanActivityBinding(root, toolbar, barcodeView)
                setContentView(root)

                setTransparentStatusBar(this, true, true)
                // A nonzero navigation_mode gets a transparent bar; zero, or a missing setting
                // through the default of 0, gets the fixed opaque color.
                if (Settings.Secure.getInt(contentResolver, "navigation_mode", 0) != 0) {
                    setTransparentNavigationBar(window)
                } else {
                    window.setNavigationBarColor(Color.parseColor("#1A1A1A"))
                }

                intent.run {
                    // Must come before initializeFromIntent, which reads this extra from the same
                    // intent.
                    putExtra("SCAN_ORIENTATION_LOCKED", orientationLocked)
                }
                mBinding.toolbar.run {
                    setNavigationOnClickListener(FinishHostClickListener(this@ScanQrCodeActivity, 1))
                    // Returns true for every item, so all menu clicks count as handled, while only
                    // action_question opens the help screen.
                    setOnMenuItemClickListener {
                        if (it.itemId == R.id.action_question) {
                            startActivity(android.content.Intent(this@ScanQrCodeActivity, ScanQrCodeQuestionActivity::class.java))
                        }
                        true
                    }
                }

                mCapture = CaptureManager(this, mBinding.barcodeView)
                mCapture.initializeFromIntent(intent, savedInstanceState)
                // Turns off the library's own missing-permission dialog, since permission is
                // requested in onStart instead.
                mCapture.setShowMissingCameraPermissionDialog(false)
                mCapture.decode()
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        super.onDestroy()
        mCapture.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mCapture.onPause()
    }

    override fun onResume() {
        super.onResume()
        mCapture.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mCapture.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        val permission = arrayOf(Manifest.permission.CAMERA)
        // Runs on each start, so the check is repeated after returning to the screen, and nothing
        // is launched once the permission is granted.
        if (!checkAllPermissions(permission)) {
            permissionLauncher.launch(permission)
        }
    }

    companion object {
        const val DEFAULT_INDEX6 = 0
    }
}
