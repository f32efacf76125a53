/*
 * Removes the bond of the classic Bluetooth device linked to the current BLE connection. The BLE
 * address from the shared connection manager serves as a preferences key for that device's
 * address, which is then matched against the adapter's bonded devices. The shared BondConnector
 * receives the device and its flags first. Then either the headset is disconnected and a cleanup
 * flag is set, or the connector removes the bond directly.
 */
package app.bond;

import app.settings.ConfigPrefs;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;

import com.caltenex.ble.util.BleLog;

import app.bluetooth.BluetoothAdapterHolder;
import app.headset.HeadsetManager;
import ble.connect.BleConnectionManager;

// 待移除的蓝牙绑定
public final class BondRemover {
    public static void removeBond() {
        BluetoothDevice foundDevice = null;
        BleConnectionManager bleConnectionManager = BleConnectionManager.Holder.INSTANCE;
        String address = bleConnectionManager.address;
        // An empty BLE address yields null and a missing key yields ""; both cases stop at the
        // check below.
        String btAddress = TextUtils.isEmpty(address) ? null : ConfigPrefs.Holder.INSTANCE.preferences.getString(address, "");
        BleLog.d("removeBond btAddress: " + btAddress + ", address: " + address);
        if (TextUtils.isEmpty(btAddress)) {
            return;
        }
        for (BluetoothDevice device : BluetoothAdapterHolder.adapter.getBondedDevices()) {
            if (TextUtils.equals(device.getAddress(), btAddress)) {
                foundDevice = device;
                break;
            }
        }
        if (foundDevice == null) {
            return;
        }
        // The headset path is taken only when the stored address equals the BLE address itself and
        // BLE is connected.
        boolean unbindByHeadset = TextUtils.equals(address, btAddress) &&
                bleConnectionManager.connectionState == BluetoothProfile.STATE_CONNECTED;
        BondConnector connector = BondConnector.Holder.INSTANCE;
        com.caltenex.c0.CommonHelpers.info("removeBond");
        connector.pendingDevice = foundDevice;
        connector.bondRemoved = false;
        connector.removingBond = true;
        if (unbindByHeadset) {
            disconnectHeadset(connector, foundDevice.getAddress());
            bleConnectionManager.cleanupOnBluetoothOff = true;
            return;
        }
        connector.removeBond();
    }

    private static void disconnectHeadset(BondConnector connector, String address) {
        com.caltenex.c0.CommonHelpers.info("disconnectHeadset: " + address);
        boolean success = HeadsetManager.instance.disconnect(address);
        com.caltenex.c0.CommonHelpers.info("disconnectHeadset: " + success);
        // If the headset disconnect reports failure, the connector's own disconnect is used
        // instead.
        if (!success) {
            connector.disconnect();
        }
    }
}
