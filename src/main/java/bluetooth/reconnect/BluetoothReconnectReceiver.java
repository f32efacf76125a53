/*
 * Broadcast receiver that handles screen, Bluetooth adapter and bond changes for a
 * WizBluetoothManager. Screen on and screen off reset the backoff index that nextDelay walks
 * through its delay lists. When the adapter turns on, the receiver cancels the manager's reconnect
 * timer and may post a restart task. When it turns off, the receiver either disconnects and
 * reports status 0 or only cancels the timer, depending on disconnectOnOff. If the managed device
 * loses its bond while no transfer connection is up, it is disconnected too.
 */
package bluetooth.reconnect;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import transfer.TransferHelper;

import app.wiz.WizConnectionManager;

import app.bluetooth.wiz.WizBluetoothManager;

public final class BluetoothReconnectReceiver extends BroadcastReceiver {
    /**
     * This lock is static, so all instances share it; onReceive holds it while the screen events
     * update screenOn and intervalIndex.
     */
    public static final Object LOCK = new Object();
    /**
     * The static block fills this with the four actions that onReceive checks, and every instance
     * shares the one filter.
     */
    public static final IntentFilter FILTER = new IntentFilter();
    public Boolean screenOn = Boolean.TRUE;
    public Boolean bluetoothOn = Boolean.FALSE;
    public Boolean disconnectOnOff = Boolean.TRUE;
    // Reconnect delays in seconds
    public final List<Integer> shortIntervals = Arrays.asList(new Integer[]{Integer.valueOf(5)});
    /**
     * Fifteen entries that back off in groups of three: 5, 10, 30, 60, then 300 seconds. Through
     * nextDelay's clamp the last entry then repeats.
     */
    public final List<Integer> longIntervals = Arrays.asList(new Integer[]{Integer.valueOf(5), Integer.valueOf(5), Integer.valueOf(5), Integer.valueOf(10), Integer.valueOf(10), Integer.valueOf(10), Integer.valueOf(30), Integer.valueOf(30), Integer.valueOf(30), Integer.valueOf(60), Integer.valueOf(60), Integer.valueOf(60), Integer.valueOf(300), Integer.valueOf(300), Integer.valueOf(300)});
    /**
     * Position in whichever list nextDelay is given; screen on and screen off both set it back to
     * 0.
     */
    public int intervalIndex = 0;
    public final WizBluetoothManager manager;

    static {
        FILTER.addAction("android.intent.action.SCREEN_ON");
        FILTER.addAction("android.intent.action.SCREEN_OFF");
        FILTER.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        FILTER.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
    }

    public BluetoothReconnectReceiver(Context context, WizBluetoothManager manager) {
        new Handler();
        this.manager = manager;
        // The constructor replaces the field default with WizBluetoothManager.trueValue.
        this.disconnectOnOff = WizBluetoothManager.Companion.getDEFAULT_FLAG();
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService("bluetooth");
        // Starts true whenever the system BluetoothManager and its adapter exist, without checking
        // whether the adapter is enabled; later adapter broadcasts overwrite it.
        this.bluetoothOn = Boolean.valueOf(bluetoothManager != null && bluetoothManager.getAdapter() != null);
    }

