/*
 * Shows the detail screen for one connected device, chosen by the MAC string passed in the
 * arguments under "KEY_MAC". A shared-element enter transition links the header, icon, name, state
 * and battery views to matching views on the previous screen, and is held back on first creation.
 * Once the view exists, it observes the view model's device and connection-state LiveData, asks
 * the view model to load the device, and collects the device manager's connection-state and
 * battery flows. Each collected value is pushed into the view model's LiveData, so the observers
 * refresh the UI.
 */
package com.transsion.module.device.view.fragment

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.SharedElementCallback
import androidx.lifecycle.lifecycleScope
import com.transsion.healthlife.R
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.ConnectState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import ld.DeviceFragmentConnectedDetailBinding
import base.BaseBindingFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import qd.DeviceLogger
import sd.DeviceConnectedAdapter
import td.DeviceObserver
import vd.DeviceConnectedViewModel

class DeviceConnectedDetailFragment :
    BaseBindingFragment<DeviceFragmentConnectedDetailBinding>() {

    private val logTag: String = "DeviceConnectedDetailFragment"

    /**
     * Koin resolves the device manager lazily on first access, while the view model comes from
     * Koin's viewModel delegate.
     */
    private val deviceManager: IDeviceManagerSpi by inject()
    private val viewModel: DeviceConnectedViewModel by viewModel()
    /**
     * Every use goes through a safe call, so connection-state changes do not refresh any list
     * while this is still null.
     */
    private var adapter: DeviceConnectedAdapter? = null

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DeviceFragmentConnectedDetailBinding {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        return DeviceFragmentConnectedDetailBinding.inflate(inflater, container, false)
    }

    /**
     * The enter transition and the shared-element callback must be set before the fragment is
     * shown, or the first enter animation cannot use them.
     */
    override fun prepareTransitions(savedInstanceState: Bundle?) {
        // 1. 设置转场动画
        val transition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.device_transition_detail_in)
        enterTransition = transition
        // 2. 设置共享元素
        val sharedElementCallback: SharedElementCallback = object : SharedElementCallback() {
            // Runs when the framework pairs incoming transition names with local views, and may
            // add or replace entries in sharedElements.
            override fun onMapSharedElements(
                names: List<String>,
                sharedElements: MutableMap<String, View>
            ) {
                DeviceLogger.log("$logTag,names:$names")
                // Matching uses contains rather than equality, so a name that carries a MAC suffix
                // still maps to its view. For example, "transition_device_iconAA:BB" maps to the
                // icon view.
                names.forEach { name ->
                    if (name.contains("transition_device_head_container")) {
                        val headerContainer =
                            mBinding.root.requireViewById<View>(R.id.device_header_container)
                        sharedElements[name] = headerContainer
                    }
                    if (name.contains("transition_device_icon")) {
                        val deviceIcon = mBinding.root.requireViewById<View>(R.id.device_liv_device_icon)
                        sharedElements[name] = deviceIcon
                    }
                    if (name.contains("transition_device_name")) {
                        val deviceName = mBinding.root.requireViewById<View>(R.id.device_tv_device_name)
                        sharedElements[name] = deviceName
                    }
                    if (name.contains("transition_device_state")) {
                        val deviceState =
                            mBinding.root.requireViewById<View>(R.id.device_tv_device_state)
                        sharedElements[name] = deviceState
                    }
                    if (name.contains("transition_device_battery_view")) {
                        val batteryView =
                            mBinding.root.requireViewById<View>(R.id.device_bv_device_battery)
                        sharedElements[name] = batteryView
                    }
                    if (name.contains("transition_device_battery_text")) {
                        val batteryText =
                            mBinding.root.requireViewById<View>(R.id.device_tv_device_battery_text)
                        sharedElements[name] = batteryText
                    }
                    if (name.contains("transition_device_battery_container")) {
                        val batteryContainer =
                            mBinding.root.requireViewById<View>(R.id.device_ll_battery_container)
                        sharedElements[name] = batteryContainer
                    }
                }
                // If the argument is absent, this becomes an empty string and the names below keep
                // only their plain prefixes.
                val mac =
                    arguments?.getString("KEY_MAC", "").orEmpty()
                // These names are assigned after the map is built. They give each view the same
                // prefix-plus-MAC form that the loop above matches.
                mBinding.deviceHeaderContainer.transitionName =
                    "transition_device_head_container" + mac
                mBinding.deviceLivDeviceIcon.transitionName = "transition_device_icon" + mac
                mBinding.deviceTvDeviceName.transitionName = "transition_device_name" + mac
                mBinding.deviceTvDeviceState.transitionName = "transition_device_state" + mac
                mBinding.deviceBvDeviceBattery.transitionName =
                    "transition_device_battery_view" + mac
                mBinding.deviceTvDeviceBatteryText.transitionName =
                    "transition_device_battery_text" + mac
                mBinding.deviceLlBatteryContainer.transitionName =
                    "transition_device_battery_container" + mac
            }
        }
        setEnterSharedElementCallback(sharedElementCallback)
        // 3. 首次创建时推迟进入转场
        if (savedInstanceState == null) {
            postponeEnterTransition()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The second argument of each DeviceObserver tells which LiveData it is attached to: 0 for
        // the device and 1 for the connection state.
        viewModel.deviceLiveData.observe(viewLifecycleOwner, DeviceObserver(this, 0))
        viewModel.connectStateLiveData.observe(
            viewLifecycleOwner,
            DeviceObserver(this, 1)
        )
        // These coroutines are tied to the view lifecycle, so all three child jobs are cancelled
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // 监听设备内容
            launch {
                val mac = arguments?.getString("KEY_MAC", "").orEmpty()
                // Starts loading the device for the given MAC. The connection filter below reads
                // currentDevice() again on every emission.
                viewModel.loadDevice(mac)
            }
            // 监听设备连接
            launch {
                deviceManager.getConnectStateWithMacFlow().filter {
                    // Only emissions whose MAC equals the current device's MAC get through.
                    // Updates for other devices are dropped.
                    it.mac == viewModel.currentDevice().mac
                }.collectLatest {
                    val newConnectState = it.connectState
                    // The new state is written both to the device object and to the LiveData, so
                    // anything reading either one sees the same state.
                    viewModel.currentDevice().mConnectState = newConnectState
                    viewModel.connectStateLiveData.setValue(newConnectState)
                    DeviceLogger.log("$logTag,getConnectStateWithMacFlow newConnectState:$it")
                    // The adapter is refreshed only on a full connect or disconnect. Any other
                    // state only updates the LiveData and the log.
                    when (newConnectState) {
                        ConnectState.STATE_DISCONNECTED -> {
                            adapter?.notifyDataSetChanged()
                        }

                        ConnectState.STATE_CONNECTED -> {
                            adapter?.notifyDataSetChanged()
                        }

                        else -> {

                        }
                    }
                }
            }
            // 监听设备电量
            launch {
                // collectLatest cancels the pending block when a newer battery value arrives, so
                // only the newest value is sure to reach the LiveData.
                deviceManager.getConnectDeviceBatteryFlow().collectLatest {
                    // setValue must run on the main thread, and this switch makes sure it does no
                    // matter which thread the flow emits on.
                    withContext(Dispatchers.Main) {
                        viewModel.batteryLiveData.setValue(it)
                        DeviceLogger.log(
                            "$logTag ,battery:${
                                it.battery
                            },isCharging:${it.isCharging}"
                        )
                    }
                }
            }
        }
    }


}
