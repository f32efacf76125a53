/*
 * Stores each health and connection callback that the SDK setters hand to this device, so that
 * other code can read them back later through the public getters. Construction also puts the new
 * instance into DeviceRegistry.pidSessions under the given pid. Each setter simply replaces the
 * previous value. Passing null clears the nullable kinds. No method here invokes a stored
 * callback; whatever reads the registry decides when to call them.
 */
package app.watch3

import registry.DeviceRegistry
import com.transsion.wearablelinksdk.listener.OnBloodOxygenChangeListener
import com.transsion.wearablelinksdk.listener.OnConnectionStateListener
import com.transsion.wearablelinksdk.listener.OnHRVChangeListener
import com.transsion.wearablelinksdk.listener.OnHeartRateChangeListener
import com.transsion.wearablelinksdk.listener.OnPressureChangeListener
import com.transsion.wearablelinksdk.listener.OnSleepChangeListener
import com.transsion.wearablelinksdk.listener.OnSportDataListener
import com.transsion.wearablelinksdk.listener.OnWatchBatteryChangeListener
import com.transsion.wearablelinksdk.listener.OnWatchStepsDataListener

/**
 * 记录连接状态、电量、心率、HRV、血氧、压力、运动、步数和睡眠的回调，
 * 并在创建时以 pid 为键登记到 [DeviceRegistry.pidSessions]。
 */
class ListenerTransHealthDevice(pid: String) : StubTransHealthDevice() {

    /**
     * Each property can be read from anywhere but is written only by its matching setter below, so
     * the getters always return the last listener handed in, or null if none was set.
     */
    var connectionStateListener: OnConnectionStateListener? = null
        private set
    var batteryChangeListener: OnWatchBatteryChangeListener? = null
        private set
    var heartRateListener: OnHeartRateChangeListener? = null
        private set
    var hrvListener: OnHRVChangeListener? = null
        private set
    var bloodOxygenListener: OnBloodOxygenChangeListener? = null
        private set
    var pressureListener: OnPressureChangeListener? = null
        private set
    var sportDataListener: OnSportDataListener? = null
        private set
    var stepsDataListener: OnWatchStepsDataListener? = null
        private set
    var sleepChangeListener: OnSleepChangeListener? = null
        private set

    /**
     * This runs after the property initializers above, so every listener field is already null
     * when the instance becomes reachable through the registry. With a map-style registry, a
     * second instance built with the same pid replaces the earlier entry.
     */
    init {
        DeviceRegistry.pidSessions[pid] = this
    }

    override fun setOnConnectionStateListener(listener: OnConnectionStateListener?) {
        connectionStateListener = listener
    }

    override fun setOnWatchBatteryChangeListener(listener: OnWatchBatteryChangeListener?) {
        batteryChangeListener = listener
    }

    override fun setOnHeartRateChangeListener(listener: OnHeartRateChangeListener?) {
        heartRateListener = listener
    }

    /**
     * Being final and taking a non-null listener, this setter can swap the HRV listener but can
     * never clear it back to null.
     */
    final override fun setOnHRVChangeListener(listener: OnHRVChangeListener) {
        hrvListener = listener
    }

    override fun setBloodOxygenChangeListener(listener: OnBloodOxygenChangeListener?) {
        bloodOxygenListener = listener
    }

    /**
     * As with HRV, the pressure listener can be replaced here but never reset to null through this
     * setter.
     */
    final override fun setOnPressureChangeListener(listener: OnPressureChangeListener) {
        pressureListener = listener
    }

    override fun setSportDataListener(listener: OnSportDataListener?) {
        sportDataListener = listener
    }

    override fun setWatchStepsDataListener(listener: OnWatchStepsDataListener?) {
        stepsDataListener = listener
    }

    override fun setSleepChangeListener(listener: OnSleepChangeListener?) {
        sleepChangeListener = listener
    }
}
