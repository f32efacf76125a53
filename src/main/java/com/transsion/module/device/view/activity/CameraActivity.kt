/*
 * Runs the photo-taking screen for a connected device: a Camera2Helper drives preview and capture
 * on the surface view, reports each result through the view model's state LiveData, and a
 * CameraImageObserver reacts on the main thread. Capture and camera switching come either from the
 * on-screen buttons or from the device through the IDeviceCameraListener callbacks, registered in
 * onCreate and unregistered in onDestroy. Each camera action first checks runtime permissions;
 * missing ones are requested in onStart, and a dialog offers app settings or closes the screen.
 * The device's camera view is switched on at creation and, for devices that tie it to the
 * lifecycle, follows the app's foreground state.
 */
package com.transsion.module.device.view.activity

import android.Manifest
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.common.R
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.LoginDetectUtil
import com.transsion.common.utils.checkAllPermissions
import com.transsion.common.utils.debounceClickFlow
import com.transsion.common.utils.isTablet
import com.transsion.common.utils.openAppSettings
import com.transsion.common.utils.setTransparentNavigationBar
import com.transsion.common.utils.setTransparentStatusBar
import com.transsion.common.utils.toggleLightStatusBar
import com.transsion.common.view.CurrencyDialog
import com.transsion.common.view.OnDialogButtonClickListener
import com.transsion.common.view.OnTouchOutsideListener
import com.transsion.module.device.R as DeviceR
import com.transsion.module.device.utils.Camera2Helper
import com.transsion.module.device.viewmodel.CameraActivityViewModel
import com.transsion.spi.device.IDeviceCameraListener
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import databinding.DeviceActivityCameraBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import tracking.event.EventTracker
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 拍照界面
 */
class CameraActivity : BaseDeviceActivity(), IDeviceCameraListener {
    /**
     * Assigned in onCreate; the Glide listener and the permission and image helpers reach views
     * through it, so they must not run before onCreate.
     */
    lateinit var mBinding: DeviceActivityCameraBinding
    private val viewModel: CameraActivityViewModel by viewModels()
    /**
     * Null until onCreate builds it, which is why each use goes through a safe call.
     */
    internal var cameraHelper: Camera2Helper? = null
    private val deviceManagerLazy: Lazy<IDeviceManagerSpi> = inject()

