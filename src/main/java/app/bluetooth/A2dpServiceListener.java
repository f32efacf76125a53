/*
 * Receives the A2DP profile proxy that BluetoothConnector requests after bonding, stores it on
 * that connector and asks it to connect the connector's current device through the hidden
 * connect(BluetoothDevice) method. Only failures are logged: a missing proxy or device, or a
 * reflection error. The boolean the call returns is not checked. When the profile service goes
 * away, the stored proxy is cleared again.
 */
package app.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import androidx.datastore.core.okio.BluetoothSdkLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class A2dpServiceListener implements BluetoothProfile.ServiceListener {
    public final BluetoothConnector connector;

    public A2dpServiceListener(BluetoothConnector bluetoothConnector) {
        this.connector = bluetoothConnector;
    }

    @Override // android.bluetooth.BluetoothProfile.ServiceListener
    public final void onServiceConnected(int i, BluetoothProfile bluetoothProfile) {
        StringBuilder sb;
        BluetoothSdkLog.info("A2DP service connect successfully");
        BluetoothA2dp bluetoothA2dp = (BluetoothA2dp) bluetoothProfile;
        BluetoothConnector bluetoothConnector = this.connector;
        // The proxy is stored before the null check, so a null proxy also replaces any earlier
        // one.
        bluetoothConnector.a2dpProfile = bluetoothA2dp;
        // The device is read when the proxy arrives, not when it was requested, so it is whatever
        // device the connector holds at that moment.
        BluetoothDevice bluetoothDevice = bluetoothConnector.device;
        if (bluetoothA2dp == null || bluetoothDevice == null) {
            StringBuilder m = new StringBuilder("connectA2dp error: hfp == null? :");
            m.append(bluetoothA2dp == null);
            BluetoothSdkLog.debug(m.toString());
            sb = new StringBuilder();
            sb.append("connectA2dp error: device == null? :");
            sb.append(bluetoothDevice == null);
        } else {
            try {
                // connect(BluetoothDevice) is not public API, so it is called through reflection
                Method declaredMethod = BluetoothA2dp.class.getDeclaredMethod("connect", BluetoothDevice.class);
                declaredMethod.setAccessible(true);
                ((Boolean) declaredMethod.invoke(bluetoothA2dp, bluetoothDevice)).booleanValue();
                // Success returns here, so the shared log call at the end runs only for the two
                // error paths.
                return;
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
                sb = new StringBuilder();
                sb.append("connect a2dp exception:");
                sb.append(e);
            }
        }
        BluetoothSdkLog.debug(sb.toString());
    }

    @Override // android.bluetooth.BluetoothProfile.ServiceListener
    public final void onServiceDisconnected(int i) {
        BluetoothSdkLog.info("A2DP service connect failed");
        // Clearing the field keeps the connector from holding a proxy whose service is gone.
        this.connector.a2dpProfile = null;
    }
}
