/*
 * Hosts the device-scan flow: it requests location and, on API 31 and up, Bluetooth scan and
 * connect permissions, then walks a chain of reminder dialogs (manual permission, nearby devices,
 * GPS, Bluetooth, optional notice) before showing DeviceScanDialogFragment. The permission,
 * Bluetooth and GPS results come back through activity-result callbacks and dialog listener
 * classes that receive this activity and call its permissionStep methods, openBluetooth or
 * showDeviceScanDialogFragment. A GPS provider receiver and a Bluetooth-state LiveData observer
 * stop or dismiss the scan fragment when either radio goes off. The companion holds the shared
 * permission list and the dialog builders the listeners reuse.
 */
package com.transsion.module.device.view.activity

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.SensorEvent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.caltenex.ble.lordanix.dfu.a_2
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.BoolLogHelper
import com.transsion.common.api.ErrorLogConsumer
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.ActivityUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.utils.checkAllPermissions
import com.transsion.common.utils.isNightMode
import com.transsion.common.view.CurrencyDialog
import com.transsion.module.device.R
import com.transsion.module.device.view.DeviceConnectNoticeDialog
import com.transsion.module.device.view.fragment.DeviceScanDialogFragment
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import app.valmebex.BaseFoldActivity
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.login.listener.LogHelper
import org.koin.android.ext.android.inject

class DeviceScanActivity : BaseFoldActivity() {

