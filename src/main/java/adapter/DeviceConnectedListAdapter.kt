package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.transsion.healthlife.R
import com.transsion.module.device.bean.HistoryConnectDeviceEntity.HistoryConnectDeviceHeadEntity
import com.transsion.module.device.databanding.DataBandingAdapter
import com.transsion.module.device.view.adapter.ItemViewClickListener
import viewmodel.DeviceViewModel

/**
 * Rows of the connected-device list. A tap goes to both listeners; each acts only on the states it
 * handles (the connect listener on a connected watch, the reconnect listener on the others). The
 * row's views carry the transition names that the detail page maps.
 */
class DeviceConnectedListAdapter(
    private val activity: FragmentActivity,
    owner: LifecycleOwner,
    private val viewModel: DeviceViewModel,
    private val connectListener: ItemViewClickListener<HistoryConnectDeviceHeadEntity>,
    private val reconnectListener: ItemViewClickListener<HistoryConnectDeviceHeadEntity>,
) : RecyclerView.Adapter<DeviceConnectedListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    init {
        viewModel.historyDevices.observe(owner) { notifyDataSetChanged() }
    }

    override fun getItemCount(): Int = viewModel.historyDevices.value?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(activity).inflate(R.layout.device_item_connected_history, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = viewModel.historyDevices.value?.getOrNull(position) ?: return
        val client = data.mHealthDeviceClient
        val itemView = holder.itemView
        val mac = client.mac
        itemView.requireViewById<View>(R.id.device_header_container).transitionName = "transition_device_head_container$mac"
        itemView.requireViewById<View>(R.id.device_liv_device_icon).transitionName = "transition_device_icon$mac"
        itemView.requireViewById<TextView>(R.id.device_tv_device_name).apply {
            transitionName = "transition_device_name$mac"
            text = client.getDeviceName()
        }
        itemView.requireViewById<TextView>(R.id.device_tv_device_state).apply {
            transitionName = "transition_device_state$mac"
            DataBandingAdapter.setDeviceStateText(this, client.mConnectState)
        }
        itemView.requireViewById<View>(R.id.device_bv_device_battery).transitionName = "transition_device_battery_view$mac"
        itemView.requireViewById<View>(R.id.device_tv_device_battery_text).transitionName = "transition_device_battery_text$mac"
        itemView.requireViewById<View>(R.id.device_ll_battery_container).transitionName = "transition_device_battery_container$mac"
        itemView.setOnClickListener {
            connectListener.onClick(it, data)
            reconnectListener.onClick(it, data)
        }
    }
}
