/*
 * Hosts the device tab. When the view is created it reads the connection history and places one of
 * three child pages in the main container: no device, connected, or disconnected. It then collects
 * device-manager LiveData to follow scan progress and the Bluetooth and GPS prompts. A tap on the
 * scan icon sets isScanStarted and starts a chain: runtime permissions, then a Bluetooth-enable
 * prompt when the adapter is off, then the scan action. The system Bluetooth and settings screens
 * re-enter requestBluetoothPermissions on return, so the chain is checked again. A QR result sets
 * isScanConnecting and shows a loading dialog, which is shown again after recreation through saved
 * state.
 */
package com.transsion.module.device.view.fragment

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.ActivityUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.PressAlphaTouchListener
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.utils.applyStatusBarPadding
import com.transsion.common.utils.setDebouncedClickListener
import com.transsion.common.view.CurrencyDialog
import com.transsion.common.view.OnDialogButtonClickListener
import androidx.appcompat.app.AlertDialog
import com.transsion.common.view.SensorBindingFragment
import com.transsion.module.device.R
import com.transsion.module.device.view.activity.ScanQrCodeQuestionActivity
import com.transsion.module.device.viewmodel.SwitchViewModel
import com.transsion.spi.common.MainFragmentSpi
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.ConnectState
import app.device.databinding.DeviceScanHeaderBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

/**
 * Dialog button listeners are nested classes that hold this fragment through a WeakReference, so a
 * dialog kept by the activity's fragment manager does not keep a destroyed fragment alive.
 */
class DeviceFragment : SensorBindingFragment<DeviceScanHeaderBinding>(), MainFragmentSpi {
    internal val viewModel: SwitchViewModel by viewModel()
    internal val deviceManager: IDeviceManagerSpi by inject()
    val logTag get() = tag
    private val tag = "DeviceFragment"
    internal var isHistoryEmpty = false
    /**
     * In the shown code this is only ever reset to false, by PositiveClickListener.
     */
    internal var isBluetoothChecked = false
    internal var isLocationChecked = false
    /**
     * Set only by a scan-icon tap and cleared only when remindDeviceLiveData emits a non-null
     * value. Every collector checks it, so values replayed when collection starts open no prompt
     * until the user has asked to scan.
     */
    internal var isScanStarted = false
    internal var isPermissionRequested = false
    /**
     * True from a scanned QR code until the "no_remind" result reopens the scanner; it is written
     * to saved state so the loading dialog survives recreation.
     */
    internal var isScanConnecting = false
    /**
     * Non-null means a loading dialog was created; showDeviceLoadingDialog does nothing while it
     * is set.
     */
    internal var loadingDialog: DeviceLoadingDialogFragment? = null
    internal var isDialogShowing = false
    /**
     * Resolved on first use, which happens only in the GPS collector, so the fragment must be
     * attached by then.
     */
    internal val locationManager: LocationManager by lazy {
        requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Runs whatever result code the settings screen returns, so permissions or location changed
     * there carry the scan chain forward.
     */
    @JvmField
    internal val locationPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            requestBluetoothPermissions()
        }

