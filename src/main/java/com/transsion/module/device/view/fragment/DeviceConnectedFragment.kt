/*
 * Shows the screen for a connected device. It owns a view binding, a Koin-injected device manager
 * and an activity-free view model, and it calls helper functions defined elsewhere. When the view
 * is created, it loads state in a fixed IO, Main, IO order. It then observes two LiveData streams
 * and starts five independent collectors on lifecycleScope. The AI-service banner depends on
 * shared state: the mIsTipsClose flag, which the close button sets and the banner observer reads.
 * The firmware dialog can be raised again on each resume, but it is only shown while the fragment
 * is visible and attached.
 */
package com.transsion.module.device.view.fragment

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.caltenex.c0.CommonHelpers
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.utils.setDebouncedClickListener
import com.transsion.common.view.CurrencyDialog
import com.transsion.common.view.SensorBindingFragment
import com.transsion.module.device.R
import com.transsion.module.device.viewmodel.DeviceConnectedListViewModel
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import app.device.databinding.DeviceConnectedListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class DeviceConnectedFragment : SensorBindingFragment<DeviceConnectedListBinding>() {

    companion object {
        @JvmStatic
        var locationPermissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        /**
         * The list is built when this is called, so it reflects the current locationPermissions.
         * That array is a var and can be replaced. The result has four entries from API 31 and two
         * before it.
         */
        @JvmStatic
        fun permissionList(): List<String> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On Android 12 and later the Bluetooth pair is put ahead of the location pair,
                // and the combined array is returned without changing locationPermissions.
                return arrayOf(
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
                ).plus(locationPermissions).asList()
            }
            return locationPermissions.asList()
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?):
            DeviceConnectedListBinding {
        return DeviceConnectedListBinding.inflate(inflater, group, false)
    }

    /**
     * The close button sets this to true and nothing resets it. From then on, the
     * aiServiceAvailable observer keeps endLayout hidden even if later values are true.
     */
    internal var mIsTipsClose = false  // 该 banner 只能被关闭1次
    internal val aiServiceExpirationClicked get() = mIsTipsClose
    internal var isFirstConnect: Boolean? = null
    internal val deviceManager: IDeviceManagerSpi by inject()
    val viewModel: DeviceConnectedListViewModel by viewModels()
    internal val deviceConnectedListViewModel get() = viewModel
    internal fun deviceManagerSpi() = deviceManager
    private var isFirstEntry = true
    internal val itemClickListener = ItemClickListener(this)

    /**
     * The icon is chosen by tens, so 47 falls in 40..49 and gives device_battery_state5. Charging
     * takes priority over any level. A value below 0 or above 100 matches no branch and leaves the
     * current image unchanged.
     */
    internal fun updateBattery(value: Int, isCharging: Boolean) {
        mBinding.run {
            if (isCharging) {
                startArrow.setImageResource(R.drawable.device_battery_charge)
            } else if (value in 0..9) {
                startArrow.setImageResource(R.drawable.device_battery_state1)
            } else if (value in 10..19) {
                startArrow.setImageResource(R.drawable.device_battery_state2)
            } else if (value in 20..29) {
                startArrow.setImageResource(R.drawable.device_battery_state3)
            } else if (value in 30..39) {
                startArrow.setImageResource(R.drawable.device_battery_state4)
            } else if (value in 40..49) {
                startArrow.setImageResource(R.drawable.device_battery_state5)
            } else if (value in 50..59) {
                startArrow.setImageResource(R.drawable.device_battery_state6)
            } else if (value in 60..69) {
                startArrow.setImageResource(R.drawable.device_battery_state7)
            } else if (value in 70..79) {
                startArrow.setImageResource(R.drawable.device_battery_state8)
            } else if (value in 80..89) {
                startArrow.setImageResource(R.drawable.device_battery_state9)
            } else if (value in 90..100) {
                startArrow.setImageResource(R.drawable.device_battery_state10)
            }
        }
    }

    /**
     * This runs on every resume, not just the first one, so returning to the page can trigger the
     * firmware dialog again through showFirmwareDialog. If no device is connected, or the device
     * lacks AI dial support, the expiration lookup is skipped.
     */
    override fun onResume() {
        super.onResume()
        //呼出固件更新弹窗如果有的话
        LogUtil.logInfo("DeviceConnectedFragment, begin check firmware")
        viewModel.pageSwitchCheckFirmwareDialog()

        // 获取ai服务到期时间
        if (deviceManager.getConnectedDevice()?.isSupportAiDial() == true) {
            lifecycleScope.launch {
                viewModel.getAiServiceExpirationDate()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.logVerbose("DeviceConnectedFragment, onViewCreated() $savedInstanceState")



        // If there is no activity, both the state loading and the view setup are skipped. The
        // three withContext blocks run one after another in a single coroutine. This means
        // checkTranOsType starts only after loadConnectStates finishes, and checkFirstConnect
        // starts only after that.
        activity?.let { context ->
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    loadConnectStates()
                }
                withContext(Dispatchers.Main) {
                    checkTranOsType()
                }
                withContext(Dispatchers.IO) {
                    checkFirstConnect()
                }
            }

            // The view setup is launched as a separate coroutine, so it can run alongside the
            // loading sequence above. It needs a connected device, so a null client ends the let
            // block here.
            val deviceClient = deviceManager.getConnectedDevice() ?: return@let
            lifecycleScope.launch {
                setupDeviceViews(this, deviceClient, context)
            }

        }

        // A true value is dropped if no client is known yet or the fragment is not visible. It is
        // not queued for later, so the next chance to show the dialog is the following emission.
        viewModel.showFirmwareDialog.observe(viewLifecycleOwner, Observer {
            val client = viewModel.connectedClient.value ?: return@Observer
            if (it && isVisible) {
                // 可见才弹框
                showDeviceUpdateDialog(client.mac)
            }
        })

        viewModel.aiServiceAvailable.observe(viewLifecycleOwner, Observer{
            if (it && !mIsTipsClose){
                mBinding.endLayout.visibility =  View.VISIBLE
            }else{
                mBinding.endLayout.visibility =  View.GONE
            }
        })

        // Each child is launched separately, so a slow or suspended collector does not hold up the
        // others. They share the fragment's lifecycleScope rather than the view lifecycle, and are
        // cancelled together with it.
        lifecycleScope.launch {
            launch { collectBatteryLog() }

            launch { observePalmIdLogin() }

            launch { observeSalesStatistics() }

            launch { observeFirmwareUpgrade() }

            launch { uploadMenstrualData(this@DeviceConnectedFragment) }

        }

        mBinding.run {

            // The flag is set before the layout is hidden, so an observer emission that arrives
            // straight after the click still sees the banner as closed. Persisting the choice is
            // moved to the IO dispatcher.
            mBinding.cancelIcon.setDebouncedClickListener {
                mIsTipsClose = true
                endLayout.visibility = View.GONE
                lifecycleScope.launch(Dispatchers.IO) {
                    aiServiceExpirationStore()
                }

            }
            // Two thirds of the screen width minus twice CommonHelpers.dpToPx(16f). For example, with widthPixels
            // 1080: 1080 * 2 / 3 = 720, and then 2 * CommonHelpers.dpToPx(16f) is subtracted.
            val margin = resources.displayMetrics.widthPixels
                .times(2)
                .div(3)
                .minus(
                    CommonHelpers.dpToPx(16f).times(2)
                )
            // This caps the status text so it cannot take up more than the computed share of the
            // screen width.
            stateText.maxWidth = margin
            // Each click builds a new action from the binding and this fragment, then invokes it
            // at once.
            divider.setDebouncedClickListener {
                OnViewCreatedAction(this, this@DeviceConnectedFragment)()
            }
        }

    }

    private fun showDeviceUpdateDialog(mac: String) {
        // This check is needed because requireContext and getString throw when the fragment is not
        // attached. The dialog is dropped with a warning instead.
        if (!isAdded) {
            LogUtil.logWarn("DeviceConnectedFragment, showDeviceUpdateDialog() is not attached to a activity!!!")
            return
        }

        requireContext().applicationContext
        val dialogBean = DialogBean().apply {
            mMessage = getString(R.string.health_device_download_tip)
            mTitle = getString(R.string.health_device_check_new_version)
            mCancelable = false
            mPositiveButtonText = requireContext().getString(R.string.health_device_update)
            mPositiveOnClickListener =
                DeviceConnectedUpdateDialogListener(this@DeviceConnectedFragment, mac)
            mOnCancelListener =
                ConnectedUpdateCancelListener(this@DeviceConnectedFragment)
            mNegativeButtonText = getString(R.string.device_not_yet)
            mNegativeOnClickListener =
                ConnectedUpdateNotNowListener(this@DeviceConnectedFragment)
        }

        val dialog = CurrencyDialog()
        dialog.bean = dialogBean
        // The dialog is added to the child fragment manager under the fixed tag
        // "showDeviceUpdateDialog". Its button and cancel listeners each receive this fragment,
        // and the update listener also receives the device MAC.
        dialog.addFragmentIfAbsent(
            childFragmentManager, "showDeviceUpdateDialog", false
        )
    }
}
