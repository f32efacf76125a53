/*
 * Shows a card for the first device in the device manager's connect history when it is not
 * connected, and lets the user reconnect or delete it. onViewCreated binds the view model, fills
 * the title and image once, then collects the manager's connect-state flow so the card and loading
 * view swap as the state changes. Reconnect may first wait for login, then checks Android 12+
 * permissions, then checks Bluetooth. When Bluetooth is off, a lazily built dialog enables the
 * adapter, polls until it is on and reconnects the first history device. Delete opens a confirm
 * dialog, and untieDevice unbinds the device and removes it from the history.
 */
package com.transsion.module.device.view.fragment

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.caltenex.ble.lordanix.dfu.AthenaReporter
import com.caltenex.util.px
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.utils.checkAllPermissions
import com.transsion.common.utils.setDebouncedClickListener
import com.transsion.common.view.CurrencyDialog
import com.transsion.common.view.OnDialogButtonClickListener
import com.transsion.common.view.SensorBindingFragment
import com.transsion.module.device.R
import com.transsion.module.device.viewmodel.DeviceConnectedListViewModel
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import app.device.databinding.DeviceConnectedItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * 设备断开连接fragment
 */
class DeviceDisconnectFragment : SensorBindingFragment<DeviceConnectedItemBinding>() {
    /**
     * Injected through Koin. It supplies the Bluetooth state, the history list and the
     * connect-state flow that the whole fragment reads.
     */
    private val deviceManager: IDeviceManagerSpi by inject()
    /**
     * Scoped to this fragment. It is bound into the layout and is also used for connectDevice and
     * autoConnectMap.
     */
    private val viewModel: DeviceConnectedListViewModel by viewModels()
    private val tag = "DeviceDisconnectFragment"
    /**
     * Built on first access, so getString runs only once the fragment is attached. This one
     * instance is reused, which lets the Bluetooth observer in onViewCreated dismiss the same
     * dialog that was shown.
     */
    private val bluetoothEnableDialog by lazy {
        CurrencyDialog().apply { bean =
            DialogBean().apply {
                mMessage = getString(R.string.device_dialog_content_bluetooth_enable)
                mCancelable = true
                mTitle = getString(R.string.common_reminder)
                mPositiveButtonText = getString(R.string.device_dialog_positive_bluetooth_enable)
                mPositiveOnClickListener = object : OnDialogButtonClickListener {
                    override fun onButtonClick(alertDialog: AlertDialog) {
                        alertDialog.dismiss()
                        // The work runs in a new IO scope that is not tied to this fragment's
                        // lifecycle, so it can outlive the view. For that reason activity is
                        // re-read and null-checked here.
                        CoroutineScope(Dispatchers.IO).launch launchBluetooth@{
                            val currentActivity = activity
                            if (currentActivity == null) {
                                LogUtil.logError("$tag, Fragment not attached to an activity")
                                return@launchBluetooth
                            }
                            val bluetoothManager =
                                currentActivity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                            // Every permission from DeviceConnectedFragment.permissionList() must
                            // be granted, or the adapter is left untouched.
                            if (!currentActivity.checkAllPermissions(
                                    DeviceConnectedFragment.permissionList().toTypedArray()
                                )
                            ) {
                                LogUtil.logVerbose("$tag, has no permissions")
                                return@launchBluetooth
                            }
                            // This is true only on Android 12 (S) and later while
                            // BLUETOOTH_CONNECT is denied. Below S it is always false, so that
                            // check is skipped.
                            val enableState = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                                ContextCompat.checkSelfPermission(
                                    currentActivity,
                                    Manifest.permission.BLUETOOTH_CONNECT
                                ) != PackageManager.PERMISSION_GRANTED
                            if (enableState) {
                                LogUtil.logVerbose("$tag,  no bluetooth_connect permissions")
                                return@launchBluetooth
                            }
                            // When enable() returns false, the code falls back to the system
                            // enable-request screen with request code 100 and stops. Nothing is
                            // reconnected on that path.
                            val bluetoothEnableState = bluetoothManager.adapter.enable()
                            LogUtil.logVerbose("$tag,  bluetoothManager.adapter.enable()=${bluetoothEnableState}")
                            if (!bluetoothEnableState) {
                                currentActivity.startActivityForResult(
                                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                                    100
                                )
                                LogUtil.logVerbose("$tag,  BluetoothAdapter.ACTION_REQUEST_ENABLE")
                                return@launchBluetooth
                            }
                            // 等待蓝牙开启，最多轮询20次
                            var i = 0
                            // The loop stops as soon as Bluetooth reports enabled, or after 20
                            // waits of 200 ms (4000 ms). Reaching the limit is not treated as an
                            // error: the reconnect below still runs.
                            while (true) {
                                if (deviceManager.isBluetoothEnable() || i >= 20) {
                                    break
                                }
                                LogUtil.logInfo("delay 200ms")
                                delay(200)
                                i++
                            }
                            // One more 200 ms pause, so the longest wait before reading the
                            // history is about 4200 ms.
                            delay(200)

                            LogUtil.logInfo("$tag#bluetoothEnableDialog, open bluetooth: mIDeviceManagerSpi.isBluetoothEnable()=${deviceManager.isBluetoothEnable()}")
                            // Null entries are dropped and only the first device is reconnected,
                            // tagged CLICK_RECONNECT. An empty history ends the action with no
                            // effect.
                            val deviceList = deviceManager.getHistoryConnectDeviceAsync().filterNotNull()
                            if (deviceList.isNotEmpty()) {
                                viewModel.connectDevice(deviceList[0], ConnectReason.CLICK_RECONNECT)
                            }
                        }
                    }
                }
                // The negative button and a cancel both just dismiss, leaving Bluetooth as it was.
                mNegativeButtonText = getString(R.string.device_dialog_negative_bluetooth_enable)
                mNegativeOnClickListener = object : OnDialogButtonClickListener {
                    override fun onButtonClick(alertDialog: AlertDialog) {
                        alertDialog.dismiss()
                    }
                }
                mOnCancelListener = object : OnDialogButtonClickListener {
                    override fun onButtonClick(alertDialog: AlertDialog) {
                        alertDialog.dismiss()
                    }
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DeviceConnectedItemBinding {
        // Inflated without attaching to the container.
        return DeviceConnectedItemBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the layout's data binding access to the view model.
        mBinding.setViewModel(viewModel)

        // On displays below 450 dpi, the icon's top margin is set to 15.px and the card's bottom
        // margin to 30.px. isAdded is checked before resources is read.
        if (isAdded && resources.displayMetrics.densityDpi < 450f) {
            (mBinding.icon.layoutParams as ConstraintLayout.LayoutParams).topMargin = 15.px
            (mBinding.cardLayout.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 30.px
        }

        // Only a true value matters: the enable dialog is closed if it is currently added, and
        // false values are ignored.
        val bluetoothEnable = deviceManager.getBluetoothEnableLiveData()
        bluetoothEnable.observe(viewLifecycleOwner) {
            if (it && bluetoothEnableDialog.isAdded) {
                bluetoothEnableDialog.dismiss()
            }
        }

        // 查询历史连接设备列表
        val deviceList = deviceManager.getHistoryConnectDeviceAsync().filterNotNull()
        if (deviceList.isNotEmpty()) {
            mBinding.titleText.text = deviceList[0].getDeviceName()
            // The big image URL is used unless it is null or empty, and then the plain image URL
            // is used instead. The placeholder depends on isDeviceV2().
            val model = if (!deviceList[0].getBigImageUrl().isNullOrEmpty()) deviceList[0].getBigImageUrl()
            else deviceList[0].getImageUrl()
            LogUtil.logInfo("$tag,imageUrl=$model")
            val placeholder =
                if (deviceList[0].isDeviceV2()) R.drawable.device_image_banner_empty_ring
                else R.drawable.device_image_banner_empty_watch
            Glide.with(requireContext())
                .load(model)
                .placeholder(placeholder)
                .into(mBinding.icon)
            // Sets the card from the device's own state until the connect-state flow emits.
            updateConnectStateUi(deviceList[0].mConnectState)
        }

        mBinding.deleteDeviceButton.setDebouncedClickListener {
            LogUtil.logInfo("$tag,deviceBtnDelDevice.setOnDebounceListener---historyConnectDeviceAsync.isEmpty()=${deviceList.isEmpty()}")
            // With an empty history the click does nothing.
            lifecycleScope.launch action@{
                if (deviceList.isEmpty()) {
                    return@action
                }
                showUntyingDialog(deviceList[0])
            }
        }

        mBinding.relinkDeviceButton.setDebouncedClickListener {
            LogUtil.logInfo("$tag,deviceBtnRelinkDevice.setOnDebounceListener---historyConnectDeviceAsync.isEmpty()=${deviceList.isEmpty()}")
            lifecycleScope.launch action@{
                if (deviceList.isEmpty()) {
                    return@action
                }
                // If requireLogin returns false, the click stops here and the report-and-reconnect
                // steps are left to the passed callback, which skips them once viewDestroyed is
                // set. If it returns true, they run at once.
                if (!PalmIDUtil.requireLogin(
                        requireActivity(),
                        requireActivity().supportFragmentManager
                    ) {
                        if (!viewDestroyed) {
                            reportDeviceCardShow()
                            checkPermissionAndReconnect()
                        }
                    }
                ) {
                    return@action
                }
                reportDeviceCardShow()
                checkPermissionAndReconnect()
            }
        }

        // Collection follows the fragment's lifecycleScope, not the view lifecycle, and each
        // emitted state re-applies the card and loading visibility.
        lifecycleScope.launch {
            launch {
                deviceManager.getConnectStateFlow().collectLatest {
                    LogUtil.logDebug("$tag#getConnectStateFlow(), state: $it")

                    updateConnectStateUi(it)
                }
            }
        }
    }

    /**
     * The two views are always opposite. Connecting or connected shows the loading view, and every
     * other state shows the card.
     */
    private fun updateConnectStateUi(connectState: ConnectState) {
        mBinding.cardLayout.visibility = when (connectState) {
            ConnectState.STATE_CONNECTING,
            ConnectState.STATE_CONNECTED -> View.GONE
            else -> View.VISIBLE
        }
        mBinding.loadingView.visibility = when (connectState) {
            ConnectState.STATE_CONNECTING,
            ConnectState.STATE_CONNECTED -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * On Android 12+, scan, connect, fine location and coarse location must all be granted, or a
     * settings dialog is shown and the method returns. Below 12, it goes straight to the Bluetooth
     * check.
     */
    private fun checkPermissionAndReconnect() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val requiredPermissions = arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )

            if (isAdded && !requireActivity().checkAllPermissions(requiredPermissions)) {
                // If fine location is denied, the message asks for precise location. If it is
                // granted, the missing permission is a Bluetooth one, so the nearby-devices text
                // is used.
                val runtimePermission = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED

                val messageResId =
                    if (!runtimePermission) R.string.device_dialog_content_precise_location_permission
                    else R.string.device_dialog_content_nearby_devices_permission
                // The string resource holds HTML, which is converted to plain text for the dialog.
                val message = Html.fromHtml(
                    requireContext().getString(messageResId),
                    Html.FROM_HTML_MODE_LEGACY
                ).toString()
                val deviceDialogBean = DialogBean().apply {
                    mMessage = message
                    mTitle = getString(R.string.common_reminder)
                    mCancelable = true
                    mPositiveButtonText = requireContext().getString(R.string.device_dialog_positive_location_permission)
                    mPositiveOnClickListener = AppDetailsSettingsListener(this@DeviceDisconnectFragment)
                    mNegativeButtonText = getString(R.string.device_dialog_negative_bluetooth_enable)
                    mNegativeOnClickListener = DeviceDialogHideListener()
                    mOnCancelListener = DeviceDialogIgnoreListener()
                }
                // This dialog uses parentFragmentManager under its own tag, while the Bluetooth
                // and untie dialogs use the activity's supportFragmentManager.
                CurrencyDialog().apply { bean = deviceDialogBean }.addFragmentIfAbsent(
                    parentFragmentManager,
                    "showManualOpenPermissionDialog",
                    false
                )
                return
            }
        }

        // 检查蓝牙是否开启
        if (!deviceManager.isBluetoothEnable()) {
            if (isAdded) {
                bluetoothEnableDialog.addFragmentIfAbsent(
                    requireActivity().supportFragmentManager,
                    "showBluetoothEnableDialog",
                    false
                )
            }
        } else {
            // 查询历史连接设备列表
            val deviceList = deviceManager.getHistoryConnectDeviceAsync().filterNotNull()
            if (deviceList.isNotEmpty()) {
                viewModel.connectDevice(deviceList[0], ConnectReason.CLICK_RECONNECT)
            }
        }
    }

    /**
     * The confirm dialog has no title. Its positive listener receives this fragment and the
     * device, and its negative listener is a no-op.
     */
    private fun showUntyingDialog(data: HealthDeviceClient) {
        val deviceDialogBean = DialogBean().apply {
            mMessage = getString(R.string.health_device_sure_delete)
            mCancelable = true
            mPositiveButtonText = getString(R.string.device_delete)
            mPositiveOnClickListener = DisconnectUntieDialogListener(this@DeviceDisconnectFragment, data)
            mNegativeButtonText = getString(R.string.device_dialog_negative_bluetooth_enable)
            mNegativeOnClickListener = DeviceDialogNoopListener()
        }
        CurrencyDialog().apply { bean = deviceDialogBean }.addFragmentIfAbsent(
            requireActivity().supportFragmentManager,
            "showUntyingDialog",
            false
        )
    }

    /** The untie dialog's confirm: unbinds the watch and removes it from the connect history. */
    fun untieDevice(data: HealthDeviceClient) {
                    // The body runs only when the view model's historyDeviceList holds a value. It
                    // sets the device's autoConnectMap entry to false before unbinding, then
                    // removes a one-element MAC list from the manager. The coroutine lives in
                    // lifecycleScope, so it is cancelled if the fragment is destroyed.
                    lifecycleScope.launch {
                        val removeMac = ArrayList<String>()
                        // 移除历史连接设备
                        if (viewModel.historyDeviceList.value != null) {
                            viewModel.autoConnectMap[data.mac] = false
                            data.unbind(data.mac)
                            removeMac.add(data.mac)
                            deviceManager.removeConnectedClient(removeMac)
                            delay(200)
                        }
                    }
    }

    /**
     * Clears PalmIDUtil's shared loginCallback and cancels its loginJob when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        PalmIDUtil.loginCallback = null
        PalmIDUtil.loginJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The loading animation is started on each resume unless
        // getMVisibilityChangedReStartAnim() returns true.
        if (!mBinding.loadingView.getMVisibilityChangedReStartAnim()) {
            mBinding.loadingView.startAnim()
        }
    }

    /**
     * Sends the device_connected event with status "device card". It is skipped when
     * AthenaSender.athenaDeviceType is null.
     */
    private fun reportDeviceCardShow() {
        val bundle = Bundle()
        bundle.putString("status", "device card")
        BaseLibLogger.INSTANCE.info("sendAthenaData:device_connected")
        val deviceType = AthenaSender.athenaDeviceType
        deviceType?.let {
            AthenaReporter.report(
                "device_connected",
                it.toInt(),
                bundle
            )
        }
    }
}
