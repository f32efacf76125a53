/*
 * Holds the latest device settings reported over BLE in one shared instance and fires a single
 * connected notification once enough of them are known. Each synchronized setter logs the value,
 * stores it and calls notifyIfConnected. That method checks the required fields and, the first
 * time all are non-null, sets ready and calls the listener held by ConnectionStateNotifier. A
 * field left null means that value has not arrived yet. sendData hands raw bytes to the shared
 * BleCommandQueue.
 */
package app.device2;

import com.caltenex.ble.conn.bean.CRPDrinkWaterPeriodInfo;
import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo;
import com.caltenex.ble.conn.bean.CRPSedentaryReminderPeriodInfo;
import com.caltenex.ble.conn.listener.CRPBleConnectionStateListener;
import com.caltenex.ble.util.BleLog;

import ble.BleCommandQueue;

import ble.connection.ConnectionStateNotifier;

public final class DeviceStateCache {

    /**
     * Turns true on the first complete set of values, and nothing in this class sets it back to
     * false, so later updates never notify again.
     */
    public boolean ready = false;

    public Boolean wristRaiseState = null;
    public Boolean quickViewState = null;
    public Boolean sedentaryReminderState = null;
    public CRPPeriodTimeInfo periodTimeInfo = null;
    public CRPPeriodTimeInfo secondaryPeriodTimeInfo = null;
    public CRPDrinkWaterPeriodInfo drinkWaterPeriodInfo = null;
    public CRPSedentaryReminderPeriodInfo sedentaryReminderPeriodInfo = null;
    public Integer heartRateMeasureInterval = null;
    public Integer sleepGoal = null;
    public String deviceAddress = null;
    public String firmwareVersion = null;
    public Integer unitSystem = null;

    public static final class InstanceHolder {
        public static final DeviceStateCache instance = new DeviceStateCache();
    }


    public synchronized void setQuickViewState(boolean state) {
        BleLog.d("DeviceStateCacheManager setQuickViewState " + state);
        this.quickViewState = state;
        notifyIfConnected();
    }

    public synchronized void setSedentaryReminderState(boolean state) {
        BleLog.d("DeviceStateCacheManager setSedentaryReminderState " + state);
        this.sedentaryReminderState = state;
        notifyIfConnected();
    }

    public synchronized void setHeartRateMeasureInterval(int interval) {
        BleLog.d("DeviceStateCacheManager setHeartRateMeasureInterval " + interval);
        this.heartRateMeasureInterval = interval;
        notifyIfConnected();
    }

    // Reports the connected state once, after every required value has been received.
    public void notifyIfConnected() {
        if (!ready) {
            // Nine fields are required here; wristRaiseState, sedentaryReminderPeriodInfo and
            // firmwareVersion are not part of the check, so they never hold back the notification.
            boolean allReady = quickViewState != null && periodTimeInfo != null && heartRateMeasureInterval != null && sedentaryReminderState != null && drinkWaterPeriodInfo != null && secondaryPeriodTimeInfo != null && deviceAddress != null && sleepGoal != null && unitSystem != null;
            if (allReady) {
                ready = true;
                CRPBleConnectionStateListener listener = ConnectionStateNotifier.Holder.instance.listener;
                if (listener != null) {
                    listener.onConnectionStateChange(2);
                }
            }
        }
    }

    public static void sendData(byte[] data) {
        BleCommandQueue.getInstance().enqueue(data, 0);
    }
}
