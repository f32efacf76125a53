/*
 * Receives the headset (HFP) profile proxy that BluetoothConnector requests after bonding, stores
 * it on that connector and asks it to connect the connector's current device through the hidden
 * connect(BluetoothDevice) method. Only failures are logged: a missing proxy or device, or a
 * reflection error. The boolean the call returns is not checked. When the profile service goes
 * away, the stored proxy is cleared again.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

import androidx.datastore.core.okio.BluetoothSdkLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class HfpServiceListener implements BluetoothProfile.ServiceListener {
    public final BluetoothConnector connector;

    public HfpServiceListener(BluetoothConnector bluetoothConnector) {
        this.connector = bluetoothConnector;
    }

    @Override // android.bluetooth.BluetoothProfile.ServiceListener
    public final void onServiceConnected(int i, BluetoothProfile bluetoothProfile) {
        StringBuilder sb;
        BluetoothSdkLog.info("HFP service connect successfully");
        BluetoothHeadset bluetoothHeadset = (BluetoothHeadset) bluetoothProfile;
        BluetoothConnector bluetoothConnector = this.connector;
        // The proxy is stored before the null check, so a null proxy also replaces any earlier
        // one.
        bluetoothConnector.headsetProfile = bluetoothHeadset;
        // The device is read when the proxy arrives, not when it was requested, so it is whatever
        // device the connector holds at that moment.
        BluetoothDevice bluetoothDevice = bluetoothConnector.device;
        if (bluetoothHeadset == null || bluetoothDevice == null) {
            StringBuilder m = new StringBuilder("connectHfp error: hfp == null? :");
            m.append(bluetoothHeadset == null);
            BluetoothSdkLog.debug(m.toString());
            sb = new StringBuilder();
            sb.append("connectHfp error: device == null? :");
            sb.append(bluetoothDevice == null);
        } else {
            try {
                // connect(BluetoothDevice) is not public API, so it is called through reflection
                Method declaredMethod = BluetoothHeadset.class.getDeclaredMethod("connect", BluetoothDevice.class);
                declaredMethod.setAccessible(true);
                ((Boolean) declaredMethod.invoke(bluetoothHeadset, bluetoothDevice)).booleanValue();
                // Success returns here, so the shared log call at the end runs only for the two
                // error paths.
                return;
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
                sb = new StringBuilder();
                sb.append("connect headset exception:");
                sb.append(e);
            }
        }
        BluetoothSdkLog.debug(sb.toString());
    }

    @Override // android.bluetooth.BluetoothProfile.ServiceListener
    public final void onServiceDisconnected(int i) {
        BluetoothSdkLog.info("HFP service connect failed");
        // Clearing the field keeps the connector from holding a proxy whose service is gone.
        this.connector.headsetProfile = null;
    }
}
