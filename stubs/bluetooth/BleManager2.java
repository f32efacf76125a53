package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import j6.BleCallbackHandler;
import m6.ConnectionHelper;

/**
 * Stand-in for the watch push SDK's BLE manager: holds the Bluetooth objects and link settings
 * that the SDK's init sets.
 */
public final class BleManager2 {
    public static final class Holder {
        public static final BleManager2 instance = new BleManager2();
    }

    public Context context;
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    public BleCallbackHandler callbackHandler;
    public ConnectionHelper connectionHelper;
    public int reConnectCount;
    public long reConnectInterval;
    public long connectOverTime;
    public int operateTimeout;
}
