package td

import androidx.lifecycle.Observer
import com.transsion.module.device.databanding.DataBandingAdapter
import com.transsion.module.device.view.fragment.DeviceConnectedDetailFragment
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient

/**
 * The detail page's observers: kind 0 shows the loaded watch (and starts the postponed enter
 * transition, the page's views being filled), kind 1 shows a new connect state.
 */
class DeviceObserver(private val fragment: DeviceConnectedDetailFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = fragment.mBinding
        when (kind) {
            0 -> {
                val client = value as? HealthDeviceClient ?: return
                binding.deviceTvDeviceName.text = client.getDeviceName()
                DataBandingAdapter.setDeviceStateText(binding.deviceTvDeviceState, client.mConnectState)
                fragment.startPostponedEnterTransition()
            }
            else -> DataBandingAdapter.setDeviceStateText(binding.deviceTvDeviceState, value as? ConnectState)
        }
    }
}