    /** Returns the next delay from the list in milliseconds, staying on the last entry once reached. */
    public final int nextDelay(List<Integer> list) {
        int i = this.intervalIndex;
        // The first call at index 0 on longIntervals returns 5000 ms. Once past the end, the index
        // is pulled back to the last entry: index 15 becomes 14, the call returns 300000 ms and
        // the index goes back to 15, so every later call repeats that delay. With an empty list
        // the index becomes -1 and get throws IndexOutOfBoundsException.
        if (i >= list.size()) {
            this.intervalIndex = list.size() - 1;
        }
        int returnValue = list.get(this.intervalIndex).intValue();
        this.intervalIndex++;
        return returnValue * 1000;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Both screen changes restart the backoff from the first delay.
        synchronized (LOCK) {
            if ("android.intent.action.SCREEN_ON".equals(intent.getAction())) {
                this.screenOn = Boolean.TRUE;
                this.intervalIndex = 0;
            } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                this.screenOn = Boolean.FALSE;
                this.intervalIndex = 0;
            }
        }
        if ("android.intent.action.SCREEN_ON".equals(intent.getAction())) {
        } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
        }
        if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())) {
            // 10 and 12 are the platform's adapter off and on states. A missing extra yields
            // Integer.MIN_VALUE, and it and the transitional states fall through with no change.
            int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            if (intExtra != 10) {
                if (intExtra == 12) {
                    this.bluetoothOn = Boolean.TRUE;
                    WizBluetoothManager.logDebug("ReconnectManager:Bluetooth is ON. restartConnectTask");
                    WizBluetoothManager connectionManager = this.manager;
                    WizBluetoothManager.logDebug("restartReconnectTask() enter.... ");
                    new Handler();
                    WizBluetoothManager.logDebug("TerminateReconnectTask() run().... ");
                    // The pending reconnect timer is cancelled first. A restart task is then
                    // posted after 500 ms, but only if canReconnectBle allows it and
                    // reconnectState is not already connecting.
                    Timer timer = connectionManager.getReconnectTimer();
                    if (timer != null) {
                        timer.cancel();
                    }
                    if (connectionManager.canReconnectBle()) {
                        if (connectionManager.reconnectState.connecting) {
                            WizBluetoothManager.logDebug("restartReconnectTask() isReconnecting = true. return;");
                        } else {
                            connectionManager.getReconnectHandler().postDelayed(connectionManager.new RestartReconnectTask(), 500L);
                        }
                    }
                }
            } else {
                this.bluetoothOn = Boolean.FALSE;
                WizBluetoothManager.logDebug("ReconnectManager:Bluetooth is OFF");
                // With disconnectOnOff set, the device is dropped and reconnectState gets status
                // 0; otherwise only the reconnect timer stops.
                if (this.disconnectOnOff) {
                    this.manager.disconnectDevice();
                    this.manager.reconnectState.onDeviceStatusChange(0);
                } else {
                    WizBluetoothManager connectionManager = this.manager;
                    new Handler();
                    WizBluetoothManager.logDebug("TerminateReconnectTask() run().... ");
                    Timer timer = connectionManager.getReconnectTimer();
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            }
        }
        if ("android.bluetooth.device.action.BOND_STATE_CHANGED".equals(intent.getAction())) {
            WizBluetoothManager.logDebug("new event:BluetoothDevice.ACTION_BOND_STATE_CHANGED");
            BluetoothDevice parcelableExtra = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            int intExtra2 = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
            // Only the managed device is handled; its stored MAC address is compared without
            // regard to case.
            if (this.manager.macAddress.equalsIgnoreCase(parcelableExtra.getAddress())) {
                boolean connected = TransferHelper.INSTANCE.isDeviceConnected();
                WizBluetoothManager.logDebug("BluetoothDevice.EXTRA_BOND_STATE:state=" + intExtra2 + ", bleConnected = " + connected + ",isAppDisconnected=" + this.manager.appDisconnected);
                // 10 is the platform's bond-none state; the device is torn down only when it is
                // unbonded and TransferHelper reports no connection.
                if (intExtra2 == 10 && !connected) {
                    WizBluetoothManager.logDebug("Device unpaired: " + parcelableExtra.getAddress());
                    WizBluetoothManager.logDebug("ReconnectManager:Device unpaired. ");
                    this.manager.disconnectDevice();
                    WizConnectionManager reconnectState = this.manager.reconnectState;
                    // A null reconnectState is only logged here, and no status is reported.
                    if (reconnectState != null) {
                        reconnectState.onDeviceStatusChange(0);
                    } else {
                        WizBluetoothManager.logDebug("ReconnectManager:Device unpaired. deviceStatusListener is null");
                    }
                }
            }
        }
    }
}