    init {
        // requiredPermissions lives in the companion, so it is shared by every instance; the
        // membership check keeps each new instance from appending again. Example on API 31: the
        // list starts with 2 location entries, the first instance makes it 4, and later instances
        // find BLUETOOTH_SCAN already present and leave it at 4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            Manifest.permission.BLUETOOTH_SCAN !in requiredPermissions
        ) {
            requiredPermissions =
                requiredPermissions + Manifest.permission.BLUETOOTH_SCAN + Manifest.permission.BLUETOOTH_CONNECT
        }
    }

    /**
     * Night mode captured in onCreate, compared in onConfigurationChanged to detect a theme
     * switch.
     */
    private var isDarkMode: Boolean = false

    // 添加蓝牙设备管理接口
    internal val deviceManager: IDeviceManagerSpi by inject()

    // LocationManager单例
    internal val locationManager by lazy {
        getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Gps提示标志位
     */
    var mGpsDialogShowFlag = false
    /**
     * Set in onCreate when a fragment is recovered by tag, created lazily in
     * showDeviceScanDialogFragment, and cleared in onDestroy; every use goes through a null-safe
     * call or follows the lazy creation.
     */
    private var mScanDialogFragment: DeviceScanDialogFragment? = null

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only reacts while the activity
     * exists.
     */
    private val mGpsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action.equals(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                val enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                LogUtil.logDebug("DeviceScanActivityDebug#mGpsDialogShowFlag=$mGpsDialogShowFlag")
                LogUtil.logDebug("DeviceScanActivityDebug#mLocationManager.enabled=$enabled")
                // Acts only when GPS is now off and no GPS dialog is marked as shown; the flag is
                // set before the dialog appears, so further provider broadcasts do not stack
                // dialogs while it stays true.
                if (!enabled) {
                    if (!mGpsDialogShowFlag) {
                        lifecycleScope.launch {
                            mGpsDialogShowFlag = true
                            showGpsEnableDialog(this@DeviceScanActivity)
                            // The scan is stopped because it is paused while GPS is off; the
                            // fragment may be null, in which case nothing is stopped.
                            mScanDialogFragment?.stopBleScan()
                        }
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // When the night-mode setting changes the activity updates its cached value and finishes
        // instead of redrawing in place.
        if (isDarkMode != isNightMode()) {
            // 和当前Activity的darkMode不同，需要销毁
            isDarkMode = isNightMode()
            Log.d(TAG, "onConfigurationChanged: darkmode diff to finish")
            finish()
        }
    }

    /**
     * Launchers are registered as field initializers so registration happens before the activity
     * is started, as the Activity Result API requires.
     */
    private val bluetoothEnableLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            DeviceScanResultCallback(this))

    val gpsSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            DeviceScanRetryResultCallback(this))

    var hasPendingRequest = false

    internal val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
            DeviceScanLocationPermissionCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.device_activity_ble_scan)
        isDarkMode = isNightMode()
        val hasAllPermission = checkAllPermissions(requiredPermissions)
        BoolLogHelper.logDebug("DeviceScanActivityDebug, hasAllPermission: ", hasAllPermission, LogUtil)
        // After recreation, or while permissions are still missing, a scan fragment may already
        // sit in the fragment manager under FRAGMENT_TAG_DEVICE_SCAN; reusing it keeps
        // showDeviceScanDialogFragment from creating a second one.
        if (savedInstanceState != null || !hasAllPermission) {
            val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_DEVICE_SCAN)
            LogUtil.logDebug("DeviceScanActivityDebug, this: $this, fragment: $fragment")
            if (fragment != null) {
                mScanDialogFragment = fragment as DeviceScanDialogFragment
            }
        }
        // 从启动权限流程
        permissionLauncher.launch(requiredPermissions)
        if (intent.hasExtra(KEY_SCCAN_TYPE)) {
            val bundle = Bundle()
            bundle.putString("button", intent.getStringExtra(KEY_SCCAN_TYPE))
            BaseLibLogger.INSTANCE.log("sendAthenaData:add_device_cl")
            // The launch type from the intent is packed under "button", and the call is skipped
            // when athenaDeviceType is null.
            AthenaSender.athenaDeviceType?.let { a_2.c("add_device_cl", it.toInt(), bundle)}

        }
        val filter = IntentFilter().apply {
            addAction("android.location.PROVIDERS_CHANGED")
        }
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts the app itself may receive.
        ContextCompat.registerReceiver(this, mGpsReceiver,
            filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        deviceManager.getBluetoothEnableLiveData()
            .observe(this) { isBluetoothOpen ->
                if (isBluetoothOpen == false) {
                    if (mScanDialogFragment?.isAdded == true) {
                        // emit is a suspend call, so the dismiss signal and the dismiss run in
                        // lifecycleScope, with the signal sent before the fragment is dismissed.
                        lifecycleScope.launch {
                            (deviceManager.getIsDeviceScanDialogDismissFlow() as kotlinx.coroutines.flow.MutableSharedFlow<Boolean>).emit(true)
                            mScanDialogFragment?.dismiss()
                        }
                    }
                }
            }
    }

    /**
     * Steps 1 and 3 show the same manual-permission dialog; only the text and button label passed
     * in differ.
     */
    fun permissionStep1(content: String, button: String) {
        showManualOpenPermissionDialog(this, content, button)
    }

    fun permissionStep2() {
        // Skipped while another permission dialog is already on screen, so dialogs from different
        // steps do not pile up.
        if (!ActivityUtil.isPermissionDialogShowing(applicationContext)) {
            val spanned = Html.fromHtml(
                getString(R.string.device_dialog_content_nearby_devices_permission),
                Html.FROM_HTML_MODE_LEGACY
            )
            val bean = DialogBean().apply {
                // The HTML resource is parsed and then flattened to plain text, so markup tags are
                // removed but no styling is kept.
                mMessage = spanned.toString()
                mCancelable = true
                mIsFromAct = true
                mTitle = getString(R.string.common_reminder)
                mPositiveButtonText = getString(R.string.device_dialog_positive_location_permission)
                mPositiveOnClickListener = NearbyPermissionSetupListener(this@DeviceScanActivity)
                mNegativeButtonText = getString(R.string.device_dialog_negative_bluetooth_enable)
                mNegativeOnClickListener = NearbyPermissionCancelListener(this@DeviceScanActivity)
                mOnCancelListener = ScanFinishListener(this@DeviceScanActivity)
                mWindowTranslucentNavigation = true
            }
            val dialog = CurrencyDialog().apply {
                this.bean = bean
            }
            // The "NearbyDevices" tag lets addFragmentIfAbsent skip adding the dialog when one
            // with that tag exists.
            dialog.addFragmentIfAbsent(
                supportFragmentManager,
                "NearbyDevices",
                false
            )
        }
    }

    fun permissionStep3(content: String, button: String) {
        showManualOpenPermissionDialog(this, content, button)
    }

    fun permissionStep4() {
        showGpsEnableDialog(this)
    }

    /**
     * Activity被销毁时清理
     */
    override fun onDestroy() {
        super.onDestroy()
        // The receiver registered in onCreate is released here; the fragment reference is cleared
        // so the destroyed activity is not kept by it.
        mScanDialogFragment = null // 清空引用
        unregisterReceiver(mGpsReceiver)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        super.onSensorChanged(event)
        LogHelper.logWithNumber("onSensorChanged: mScreenState=", mScreenState, TAG)
        // When mScreenState equals 1, any device currently being connected is disconnected by its
        // mac, with a reason string naming the fold-screen case.
        if (mScreenState == 1) {
            deviceManager.getConnectingDevice()?.let {
                val client = it as HealthDeviceClient
                Log.d(TAG, "onSensorChanged: disconnect ${client.mac}")
                it.disconnect(client.mac, "scan page closed by fold screen variable")
            }
        }
    }

    fun openBluetooth() {
        lifecycleScope.launch {
            // On API 31 and up, BLUETOOTH_CONNECT is required to call enable(); without it the
            // method returns quietly and nothing is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return@launch
                }
            }
            val bluetoothManager =
                getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val adapter = bluetoothManager.adapter
            val result = adapter.enable()
            BoolLogHelper.logDebug("adapter.enable(): result=", result, LogUtil)
            // A false result falls back to the system request dialog, whose outcome is handled by
            // bluetoothEnableLauncher's callback.
            if (!result) {
                bluetoothEnableLauncher.launch(
                    Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE
                    )
                )
            } else {
                // Polls the device manager up to 20 times at 200 ms, so at most about 4 s, plus
                // the fixed 200 ms below, about 4.2 s before moving on even if Bluetooth never
                // reports enabled.
                var count = 0
                while (count < 20) {
                    if (deviceManager.isBluetoothEnable()) {
                        break
                    }
                    count++
                    //delay 200ms
                    LogUtil.logInfo("delay 200ms")
                    delay(200)
                }
                delay(200)
                BoolLogHelper.logDebug(
                    "open bluetooth: mIDeviceManagerSpi.isBluetoothEnable()=",
                    deviceManager.isBluetoothEnable(),
                    LogUtil
                )

                // Starts a fresh instance of this activity with scan type "device" and finishes
                // the current one, so the flow restarts from onCreate with Bluetooth on.
                startActivity(IntentBuilder.newIntent(this@DeviceScanActivity, "device", isFromFlutter = false))
                finish()
            }
        }
    }

    /**
     * 授权流程step5 - 需要开启蓝牙
     */
    fun permissionStep5() {
        // Same guard as the other reminder dialogs: nothing is added while a permission dialog is
        // showing.
        if (!ActivityUtil.isPermissionDialogShowing(applicationContext)) {
            val bean = DialogBean().apply {
                mMessage = getString(R.string.device_dialog_content_bluetooth_enable)
                mCancelable = true
                mIsFromAct = true
                mTitle = getString(R.string.common_reminder)
                mPositiveButtonText = getString(R.string.device_dialog_positive_bluetooth_enable)
                mPositiveOnClickListener = OpenBluetoothDialogListener(this@DeviceScanActivity)
                mNegativeButtonText = getString(R.string.device_dialog_negative_bluetooth_enable)
                mNegativeOnClickListener = CancelScanExitListener(this@DeviceScanActivity)
                mOnCancelListener = ScanExitListener(this@DeviceScanActivity)
            }
            val dialog = CurrencyDialog().apply {
                this.bean = bean
            }
            dialog.addFragmentIfAbsent(
                supportFragmentManager,
                "showBluetoothEnableDialog",
                false
            )
        }
    }

    suspend fun permissionStep6() {
        // The stored no-remind flag is read before switching to the main thread, defaulting to
        // false when none is stored.
        val noRemind = DataStoreUtil.output(applicationContext, KEY_NO_REMIND, false)
        withContext(Dispatchers.Main) {
            // Example: default language "ru" with no stored flag shows DeviceConnectNoticeDialog
            // first; any other language, or a stored true, goes straight to the scan dialog.
            if (Locale.getDefault()
                    .language == "ru" && !noRemind
            ) {
                val dialog = DeviceConnectNoticeDialog()
                dialog.addFragmentIfAbsent(
                    supportFragmentManager,
                    TAG_DEVICE_CONNECT_NOTICE_DIALOG,
                    false
                )
                // The notice dialog's fragment result under KEY_NO_REMIND is what continues to the
                // scan dialog; the listener is tied to this activity's lifecycle.
                supportFragmentManager.setFragmentResultListener(
                    KEY_NO_REMIND,
                    this@DeviceScanActivity
                ) { _, _ -> showDeviceScanDialogFragment() }
            } else {
                showDeviceScanDialogFragment()
            }
        }
    }

    internal fun showDeviceScanDialogFragment() {
        if (mScanDialogFragment == null) {
            mScanDialogFragment = DeviceScanDialogFragment()
        }
        // When the dialog is already visible the scan is restarted (stop, then startBleScan2)
        // instead of showing it again.
        val isShowing = mScanDialogFragment!!.dialog?.isShowing
        if (isShowing == true) {
            LogUtil.logDebug("DeviceScanActivityDebug, mDeviceScanDialogFragment is showing!!!")
            mScanDialogFragment!!.stopBleScan()
            mScanDialogFragment!!.startBleScan2()
        } else {
            if (intent.hasExtra(KEY_IS_FROM_FLUTTER)) {
                val isFromFlutter = intent.getBooleanExtra(KEY_IS_FROM_FLUTTER, false)
            }
            // Shown under FRAGMENT_TAG_DEVICE_SCAN, the tag onCreate uses to recover the fragment
            // after recreation.
            mScanDialogFragment?.show(supportFragmentManager, FRAGMENT_TAG_DEVICE_SCAN)
        }
    }

    object IntentBuilder {
        /**
         * Builds the launch intent; scanModule becomes the "button" value sent from onCreate, and
         * isFromFlutter is stored under KEY_IS_FROM_FLUTTER.
         */
        fun newIntent(context: Context, scanModule: String, isFromFlutter: Boolean): Intent {
            val intent = Intent(context, DeviceScanActivity::class.java)
            intent.putExtra(KEY_SCCAN_TYPE, scanModule)
            intent.putExtra(KEY_IS_FROM_FLUTTER, isFromFlutter)
            return intent
        }
    }

    companion object {
        private const val TAG = "DeviceScanActivityDebug"
        private const val FRAGMENT_TAG_DEVICE_SCAN = "DeviceScanDialogFragment"
        private const val KEY_SCCAN_TYPE = "KEY_SCCAN_TYPE"
        private const val KEY_IS_FROM_FLUTTER = "is_from_flutter"
        private const val KEY_NO_REMIND = "no_remind"
        private const val TAG_DEVICE_CONNECT_NOTICE_DIALOG = "DeviceConnectNoticeDialog"

        /**
         * The base list holds only the two location permissions; the instance init block appends
         * the Bluetooth ones on API 31 and up.
         */
        @JvmField
        internal var requiredPermissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        /**
         * Static so listener classes holding only the activity can rebuild the dialog; cancelling
         * it goes to ScanBackListener, the buttons to the manual-permission listeners.
         */
        fun showManualOpenPermissionDialog(activity: DeviceScanActivity,content: String, button: String) {
            if (!ActivityUtil.isPermissionDialogShowing(activity.applicationContext)) {
                val html = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
                LogUtil.logDebug("DeviceScanActivityDebug#showManualOpenPermissionDialog--htmlContent=$html")
                val bean = DialogBean().apply {
                    mMessage = html.toString()
                    mTitle = activity.getString(R.string.common_reminder)
                    mCancelable = true
                    mIsFromAct = true
                    mPositiveButtonText = button
                    mPositiveOnClickListener = ManualPermissionSetupListener(activity)
                    mNegativeButtonText = activity.getString(R.string.device_dialog_negative_bluetooth_enable)
                    mNegativeOnClickListener = ManualPermissionCancelListener(activity)
                    mOnCancelListener = ScanBackListener(activity)
                    mWindowTranslucentNavigation = true
                }
                val fragment = CurrencyDialog().apply {
                    this.bean = bean
                }
                fragment.addFragmentIfAbsent(
                    activity.supportFragmentManager,
                    "showManualOpenPermissionDialog",
                    false
                )
            }
        }
        /**
         * Shared by the GPS receiver, permissionStep4 and any caller holding the activity; the
         * "GpsEnable" tag prevents a second copy while one is attached.
         */
        fun showGpsEnableDialog(activity: DeviceScanActivity) {
            if (!ActivityUtil.isPermissionDialogShowing(activity.applicationContext)) {
                val bean = DialogBean().apply {
                    mMessage = activity.getString(R.string.device_dialog_content_gps_enable)
                    mTitle = activity.getString(R.string.common_reminder)
                    mCancelable = true
                    mIsFromAct = true
                    mPositiveButtonText =
                        activity.getString(R.string.device_dialog_positive_location_permission)
                    mPositiveOnClickListener = GpsEnableSetupListener(activity)
                    mNegativeButtonText =
                        activity.getString(R.string.device_dialog_negative_bluetooth_enable)
                    mNegativeOnClickListener = GpsEnableCancelListener(activity)
                    mOnCancelListener = PermissionDeniedListener(activity)
                    mWindowTranslucentNavigation = true
                }
                val fragment = CurrencyDialog().apply {
                    this.bean = bean
                }
                fragment.addFragmentIfAbsent(
                    activity.supportFragmentManager,
                    "GpsEnable",
                    false
                )
            }
        }
    }
}