    private val storagePermissions: Array<String>
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }

    internal val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * Below Android Q the storage permissions are needed along with the camera; from Q on, only
     * the camera permission is checked.
     */
    internal val requiredPermissions: Array<String>
        get() {
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                storagePermissions + cameraPermissions
            } else {
                cameraPermissions
            }
        }

    /**
     * Registered in a property initializer so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires; the result is handled by
     * CameraPermissionResultCallback.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        CameraPermissionResultCallback(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 保持屏幕常亮
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
        setTransparentStatusBar(this, true, true)
        toggleLightStatusBar(this)
        setTransparentNavigationBar(window)
        if (!isTablet()) {
            // Phones are locked to portrait; tablets keep free rotation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        val rootView = layoutInflater.inflate(DeviceR.layout.device_activity_camera, null, false)
        mBinding = DeviceActivityCameraBinding.bind(rootView)
        setContentView(mBinding.root)

        mBinding.deviceCameraChange.setOnClickListener {
            // Without all permissions the dialog text depends on what is missing: camera denied
            // shows the camera message, while camera granted but storage denied (only possible
            // below Q) shows the media message.
            checkAllPermissions(requiredPermissions).let { hasPermissions ->
                if (hasPermissions) {
                    cameraHelper?.switchCamera()
                } else {
                    showPermissionDialog(
                        requestScanPermission =
                            !checkAllPermissions(cameraPermissions)
                    )
                }
            }
        }
        lifecycleScope.launch {
            // Capture goes through a debounced click flow so rapid taps do not queue several
            // captures; the switch button above has no such guard.
            mBinding.deviceCameraCapture.debounceClickFlow().collect {
                checkAllPermissions(requiredPermissions).let { hasPermissions ->
                    if (hasPermissions) {
                        cameraHelper?.takePic()
                    } else {
                        showPermissionDialog(
                            requestScanPermission =
                                !checkAllPermissions(cameraPermissions)
                        )
                    }
                }
            }
        }
        // 根据前台状态切换设备端相机界面
        deviceManagerLazy.value.getConnectedDevice()?.let {
            if (it.isCameraWithLifecycle()) {
                lifecycleScope.launch {
                    // Debouncing by 500 ms drops foreground/background flips that revert within
                    // that window, and collectLatest acts only on the newest state, so the device
                    // is not told to toggle its view for brief transitions.
                    LoginDetectUtil.foregroundState.debounce(500).collectLatest { isResume ->
                        if (isResume) {
                            deviceManager.getConnectedDevice()?.switchCameraView(true)
                        } else {
                            deviceManager.getConnectedDevice()?.switchCameraView(false)
                        }
                    }
                }
            }
        }
        // Done for every connected device, whether or not it follows the foreground state above.
        deviceManagerLazy.value.getConnectedDevice()?.switchCameraView(true)
        deviceManagerLazy.value.getConnectedDevice()?.registerCameraOperationListener(this)
        cameraHelper =
            Camera2Helper(this, mBinding.deviceCameraSurface, mBinding.deviceCameraAlbum,
                callback = { viewModel.stateLiveData.postValue(it) })
        viewModel.stateLiveData.observe(this, CameraImageObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        deviceManagerLazy.value.getConnectedDevice()?.unRegisterCameraOperationListener(this)
        cameraHelper?.let {
            // The camera is released before its thread is stopped; quitSafely still delivers
            // messages already queued, then rejects new ones.
            it.releaseCamera()
            it.cameraThread.quitSafely()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only a visible surface can hold an open camera here, so the camera is released just in
        // that case and reopened from onResume.
        if (mBinding.deviceCameraSurface.visibility == View.VISIBLE) {
            LogUtil.logVerbose("onStop: mBinding.deviceCameraSurface INVISIBLE")
            cameraHelper?.releaseCamera()
        }
    }

    override fun onResume() {
        super.onResume()
        if (checkAllPermissions(requiredPermissions)) {
            // Captured before forcing the surface visible: the helper is re-initialised only when
            // the surface was already visible, as after a pause, not when this line is what makes
            // it visible.
            val usePreview = mBinding.deviceCameraSurface.visibility == View.VISIBLE
            mBinding.deviceCameraSurface.visibility = View.VISIBLE
            if (usePreview) {
                cameraHelper?.initCameraInfo()
            }
            LogUtil.logVerbose("onStart: mBinding.deviceCameraSurface VISIBLE")
        }
        // Re-posting the current value makes the observer run again with the last known state on
        // every resume.
        viewModel.stateLiveData.postValue(viewModel.stateLiveData.value)
        BaseLibLogger.INSTANCE.info("sendAthenaData:camera_control_cl")
        // The event is reported only when a device type is known.
        AthenaSender.athenaDeviceType?.toInt()?.let { athenaBlueType ->
            EventTracker(
                "camera_control_cl",
                athenaBlueType
            ).report()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!checkAllPermissions(requiredPermissions)) {
            permissionLauncher.launch(requiredPermissions)
        }
    }

    /**
     * Starts at 3 and is reset to 3 after each capture, so every countdown runs the same length.
     */
    private val countdownValue = AtomicInteger(3)

    /**
     * Shows the value, decrements it and recurses after one second until it reaches 0, then
     * captures. Trace from 3: shows 3, 2, 1, 0 with a 1 s wait between each, so the photo is taken
     * about 3 s after the request.
     */
    private suspend fun countdown() {
        mBinding.deviceCountdown.text = countdownValue.get().toString()
        if (countdownValue.get() == 0) {
            cameraHelper?.takePic()
            mBinding.deviceCountdown.visibility = View.GONE
            countdownValue.set(3)
            canTakePicture.set(true)
        } else {
            countdownValue.set(countdownValue.get() - 1)
            delay(1000)
            countdown()
        }
    }

    /**
     * Cleared while a countdown runs and set again only after its capture, so device requests
     * arriving meanwhile are ignored.
     */
    private val canTakePicture = AtomicBoolean(true)

    /**
     * Called by the connected device; without permissions the request is dropped silently, unlike
     * the on-screen button, which shows a dialog.
     */
    override fun takePicture() {
        checkAllPermissions(requiredPermissions).let { hasPermissions ->
            if (hasPermissions) {
                if (canTakePicture.get()) {
                    canTakePicture.set(false)
                    // Runs on the main thread because countdown updates views; lifecycleScope
                    // cancels it if the activity is destroyed.
                    lifecycleScope.launch(Dispatchers.Main) {
                        mBinding.deviceCountdown.visibility = View.VISIBLE
                        countdown()
                    }
                }
            }
        }
    }

    internal class GlideImageListener(private val activity: CameraActivity) :
        RequestListener<Drawable?> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable?>,
            isFirstResource: Boolean
        ): Boolean {
            // A failed thumbnail load removes the album preview and its click action, so the user
            // cannot open an image that failed to load.
            activity.mBinding.deviceCameraAlbum.setOnClickListener(null)
            activity.mBinding.deviceCameraAlbum.setImageDrawable(null)
            // Returning false lets Glide continue its own failure handling on the target.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable?>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide put the loaded drawable into the target as usual.
            return false
        }
    }


    /**
     * Dismissing through Cancel or a touch outside finishes the activity, since the camera cannot
     * work without the permissions; only Go to settings keeps the screen open.
     */
    internal fun showPermissionDialog(requestScanPermission: Boolean) {
        val dialogBean = DialogBean().apply {
            mCancelable = true
            mTitle = getString(R.string.common_reminder)
            mMessage = (
                getString(
                    if (requestScanPermission) {
                        R.string.common_share_camera_permission
                    } else {
                        R.string.common_share_media_permission
                    }
                )
            )
            mPositiveButtonText = getString(R.string.common_go_settings)
            mPositiveOnClickListener = GoSettingsDialogListener()
            mNegativeButtonText = getString(R.string.common_cancel)
            mNegativeOnClickListener = (object : OnDialogButtonClickListener {
                override fun onButtonClick(dialog: AlertDialog) {
                    dialog.dismiss()
                    finish()
                }
            })
            mOnTouchOutsideListener = (object : OnTouchOutsideListener {
                override fun onTouchOutside() {
                    finish()
                }
            })
        }
        CurrencyDialog().apply {
            bean = dialogBean
            show(supportFragmentManager, "showPermissionDialog")
        }
    }

    /**
     * Opens the system settings page for this app, where the user can grant the denied permissions
     * and return to onResume.
     */
    private class GoSettingsDialogListener : OnDialogButtonClickListener {
        override fun onButtonClick(dialog: AlertDialog) {
            dialog.dismiss()
            dialog.context.openAppSettings()
        }
    }

    /**
     * Device-side request to switch cameras; unlike the on-screen button it does not check
     * permissions first.
     */
    override fun exchangeCamera() {
        cameraHelper?.switchCamera()
    }

}
