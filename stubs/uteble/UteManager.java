package uteble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import device.UteDevice;

/**
 * Stand-in for the UTE watch SDK's manager (the vendor SDK, a device: not rebuilt). connect makes
 * the device object of that address and reports "connecting"; with no watch in range the link is
 * never up. disconnect reports "disconnected".
 */
public class UteManager {
    public static UteManager sInstance;

    public final Context context;
    private final UteConnection connection;
    private final UteGattClient gattClient = new UteGattClient();
    private UteBleDevice device;
    /** Address of the watch of the last connect; null before any. */
    public String connectedMac;

    public UteManager(Context context) {
        this.context = context;
        this.connection = new UteConnection(context);
    }

    public static UteManager getInstance() {
        return sInstance;
    }

    public UteConnection connection() {
        return connection;
    }

    public UteConnection getConnection() {
        return connection;
    }

    public UteGattClient getGattClient() {
        return gattClient;
    }

    public UteDevice getDevice() {
        return device;
    }

    /** The Bluetooth name of the device being connected; empty before a connect. */
    public String getDeviceName() {
        String name = null;
        try {
            name = device == null ? null : device.bluetoothDevice.getName();
        } catch (SecurityException e) {
            name = null;
        }
        return name == null ? "" : name;
    }

    public void connect(String mac) {
        BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        connection.device = remote;
        connectedMac = mac;
        device = new UteBleDevice(remote);
        connection.report(1);
    }

    public void disconnect() {
        connection.report(0);
    }
}
