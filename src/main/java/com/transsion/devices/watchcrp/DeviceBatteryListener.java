/*
 * Turns battery readings from the watch into the shared DeviceBatteryEntity of a
 * CrpWatchConnection and forwards it to the device manager. It then cancels the connection's
 * pending battery job.
 */
package com.transsion.devices.watchcrp;

import com.caltenex.ble.conn.listener.CRPDeviceBatteryListener;
import com.transsion.common.utils.LogUtil;
import com.transsion.spi.devicemanager.IDeviceManagerSpi;
import com.transsion.spi.devicemanager.bean.DeviceBatteryEntity;

import kotlinx.coroutines.Job;

public final class DeviceBatteryListener implements CRPDeviceBatteryListener {
    public final CrpWatchConnection connection;

    public DeviceBatteryListener(CrpWatchConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void onDeviceBattery(int battery) {
        LogUtil.INSTANCE.logDebug(connection.logTag + ",onDeviceBattery:" + battery);
        DeviceBatteryEntity batteryEntity = connection.batteryEntity;
        batteryEntity.setBattery(battery);
        // Values above 100 mean charging. For example, 25 gives not charging and low power, 101
        // gives charging and not low, and 102 gives charging and low through the explicit check.
        batteryEntity.setCharging(battery > 100);
        batteryEntity.setLowPower(battery <= 30 || battery == 102);
        IDeviceManagerSpi deviceManager = connection.getDeviceManager();
        if (deviceManager != null) {
            // The same entity object is updated in place and resent on every reading.
            deviceManager.sendBattery(batteryEntity);
        }
        Job job = connection.batteryJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final void onSubscribe(boolean isEnabled) {
        LogUtil.INSTANCE.logDebug(connection.logTag + ",onSubscribe:" + isEnabled);
    }
}
