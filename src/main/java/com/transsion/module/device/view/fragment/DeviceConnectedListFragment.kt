/*
 * Shows the history of connected devices in a RecyclerView and keeps each row current by
 * re-binding the row whose mac matches an incoming connection-state or battery event. Tapping a
 * connected row opens DeviceConnectedDetailFragment with a shared-element transition and passes
 * the mac under "KEY_MAC". Tapping a row that is neither connected nor connecting asks that
 * device's client to connect. onInit postpones the enter transition, and onViewCreated resumes it
 * just before the first draw, so the list is laid out before it animates in.
 */
package com.transsion.module.device.view.fragment

import adapter.DeviceConnectedListAdapter
import android.os.Bundle
import android.transition.TransitionInflater
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseBindingFragment
import com.transsion.healthlife.R
import com.transsion.module.device.bean.HistoryConnectDeviceEntity
import com.transsion.module.device.view.adapter.ItemViewClickListener
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import databinding.DeviceFragmentConnectedListBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import log.LogUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import transition.DeviceListExitSharedElementCallback
import viewmodel.DeviceViewModel

class DeviceConnectedListFragment : BaseBindingFragment<DeviceFragmentConnectedListBinding>() {

    companion object {
        /**
         * Index in viewModel.historyDevices of the last tapped connected device, or -1 when it was
         * not found. Because it lives in the companion object, every instance of this fragment
         * shares it and it outlives each one.
         */
        private var selectedPosition = -1
    }

    private val TAG = "DeviceConnectedListFragment"

    private val viewModel: DeviceViewModel by viewModel()
    /**
     * Nullable because it is built only in onViewCreated when an activity is attached; until then
     * every adapter?. call does nothing.
     */
    private var adapter: DeviceConnectedListAdapter? = null

    //连接设备管理
    private val deviceManager: IDeviceManagerSpi by inject()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DeviceFragmentConnectedListBinding {
        return DeviceFragmentConnectedListBinding.inflate(inflater, container, false)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // connectListener later casts exitTransition to TransitionSet, so this resource must
        // inflate to a TransitionSet or that cast throws on tap.
        exitTransition = TransitionInflater.from(context)
            .inflateTransition(R.transition.device_transition_list_exit)
        setExitSharedElementCallback(DeviceListExitSharedElementCallback(this))
        //等列表绘制后再开始进入过渡
        postponeEnterTransition()
    }

