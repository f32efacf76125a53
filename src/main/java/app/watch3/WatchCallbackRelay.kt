/*
 * Relays watch plugin callbacks for one device, keyed by pid, to the listeners held on that
 * device's DeviceBinding. Construction stores the relay in DeviceRegistry.pidListeners under its
 * pid, replacing any entry already there. Each callback looks the binding up again when it runs,
 * so a binding set or swapped later is still reached. Plugin model values (connect states, measure
 * states, times, signed byte samples) are turned into SDK listener types before forwarding. A
 * missing binding or listener drops the event.
 */
package app.watch3

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.NotifyConnect
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransBloodOxygenMeasureResult
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonMeasureState
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonNumber
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHRVMeasureResult
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHeartRateMeasureResult
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPressureMeasureResult
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportAction
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportInfo
import com.transsion.wearablelinksdk.bean.WatchBloodOxygenBean
import com.transsion.wearablelinksdk.bean.WatchSportBean
import com.transsion.wearablelinksdk.listener.MeasureState
import com.transsion.wearablelinksdk.listener.OnConnectionStateListener
import registry.DeviceRegistry

/** Wear [WatchReceiverAdapter] 回调中转：解析 pid 后分发到 [DeviceBinding] 沙盒。 */
class WatchCallbackRelay(@JvmField val pid: String) : WatchReceiverAdapter() {
    init {
        // Registration happens in init, so a relay is reachable through the registry as soon as it
        // is built, and a second relay for the same pid takes the earlier one's place.
        DeviceRegistry.pidListeners[pid] = this
    }

    override fun onBatteryChanged(transCommonNumber: TransCommonNumber) {
        // 依次解析 pid 对应的设备数据，仅使用其中的 DeviceBinding
        DeviceRegistry.getDeviceSession(pid)
        DeviceRegistry.getDeviceClient(pid)
        val sandbox = DeviceRegistry.getDeviceBinding(pid)
        DeviceRegistry.getDeviceInfo(pid)
        DeviceRegistry.getDeviceConfig(pid)
        DeviceRegistry.getDeviceState(pid)
        DeviceRegistry.getDeviceCache(pid)
        // The battery number is passed on unchanged, and nothing is called when either the binding
        // or its battery listener is null.
        sandbox?.batteryChangeListener?.onBatteryChanged(transCommonNumber.number)
    }

    override fun onConnectStateChange(transConnectState: NotifyConnect.TransConnectState) {
        DeviceRegistry.getDeviceSession(pid)
        DeviceRegistry.getDeviceClient(pid)
        val sandbox = DeviceRegistry.getDeviceBinding(pid)
        DeviceRegistry.getDeviceInfo(pid)
        DeviceRegistry.getDeviceConfig(pid)
        DeviceRegistry.getDeviceState(pid)
        DeviceRegistry.getDeviceCache(pid)
        // Returning early skips the state mapping when no binding or connection listener exists.
        val listener = sandbox?.connectionStateListener ?: return
        // Only these three values are mapped, for example CONNECTING becomes STATE_CONNECTING. Any
        // other value reaches the empty else branch and the listener hears nothing.
        when (transConnectState.value) {
            NotifyConnect.TransConnectStateValue.DISCONNECTED ->
                listener.onStateChanged(OnConnectionStateListener.ConnectState.STATE_DISCONNECTED)
            NotifyConnect.TransConnectStateValue.CONNECTING ->
                listener.onStateChanged(OnConnectionStateListener.ConnectState.STATE_CONNECTING)
            NotifyConnect.TransConnectStateValue.CONNECTED ->
                listener.onStateChanged(OnConnectionStateListener.ConnectState.STATE_CONNECTED)
            else -> {}
        }
    }

    override fun onFindingDeviceDuration(transCommonNumber: TransCommonNumber) {
        // 不处理
    }

    override fun onMeasureBloodOxygen(transBloodOxygenMeasureResult: TransBloodOxygenMeasureResult) {
        DeviceRegistry.getDeviceSession(pid)
        DeviceRegistry.getDeviceClient(pid)
        val sandbox = DeviceRegistry.getDeviceBinding(pid)
        DeviceRegistry.getDeviceInfo(pid)
        DeviceRegistry.getDeviceConfig(pid)
        DeviceRegistry.getDeviceState(pid)
        DeviceRegistry.getDeviceCache(pid)
        // The listener may be null here, so every branch below uses a safe call and the measure
        // state is still matched first.
        val listener = sandbox?.bloodOxygenListener
        // Every measure state calls the listener in some way. Only BUSY and LOW_BATTERY keep a
        // specific error, while charging, not worn, state error, unknown and unrecognized all
        // become MeasureState.UNKNOWN.
        when (transBloodOxygenMeasureResult.measureState) {
            TransCommonMeasureState.ON_MEASURING ->
                listener?.onMeasuring(transBloodOxygenMeasureResult.bloodOxygen.bloodOxygen)
            // The reading's time is multiplied by 1000L, so a time of 1500 becomes 1500000 as a
            // Long, which also keeps large values from overflowing Int.
            TransCommonMeasureState.ON_MEASURE_COMPLETE ->
                listener?.onMeasureComplete(
                    WatchBloodOxygenBean(
                        transBloodOxygenMeasureResult.bloodOxygen.time * 1000L,
                        transBloodOxygenMeasureResult.bloodOxygen.bloodOxygen,
                    ),
                )
            TransCommonMeasureState.ON_MEASURE_BUSY ->
                listener?.onMeasureError(MeasureState.BUSY)
            TransCommonMeasureState.ON_MEASURE_LOW_BATTERY ->
                listener?.onMeasureError(MeasureState.LOW_BATTERY)
            TransCommonMeasureState.ON_CHARGING,
            TransCommonMeasureState.ON_MEASURE_STATE_ERROR,
            TransCommonMeasureState.ON_MEASURE_NOT_WORN,
            TransCommonMeasureState.ON_MEASURE_STATE_UNKNOWN,
            TransCommonMeasureState.UNRECOGNIZED,
            ->
                listener?.onMeasureError(MeasureState.UNKNOWN)
        }
    }

