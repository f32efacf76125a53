/*
 * Handles blood-oxygen callbacks from the watch by logging each one and handing the result to
 * handler objects run on a new IO coroutine scope. Measurement errors may show a toast first. The
 * history callback also counts down the device's sync latch.
 */
package com.transsion.common.device

import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.utils.getStringByName
import com.transsion.wearablelinksdk.bean.WatchBloodOxygenBean
import com.transsion.wearablelinksdk.listener.MeasureState
import com.transsion.wearablelinksdk.listener.OnBloodOxygenChangeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 血氧测量监听
 */
class BaseWearableDeviceOnConnectInit12(
    private val device: BaseWearableDevice
) :
    OnBloodOxygenChangeListener {

    override fun onMeasureComplete(watchBloodOxygenBean: WatchBloodOxygenBean) {
        device.log("onMeasureComplete $watchBloodOxygenBean")
        CoroutineScope(Dispatchers.IO).launch {
            BaseWearableDeviceOnMeasureComplete1(watchBloodOxygenBean, device).run()
        }
    }

    override fun onMeasureError(state: MeasureState) {
        device.log("onMeasureError $state")
        when (state) {
            MeasureState.BUSY -> {
                // Because of `!= true`, the busy toast also shows when no device is connected and
                // is suppressed only for V2 devices.
                if (device.deviceManager2.getConnectedDevice()?.isDeviceV2() != true) {
                    ToastUtil.showToast(BaseDevice.getApplication(),
                        BaseDevice.getApplication().getStringByName("common_device_busy"))
                }
            }
            MeasureState.LOW_BATTERY -> {
                ToastUtil.showToast(BaseDevice.getApplication(),
                    BaseDevice.getApplication().getStringByName("health_battry_low"))
            }
            else -> {}
        }
        // Runs for every error state, including ones that got no toast.
        CoroutineScope(Dispatchers.IO).launch {
            BaseWearableDeviceOnMeasureError1().run()
        }
    }

    override fun onHistoryOxygenData(data: List<WatchBloodOxygenBean>) {
        CoroutineScope(Dispatchers.IO).launch {
            BaseWearableDeviceOnHistoryOxygenData1(device, data).run()
        }
        // Counted down right after the launch, so the sync latch does not wait for history rows to
        // be stored.
        device.syncState?.countDown()
    }

    override fun onMeasuring(percent: Int) {
        device.log("onMeasuring $percent")
    }
}