    override fun onResume() {
        super.onResume()
        // Re-binds every row each time the fragment resumes, for example when back is pressed on
        // the detail screen and this list returns from the back stack.
        adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragmentActivity = activity
        // Without an activity the adapter stays null and doOnPreDraw is not registered here, but
        // the collectors below are still launched.
        if (fragmentActivity != null) {
            binding.vm = viewModel
            binding.lifecycleOwner = viewLifecycleOwner
            adapter = DeviceConnectedListAdapter(fragmentActivity, viewLifecycleOwner, viewModel, connectListener, reconnectListener)
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = adapter
            // doOnPreDraw fires once, right before the next draw, after the RecyclerView has laid
            // out its rows, so shared views exist when the enter transition runs.
            view.doOnPreDraw {
                startPostponedEnterTransition()
            }
        }
        //订阅连接状态和电量
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // For each state event, only the matching row is refreshed. Events whose mac is
                // not in the list get null from findPositionByMac and are ignored.
                deviceManager.getConnectStateWithMacFlow().collectLatest {
                    viewModel.findPositionByMac(it.mac)?.apply {
                        adapter?.notifyItemChanged(this)
                        LogUtil.log("$TAG ,newConnectState:$it,notifyItemChanged:$this")
                    }
                }
            }
            launch {
                // Battery events use the same mac lookup, so the row's battery and charging
                // display updates without touching the other rows.
                deviceManager.getConnectDeviceBatteryFlow().collectLatest {
                    viewModel.findPositionByMac(it.mac)?.apply {
                        adapter?.notifyItemChanged(this)
                        LogUtil.log("$TAG ,battery:${it.battery},isCharging:${it.isCharging},notifyItemChanged:$this")
                    }
                }
            }
        }
    }

    private val connectListener =
        object : ItemViewClickListener<HistoryConnectDeviceEntity.HistoryConnectDeviceHeadEntity>() {
            override fun onClick(view: View, data: HistoryConnectDeviceEntity.HistoryConnectDeviceHeadEntity) {
                // Only connected devices open the detail screen. Taps in any other state fall
                // through and do nothing in this listener.
                if (data.mHealthDeviceClient.mConnectState == ConnectState.STATE_CONNECTED) {
                    //点击已连接中设备
                    selectedPosition = viewModel.historyDevices.value?.indexOf(data) ?: -1
                    if (selectedPosition >= 0) {
                        //在exit动画前修改exclude的view
                        val itemView = binding.recyclerView.findViewHolderForAdapterPosition(
                            selectedPosition
                        )?.itemView

                        // The view holder is null when the row is not attached, for example
                        // scrolled off screen, and the tap is then ignored.
                        if (itemView != null) {
                            // The tapped row is excluded from the exit transition, so it stays in
                            // place while its child views fly to the detail screen as shared
                            // elements.
                            val self = this@DeviceConnectedListFragment
                            //exclude这个view
                            (self.exitTransition as TransitionSet).excludeTarget(itemView, true)
                            // Each listed child view is paired with the detail screen by its
                            // transitionName. requireViewById throws if the row layout lacks any
                            // of these ids.
                            val views = mutableListOf<View>()
                            views.add(itemView.requireViewById<View>(R.id.device_header_container))
                            views.add(
                                itemView.requireViewById<View>(
                                    R.id.device_liv_device_icon
                                )
                            )
                            views.add(
                                itemView.requireViewById<TextView>(
                                    R.id.device_tv_device_name
                                )
                            )
                            views.add(itemView.requireViewById<View>(R.id.device_tv_device_state))
                            views.add(itemView.requireViewById<View>(R.id.device_bv_device_battery))
                            views.add(itemView.requireViewById<TextView>(R.id.device_tv_device_battery_text))
                            views.add(itemView.requireViewById<View>(R.id.device_ll_battery_container))
                            val mac = data.mHealthDeviceClient.mac
                            val detailFragment = DeviceConnectedDetailFragment()
                            detailFragment.arguments = Bundle().apply {
                                putString("KEY_MAC", mac)
                            }
                            self.parentFragmentManager.commit {
                                // Reordering must be allowed for postponed enter transitions and
                                // shared elements to coordinate between the two fragments.
                                setReorderingAllowed(true)
                                for (sharedElement in views) {
                                    addSharedElement(sharedElement, sharedElement.transitionName)
                                }
                                replace(
                                    R.id.device_fl_main_container,
                                    detailFragment,
                                    DeviceConnectedDetailFragment::class.simpleName
                                )
                                // Adding to the back stack lets back return to this list, which
                                // triggers onResume and its full refresh.
                                addToBackStack(null)
                            }
                        }
                    }
                }
            }
        }

    private val reconnectListener =
        object : ItemViewClickListener<HistoryConnectDeviceEntity.HistoryConnectDeviceHeadEntity>() {
            override fun onClick(view: View, data: HistoryConnectDeviceEntity.HistoryConnectDeviceHeadEntity) {
                val client: HealthDeviceClient = data.mHealthDeviceClient
                //点击非已连接、非连接中的历史设备项-连接设备
                if (client.mConnectState != ConnectState.STATE_CONNECTED
                    && client.mConnectState != ConnectState.STATE_CONNECTING
                ) {
                    // Skipping connected and connecting clients means repeated taps during a
                    // connection attempt issue no duplicate connect calls.
                    client.connect(client.mac, ConnectReason.CLICK_RECONNECT)
                }
            }
        }

}
