/*
 * Shows the screen for when no device is connected, and lets the user start a device scan once
 * they are logged in. Tapping the add-device card asks PalmIDUtil for a login. If the user is
 * already logged in, the scan screen opens at once. Otherwise it opens from the login callback,
 * but only while isResumed, which onResume and onPause keep up to date. onDestroyView clears the
 * shared static login callback.
 */
package com.transsion.module.device.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.caltenex.util.DensityUtil
import com.transsion.common.api.BoolLogHelper
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.setDebouncedClickListener
import com.transsion.common.view.SensorBindingFragment
import com.transsion.spi.device.IDeviceSpi
import app.device.databinding.NoDeviceBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class DeviceNoConnectFragment : SensorBindingFragment<NoDeviceBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): NoDeviceBinding {
        return NoDeviceBinding.inflate(inflater, container, false)
    }

    /**
     * Resolved lazily through Koin on first access, which here happens only inside the click
     * handler.
     */
    private val deviceSpi by inject<IDeviceSpi>()
    /**
     * Set true in onResume and false in onPause; read by the deferred login callback so a late
     * login can't open the scan screen while this fragment is paused.
     */
    private var isResumed = false

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the static callback when the view is torn down, so a later login result no longer
        // runs this fragment's lambda.
        if (PalmIDUtil.loginCallback != null) {
            PalmIDUtil.loginCallback = null
        }
    }

    override fun onPause() {
        super.onPause()
        BoolLogHelper.logDebug("DeviceNoConnectFragment#onPause isVisible", isVisible, LogUtil)
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        BoolLogHelper.logDebug("DeviceNoConnectFragment#onResume isVisible", isVisible, LogUtil)
        isResumed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.logError("DeviceNoConnectFragment, init viewModel onViewCreated!!!")
        activity?.let {
            with(binding!! as NoDeviceBinding) {
                // Ties binding updates to the view's lifecycle rather than the fragment's, so they
                // stop when the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
                LogUtil.logError("DeviceNoConnectFragment, init viewModel in mBinding!!!")
                // Smaller bottom margins on low-density screens
                if (isAdded && resources.displayMetrics.densityDpi < 450f) {
                    val scanLp = cardAddDevice.layoutParams as ViewGroup.MarginLayoutParams
                    scanLp.bottomMargin = DensityUtil.dpIntToPx(50)
                    val ivNoDeviceLp =
                        ivNoDevice.layoutParams as ConstraintLayout.LayoutParams
                    ivNoDeviceLp.bottomMargin = DensityUtil.dpIntToPx(80)
                }
                // Debounced so rapid taps don't start several login or scan flows.
                cardAddDevice.setDebouncedClickListener {
                    lifecycleScope.launch {
                        // Callback runs after a login completes; only scan if still resumed
                        val isLogin =
                            PalmIDUtil.requireLogin(requireActivity(), requireActivity().supportFragmentManager) {
                                if (isResumed) {
                                    deviceSpi.startScanActivity(it, "device", false)
                                }
                            }
                        // A true result means the user is already logged in, so the scan opens
                        // immediately; otherwise only the callback above can open it.
                        if (isLogin) {
                            deviceSpi.startScanActivity(it, "device", false)
                        }
                    }
                }

            }
        }
    }
}
