/*
 * Maps each battery report to one integer for the watch battery listener, using a fixed code while
 * charging, and stops blood oxygen measurement on charging reports.
 */
package com.transsion.dalnolix.qiwo

import device.callback.StatusUpdateListener

/**
 * 电量变化回调
 *
 */
class BatteryStateChangedCallback internal constructor(private val device: HwLordanixDevice) :
    StatusUpdateListener(){

    /**
     * Charging at 20 sends 102, charging at 21 sends 101, and not charging sends the level itself.
     */
    override fun onUpdate(battery: Int, charging: Boolean, flag: Boolean) {
        if (charging && battery <= 20) {
            device.watchBatteryChangedListener?.onBatteryChanged(CHARGE_INT)
        } else if (charging && battery > 20) {
            device.watchBatteryChangedListener?.onBatteryChanged(BATTERY_CHARGED_INT)
        } else {
            device.watchBatteryChangedListener?.onBatteryChanged(battery)
        }
        // Runs only while charging.
        if (charging) {
            device.stopMeasureBloodOxygen()
        }
    }
    companion object {
        private const val CHARGE_INT = 102
        private const val BATTERY_CHARGED_INT = 101
    }

}
