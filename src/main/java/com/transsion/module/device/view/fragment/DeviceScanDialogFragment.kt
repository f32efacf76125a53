package com.transsion.module.device.view.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.device.databinding.DeviceScanBinding2
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.view.CurrencyDialog
import com.transsion.common.view.OnDialogButtonClickListener
import com.transsion.module.device.R
import com.transsion.module.device.bean.LifeHealthDeviceClient
import com.transsion.module.device.view.adapter.ItemViewClickListener
import com.transsion.module.device.view.adapter.SampleAdapter
import com.transsion.module.device.viewmodel.DeviceScanViewModel
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import kotlinx.coroutines.launch

/**
 * The dialog that scans for watches, lists them and connects the one the user clicks.
 */
class DeviceScanDialogFragment : DialogFragment() {
    val logTag = "DeviceScanDialogFragment"
    val TAG = logTag

    val deviceManagerSpi: IDeviceManagerSpi by lazy(DeviceScanDialogFragmentInjectLambda(this, null, null))
    val deviceManager: IDeviceManagerSpi get() = deviceManagerSpi
    val viewModel: DeviceScanViewModel by lazy(DeviceScanDialogFragmentViewModelLambda(this, null, null))

    var binding: DeviceScanBinding2? = null
    var adapter: SampleAdapter<LifeHealthDeviceClient>? = null
    var isOn = false
    var isScanning = false
    private var loadingDialog: DeviceLoadingDialogFragment? = null

    @JvmName("requireDeviceManager")
    fun getDeviceManager(): IDeviceManagerSpi = deviceManagerSpi

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.device_fragment_scan, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.setViewModel(viewModel)
        return binding!!.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SampleAdapter(
            viewLifecycleOwner, viewModel.deviceList as MutableLiveData<List<LifeHealthDeviceClient>>,
            R.layout.device_item_scan_result_device, 5, 39, viewModel,
            itemClickListener = object : ItemViewClickListener<LifeHealthDeviceClient>() {
                override fun onClick(view: View, t: LifeHealthDeviceClient) {
                    lifecycleScope.launch { connectScannerDevice(t) }
                }
            },
            listenerId = 3
        )
        binding!!.rvDevices.adapter = adapter
        binding!!.ivClose.setOnClickListener(ScanDialogCloseListener(this))
        viewLifecycleOwner.lifecycleScope.apply {
            launch { observeScanState() }
            launch { observeBluetoothEnable() }
            launch { ScanResultCollector(this@DeviceScanDialogFragment).collectScanResults() }
            launch { ConnectStateFlowCollector(this@DeviceScanDialogFragment).collectConnectStates() }
            launch { ConnectStateWithMacFlowCollector(this@DeviceScanDialogFragment).collectConnectStatesWithMac() }
        }
        startBleScan2()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter?.destroy()
        adapter = null
        binding = null
    }

    fun startBleScan2() {
        isScanning = true
        viewModel.startBleScan()
    }

    fun stopBleScan() {
        deviceManagerSpi.stopBleScan()
    }

    fun closeDialog() {
        stopBleScan()
        if (isAdded) dismissAllowingStateLoss()
    }

    fun showUpdateDialog() {
        val bean = DialogBean().apply {
            mTitle = getString(R.string.health_device_find_new_version)
            mMessage = getString(R.string.health_device_new_version_description)
            mCancelable = true
            mPositiveButtonText = getString(R.string.health_device_update_right_now)
            mPositiveOnClickListener = object : OnDialogButtonClickListener {
                override fun onButtonClick(dialog: AlertDialog) {
                    dialog.dismiss()
                    try {
                        dialog.context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + dialog.context.packageName))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } catch (e: ActivityNotFoundException) {
                        LogUtil.logError("google play activity not found ")
                    }
                }
            }
            mNegativeButtonText = getString(R.string.health_device_update_refuse)
            mNegativeOnClickListener = DeviceDialogOkListener()
            mOnCancelListener = DeviceDialogDenyListener()
            mWindowTranslucentNavigation = true
        }
        val currencyDialog = CurrencyDialog()
        currencyDialog.bean = bean
        currencyDialog.addFragmentIfAbsent(requireActivity().supportFragmentManager, "showUpdateDialog", false)
    }

    // Called from a background coroutine, so the dialog is shown and dismissed on the main thread.
    fun showLoadingDialog() {
        val fragmentManager = activity?.supportFragmentManager ?: return
        Handler(Looper.getMainLooper()).post {
            if (loadingDialog == null) {
                loadingDialog = DeviceLoadingDialogFragment()
                loadingDialog?.addFragmentIfAbsent(fragmentManager, "deviceLoadingDialogFragment", false)
            }
        }
    }

    fun dismissLoadingDialog() {
        Handler(Looper.getMainLooper()).post {
            if (loadingDialog?.isAdded == true) {
                loadingDialog?.dismissAllowingStateLoss()
            }
            loadingDialog = null
        }
    }
}
