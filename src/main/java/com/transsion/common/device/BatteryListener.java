/*
 * Turns each watch battery report into the device's battery state, then broadcasts that state
 * through the device manager.
 */
package com.transsion.common.device;

import com.transsion.wearablelinksdk.listener.OnWatchBatteryChangeListener;

public final class BatteryListener implements OnWatchBatteryChangeListener {
    public final BaseWearableDevice device;

    public BatteryListener(BaseWearableDevice device) {
        this.device = device;
    }

    @Override
    public final void onBatteryChanged(int battery) {
        this.device.log("onBatteryChanged battery=" + battery);
        this.device.batteryLevel = battery;
        this.device.battery.setMac(this.device.classicMac);
        this.device.battery.setBattery(battery);
        // Any reading above 100 counts as charging; for example, 102 means charging.
        this.device.battery.setCharging(battery > 100);
        // Low power means the level is at or below the value from getCapabilityCode(), or is
        // exactly 102.
        this.device.battery.setLowPower(battery <= this.device.getCapabilityCode() || battery == 102);
        BaseDevice.deviceManager.sendBattery(this.device.battery);
    }
}