    override fun onMeasureHRV(transHRVMeasureResult: TransHRVMeasureResult) {
        DeviceRegistry.getDeviceSession(pid)
        DeviceRegistry.getDeviceClient(pid)
        val sandbox = DeviceRegistry.getDeviceBinding(pid)
        DeviceRegistry.getDeviceInfo(pid)
        DeviceRegistry.getDeviceConfig(pid)
        DeviceRegistry.getDeviceState(pid)
        DeviceRegistry.getDeviceCache(pid)
        val listener = sandbox?.hrvListener
        // Unlike blood oxygen, HRV forwards only measuring and complete, and the same value goes
        // to whichever of the two applies. Busy, low battery, not worn and the other states give
        // no callback at all.
        when (transHRVMeasureResult.measureState) {
            TransCommonMeasureState.ON_MEASURING ->
                listener?.onMeasuring(transHRVMeasureResult.measureHRV)
            TransCommonMeasureState.ON_MEASURE_COMPLETE ->
                listener?.onMeasureComplete(transHRVMeasureResult.measureHRV)
            else -> {}
        }
    }

    override fun onMeasureHeartRate(transHeartRateMeasureResult: TransHeartRateMeasureResult) {
        DeviceRegistry.getDeviceSession(pid)
        DeviceRegistry.getDeviceClient(pid)
        val sandbox = DeviceRegistry.getDeviceBinding(pid)
        DeviceRegistry.getDeviceInfo(pid)
        DeviceRegistry.getDeviceConfig(pid)
        DeviceRegistry.getDeviceState(pid)
        DeviceRegistry.getDeviceCache(pid)
        val listener = sandbox?.heartRateListener
        // Only a completed heart rate measurement is forwarded, so measuring and error states
        // never reach the listener.
        if (transHeartRateMeasureResult.measureState == TransCommonMeasureState.ON_MEASURE_COMPLETE) {
            var measureHeartRate = transHeartRateMeasureResult.measureHeartRate
            // 负值按无符号字节解析
            if (measureHeartRate < 0) {
                // Only the low 8 bits are kept, so -56 becomes 200, while a non-negative reading
                // skips this branch unchanged.
                measureHeartRate = measureHeartRate.toUByte().toInt()
            }
            listener?.onMeasureComplete(measureHeartRate)
        }
    }

    override fun onMeasurePressure(transPressureMeasureResult: TransPressureMeasureResult) {
        DeviceRegistry.getDeviceSession(pid)
        DeviceRegistry.getDeviceClient(pid)
        val sandbox = DeviceRegistry.getDeviceBinding(pid)
        DeviceRegistry.getDeviceInfo(pid)
        DeviceRegistry.getDeviceConfig(pid)
        DeviceRegistry.getDeviceState(pid)
        DeviceRegistry.getDeviceCache(pid)
        val listener = sandbox?.pressureListener
        // Pressure follows the same rule as HRV: only measuring and complete reach the listener,
        // and the pressure value is passed on as it is.
        when (transPressureMeasureResult.measureState) {
            TransCommonMeasureState.ON_MEASURING ->
                listener?.onMeasuring(transPressureMeasureResult.pressure)
            TransCommonMeasureState.ON_MEASURE_COMPLETE ->
                listener?.onMeasureComplete(transPressureMeasureResult.pressure)
            else -> {}
        }
    }

    override fun onSportDataChange(transSportInfo: TransSportInfo) {
        DeviceRegistry.getDeviceSession(pid)
        DeviceRegistry.getDeviceClient(pid)
        val sandbox = DeviceRegistry.getDeviceBinding(pid)
        DeviceRegistry.getDeviceInfo(pid)
        DeviceRegistry.getDeviceConfig(pid)
        DeviceRegistry.getDeviceState(pid)
        DeviceRegistry.getDeviceCache(pid)
        // Only the completion action produces callbacks, and every other sport action is ignored.
        if (transSportInfo.sportAction == TransSportAction.ACTION_SPORT_COMPLETE) {
            // The listener gets onSportEnd before onSportData, so it learns the session ended
            // before it receives the record.
            sandbox?.sportDataListener?.onSportEnd()
            // Each heart rate sample is read as an unsigned byte in the range 0 to 255, so -1
            // becomes 255 and 120 stays 120.
            val heartRateDataList = transSportInfo.heartRateData.map { it.toUByte().toInt() }
            println("convert ACTION_SPORT_COMPLETE heartRateDataList $heartRateDataList")
            // A one-element list is sent. Start and end times are scaled by 1000L in the same way
            // as the blood oxygen time, and the sport type is passed as its number. The
            // constructor arguments are positional, so their order must match WatchSportBean's
            // parameters.
            sandbox?.sportDataListener?.onSportData(
                arrayListOf(
                    WatchSportBean(
                        transSportInfo.startTime * 1000L,
                        transSportInfo.endTime * 1000L,
                        transSportInfo.validTime,
                        transSportInfo.type.number,
                        transSportInfo.steps,
                        transSportInfo.distance,
                        transSportInfo.calories,
                        heartRateDataList,
                        transSportInfo.gap,
                    ),
                ),
            )
        }
    }
}