    /**
     * Only RESULT_OK while a scan is requested continues the chain; a refusal or an enable outside
     * a scan ends it silently.
     */
    internal val bluetoothEnableLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (isScanStarted) {
                requestBluetoothPermissions()
            }
        }
    }

    /**
     * Built once, so every later showBluetoothEnableDialog reuses this single dialog instance; its
     * negative and cancel listeners only dismiss.
     */
    private val bluetoothDialog by lazy {
        // Fails fast when the fragment is not attached
        requireContext()
        DialogBean().apply {
            mMessage = getString(R.string.device_dialog_content_bluetooth_enable)
            mCancelable = true
            mTitle = getString(R.string.common_reminder)
            mPositiveButtonText = getString(R.string.device_dialog_positive_bluetooth_enable)
            mPositiveOnClickListener = BluetoothDialogEnableListener(this@DeviceFragment)
            mNegativeButtonText = getString(R.string.device_dialog_negative_bluetooth_enable)
            mNegativeOnClickListener = BluetoothDialogDismissListener()
            mOnCancelListener = BluetoothDialogCancelListener()
        }.let { bean ->
            CurrencyDialog().also {
                it.bean = bean
            }
        }
    }

    override val fragment: Fragment get() {
        return this@DeviceFragment
    }

    override val index: Int get() {
        return 2
    }

    override val titleId: Int get() {
        return R.string.device_title
    }

    override val iconId: Int get() {
        return R.drawable.device_ic_device
    }

    override fun afterTargetDialog(context: Context) {
        LogUtil.logDebug("$tag, afterTargetDialog()")
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewCreated to show the loading dialog again after the fragment is
        // recreated.
        outState.putBoolean("is_scan_connecting", isScanConnecting)
    }

    override fun onStop() {
        super.onStop()
        LogUtil.logDebug("$tag, onStop()")
        // The dialog is dropped on every stop; with no recreation, nothing shows it again on
        // resume.
        dismissDeviceLoadingDialog()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): DeviceScanHeaderBinding {
        return DeviceScanHeaderBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyStatusBarPadding(view)
        // Present only after recreation; the restore waits until the lifecycle is at least CREATED
        // before showing the dialog.
        savedInstanceState?.let {
            lifecycleScope.launchWhenCreated {
                isScanConnecting = it.getBoolean("is_scan_connecting")
                if (isScanConnecting) {
                    showDeviceLoadingDialog()
                }
            }
        }
        activity?.let {
            mBinding.apply {
                viewModel = this@DeviceFragment.viewModel
                lifecycleOwner = this@DeviceFragment.viewLifecycleOwner
            }
        }
        // Tied to the view lifecycle, so the collectors below are cancelled when the view is
        // destroyed and started again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.offLiveData.postValue(true)
            //判断设备状况，显示对应的ui
            val device = deviceManager.getHistoryConnectDeviceAsync()
            val currentFragment:Fragment
            val fragmentTag: String?
            if (device.isEmpty()) {
                //未绑定设备
                LogUtil.logVerbose("$tag,  onViewCreated-------DeviceNoConnectFragment")
                mBinding.scanIcon.setImageResource(R.drawable.ic_scan)
                viewModel.onLiveData.postValue(true)
                currentFragment = getNoConnectFragment()
                fragmentTag = null
            } else if (device.isNotEmpty()
                && deviceManager.getHistoryConnectDeviceAsync()[0]?.mConnectState == ConnectState.STATE_CONNECTED
                && deviceManager.isBluetoothEnable()
            ) {
                //有设备处于连接成功状态，并且蓝牙已开启
                LogUtil.logVerbose("$tag,  onViewCreated-------DeviceConnectedListFragment")
                // Reached only when the first history entry reports STATE_CONNECTED and Bluetooth
                // is on. For example, two saved devices with the first disconnected fall to the
                // disconnected page even if the second is connected.
                mBinding.scanIcon.setImageResource(R.drawable.device_ic_add_device)
                viewModel.onLiveData.postValue(false)
                // This tag is used even when getConnectedFragment2 builds a
                // FlutterMainPageFragment, so a later lookup under this tag finds either page.
                fragmentTag = DeviceConnectedFragment::class.simpleName.toString()
                currentFragment = getConnectedFragment2()
            } else {
                //设备未连接或蓝牙未开启
                LogUtil.logVerbose("$tag,  onViewCreated-------DeviceDisconnectFragment")
                mBinding.scanIcon.setImageResource(R.drawable.device_ic_add_device)
                viewModel.onLiveData.postValue(false)
                currentFragment = getDisconnectFragment()
                fragmentTag = null
            }
            // After recreation the child manager has already restored the page under its tag, the
            // getters return it, and isAdded skips a second add. commitNow makes the page present
            // before the collectors start.
            if (!currentFragment.isAdded) {
                childFragmentManager.commitNow {
                    LogUtil.logInfo("$tag, tag: ${currentFragment::class.java.simpleName}")
                    add(
                        R.id.device_fl_main_container,
                        currentFragment,
                        fragmentTag ?: currentFragment::class.java.simpleName
                    )
                }
            }
            // Records whether the history was empty when the page was chosen; it is not refreshed
            // by later device changes.
            isHistoryEmpty = device.isEmpty()
            launch {
                // A non-null value during a scan ends the scan state and closes the loading
                // dialog; null values and values outside a scan are ignored.
                deviceManager.remindDeviceLiveData.asFlow().collect {
                    if (isScanStarted && it != null) {
                        isScanStarted = false
                        dismissDeviceLoadingDialog()
                    }
                }
            }
            launch {
                deviceManager.reminderLiveData.asFlow().collect {
                    if (isScanStarted && it != null) {
                        // Shown only when the system permission dialog is not on screen; see
                        // showBluetoothEnableDialog.
                        showBluetoothEnableDialog()
                    }
                }
            }
            launch {
                deviceManager.onBluetoothDisable.asFlow().collect {
                    if (isScanStarted && it) {
                        // Opens the system enable request directly, without the in-app reminder;
                        // bluetoothEnableLauncher then resumes the chain on RESULT_OK.
                        bluetoothEnableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                    }
                }
            }
            launch {
                deviceManager.onLocationNeedEnableLiveData.asFlow().collect {
                    // The GPS prompt shows only when the GPS provider is off; its positive button opens
                    // location settings through locationPermissionLauncher, which on return
                    // requests permissions again.
                    if (isScanStarted && it && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        gpsEnableDialogAction()
                    }
                }
            }
            // The page follows the watch: a new device and each connect-state change switch it.
            launch { addNewDeviceCollector() }
            launch { connectStateWithMacCollector() }
            launch { scanDialogDismissCollector() }
        }
        mBinding.helpIcon.setOnTouchListener(PressAlphaTouchListener())
        mBinding.helpIcon.setDebouncedClickListener {
            if (activity != null) {
                // The activity check skips the start when the fragment is detached but the click
                // still arrives.
                startActivity(Intent(requireContext(), ScanQrCodeQuestionActivity::class.java))
            }
        }
        mBinding.scanIcon.setOnTouchListener(PressAlphaTouchListener())
        mBinding.scanIcon.setDebouncedClickListener {
            deviceManager.getSupportDeviceMap()
            lifecycleScope.launch {
                // Set before requesting permissions so the launcher callbacks and collectors treat
                // what follows as part of a user scan.
                isScanStarted = true
                requestBluetoothPermissions()
            }
        }
        // Registered on the child manager; only a bundle whose scanResult equals "nonremind" opens
        // the scanner, and any other value is ignored.
        childFragmentManager.setFragmentResultListener("no_remind", this@DeviceFragment) { _, bundle ->
            if (bundle.getString("scanResult") == "nonremind") {
                isScanConnecting = false
                // Scanner options: any orientation, QR codes only, and the device prompt string
                // shown over the camera.
                val options = ScanOptions().apply {
                    setOrientationLocked(false)
                    setDesiredBarcodeFormats(ScanOptions.QR_CODE)
                    setPrompt(
                        requireContext().getString(
                            R.string.device_scan_qr_code
                        )
                    )
                }
                scanLauncher.launch(options)
            }
        }
    }

    /**
     * Entry point of the scan chain, reached from the scan icon, from the settings-screen return
     * and from Bluetooth being enabled during a scan.
     */
    internal fun requestBluetoothPermissions() {
        // Location permissions are always requested, Bluetooth ones from Android 12 on
        val permissions = mutableListOf<String>().apply {
            add(Manifest.permission.ACCESS_COARSE_LOCATION)
            add(Manifest.permission.ACCESS_FINE_LOCATION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add(Manifest.permission.BLUETOOTH_SCAN)
                add(Manifest.permission.BLUETOOTH_CONNECT)
            }
        }

        permissionLauncher.launch(permissions.toTypedArray())
    }

    /**
     * Null contents mean the scanner closed without a code; only a real code raises
     * isScanConnecting and the loading dialog before the callback handles it.
     */
    val scanLauncher = registerForActivityResult(ScanContract()) {
        if (it.contents == null) {
            LogUtil.logVerbose("Cancelled scan")
        } else {
            // The scanned code carries the bind code, so its contents are not logged
            LogUtil.logVerbose("Scanned a code")
            isScanConnecting = true
            showDeviceLoadingDialog()
            DeviceFragmentQrResultCallback(this@DeviceFragment).onActivityResult(it)
        }
    }

    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            lifecycleScope.launch {
                // All entries must be granted. An empty result also counts as granted, because
                // all() is true on an empty map.
                val hasPermission = permissions.all { it.value }
                if (!hasPermission) {
                    isPermissionRequested = true
                    // A denied permission for which rationale is no longer offered means the
                    // system will not ask again, so only app settings can grant it.
                    val hasPermanentDenial = permissions.any { entry ->
                        if (!entry.value) {
                            !shouldShowRequestPermissionRationale(entry.key)
                        } else false
                    }
                    LogUtil.logDebug("hasPermanentDenial: $hasPermanentDenial")
                    // When every denial still allows rationale, no dialog is shown and the chain
                    // stops until the next tap.
                    if (hasPermanentDenial) {
                        showManualPermissionDialog(
                            getString(R.string.device_dialog_bluetooth_permission_tips),
                            getString(R.string.device_dialog_bluetooth_permission_ok)
                        )
                    }
                } else if (!deviceManager.isBluetoothEnable()) {
                    // Permissions are granted but the adapter is off. The dialog's enable button
                    // leads to bluetoothEnableLauncher, which re-enters this chain.
                    showBluetoothEnableDialog()
                } else {
                    // Reached only with every permission granted and Bluetooth on.
                    scanLaunchAction()
                }
            }
        }

    internal fun showBluetoothEnableDialog() {
        // Skipped while ActivityUtil reports a permission dialog on screen, so the two prompts are
        // not stacked.
        if (!ActivityUtil.isPermissionDialogShowing(requireContext())) {
            bluetoothDialog.addFragmentIfAbsent(
                requireActivity().supportFragmentManager,
                "showBluetoothEnableDialog",
                false
            )
        }
    }

    internal fun showManualPermissionDialog(contentHtml: String, okText: String) {
        if (!ActivityUtil.isPermissionDialogShowing(requireContext())) {
            // Converts markup in the string resource; toString keeps only the text, so styling is
            // dropped.
            val content = Html.fromHtml(contentHtml, Html.FROM_HTML_MODE_LEGACY)
            // Fails fast when the fragment is not attached
            requireContext()
            val bean = DialogBean()
            bean.mMessage = content.toString()
            bean.mTitle = getString(R.string.common_reminder)
            bean.mCancelable = true
            bean.mPositiveButtonText = okText
            bean.mPositiveOnClickListener = PositiveClickListener(this@DeviceFragment)

            bean.mNegativeButtonText = getString(
                R.string.device_dialog_negative_bluetooth_enable
            )
            bean.mNegativeOnClickListener = NegativeClickListener()

            bean.mOnCancelListener = CancelListener()
            // A new dialog is built on each call, unlike the Bluetooth dialog, which is created
            // once.
            bean.mWindowTranslucentNavigation = true
            val dialog = CurrencyDialog().also {
                it.bean = bean
            }
            dialog.addFragmentIfAbsent(
                requireActivity().supportFragmentManager,
                "showManualOpenPermissionDialog",
                false
            )
        }
    }

    private class PositiveClickListener(reference: DeviceFragment) :
        OnDialogButtonClickListener {
        private val mReference: WeakReference<DeviceFragment?> = WeakReference(reference)

        /**
         * When the fragment has been collected, the click does nothing at all, not even dismissing
         * the dialog.
         */
        override fun onButtonClick(widget: AlertDialog) {
            val reference = mReference.get()
            if (reference != null) {
                widget.dismiss()
                LogUtil.logVerbose("${reference.tag}, setMPositiveOnClickListener")
                // Opens this app's details page in system settings. locationPermissionLauncher
                // calls requestBluetoothPermissions on return, so new grants are checked at once.
                reference.locationPermissionLauncher.launch(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", reference.requireContext().packageName, null)
                    )
                )
                reference.isBluetoothChecked = false
            }
        }
    }

    private class NegativeClickListener() :
        OnDialogButtonClickListener {

        override fun onButtonClick(widget: AlertDialog) {
            widget.dismiss()
        }
    }

    private class CancelListener() : OnDialogButtonClickListener {
        override fun onButtonClick(widget: AlertDialog) {
            widget.dismiss()
        }
    }

    private class BluetoothDialogEnableListener(reference: DeviceFragment) : OnDialogButtonClickListener {
        private val mReference: WeakReference<DeviceFragment?> = WeakReference(reference)

        /**
         * Like PositiveClickListener, this does nothing when the fragment is gone; otherwise it
         * hands over to the system enable request.
         */
        override fun onButtonClick(widget: AlertDialog) {
            val reference: DeviceFragment? = mReference.get()
            reference?.let {
                widget.dismiss()
                it.bluetoothEnableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            }
        }
    }

    private class BluetoothDialogDismissListener() : OnDialogButtonClickListener {
        override fun onButtonClick(widget: AlertDialog) {
            widget.dismiss()
        }
    }

    private class BluetoothDialogCancelListener() : OnDialogButtonClickListener {
        override fun onButtonClick(widget: AlertDialog) {
            widget.dismiss()
        }
    }

    /**
     * Reuses the child already registered under the class name, or builds a new one that
     * onViewCreated then adds under that tag.
     */
    fun getDisconnectFragment(): DeviceDisconnectFragment {
        return (childFragmentManager.findFragmentByTag(DeviceDisconnectFragment::class.simpleName)
            ?: DeviceDisconnectFragment()) as DeviceDisconnectFragment
    }

    /**
     * A child under the DeviceConnectedFragment tag wins. Otherwise a V2 device gets the Flutter
     * page, while a false result or no connected device (null) gets DeviceConnectedFragment.
     */
    fun getConnectedFragment2(): Fragment {
        return childFragmentManager.findFragmentByTag(DeviceConnectedFragment::class.simpleName)
            ?: run {
                val deviceV2 = deviceManager.getConnectedDevice()?.isDeviceV2()
                LogUtil.logInfo("getConnectedFragment() deviceV2: $deviceV2")
                if (deviceV2 == true) {
                    FlutterMainPageFragment()
                } else {
                    DeviceConnectedFragment()
                }
            }

    }

    internal fun getNoConnectFragment(): DeviceNoConnectFragment {
        return (childFragmentManager.findFragmentByTag(DeviceNoConnectFragment::class.simpleName)
            ?: DeviceNoConnectFragment()) as DeviceNoConnectFragment
    }

    /**
     * Repeated calls while a dialog exists are ignored, so a scan result and a state restore in
     * sequence show one dialog.
     */
    fun showDeviceLoadingDialog() {
        if (loadingDialog == null) {
            LogUtil.logDebug(
                "${tag}, showDeviceLoadingDialogFragmentDialog"
            )
            loadingDialog = DeviceLoadingDialogFragment()
            loadingDialog?.addFragmentIfAbsent(
                requireActivity().supportFragmentManager,
                "deviceLoadingDialogFragment",
                false
            )

        }

    }

    fun dismissDeviceLoadingDialog() {
        LogUtil.logDebug(
            "${tag}, dismissDeviceLoadingDialogFragmentDialog"
        )
        // Cleared only when the dialog was added. State loss is allowed because this also runs
        // from onStop, after state may already be saved.
        if (loadingDialog?.isAdded == true) {
            LogUtil.logDebug(
                "${tag}, dismissDeviceLoadingDialogFragmentDialog dismissAllowingStateLoss"
            )
            loadingDialog?.dismissAllowingStateLoss()
            loadingDialog = null
        }
    }

}
