/*
 * Listens for Bluetooth bond-state broadcasts and sends the device's current state to one of two
 * hooks that subclasses override. Only ACTION_BOND_STATE_CHANGED is handled. The state is read
 * from the device in the extra with getBondState, not from the intent's state extra. BOND_BONDED
 * calls onBondBonded2 and BOND_NONE calls onBondNone2, while any other state, such as bonding,
 * only logs. The base hooks just log, and the WizBluetoothManager given to the constructor is kept
 * for subclasses.
 */
package bluetooth.receiver2;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.bluetooth.wiz.WizBluetoothManager;

public class BondStateReceiver extends BroadcastReceiver {
    public final WizBluetoothManager logger;

    public BondStateReceiver(WizBluetoothManager logger) {
        this.logger = logger;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        WizBluetoothManager.logDebug("bondStateReceiver() onReceive() action = " + action);

        if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            // The device extra is read without a null check, so the broadcast must carry
            // EXTRA_DEVICE.
            BluetoothDevice bluetoothDevice =
                    intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            WizBluetoothManager.logDebug(
                    "bondStateReceiver() device.name = " + bluetoothDevice.getName());
            WizBluetoothManager.logDebug(
                    "bondStateReceiver() device.getAddress = " + bluetoothDevice.getAddress());
            int mBondState = bluetoothDevice.getBondState();
            WizBluetoothManager.logDebug("bondStateReceiver() mBondState = " + mBondState);

            if (mBondState == BluetoothDevice.BOND_BONDED) {
                this.logger.getClass();
                WizBluetoothManager.logDebug("call onBondBonded()");
                this.onBondBonded2();
            } else if (mBondState == BluetoothDevice.BOND_NONE) {
                this.logger.getClass();
                WizBluetoothManager.logDebug("call onBondNone()");
                this.onBondNone2();
            }
        }
    }

    /**
     * Default hook that only logs; DeviceStatusReceiver overrides it to pass the change on.
     */
    public void onBondBonded2() {
        WizBluetoothManager.logDebug("WizBroadcastReceiver.onBondBonded()");
    }

    public void onBondNone2() {
        WizBluetoothManager.logDebug("WizBroadcastReceiver.onBondNone()");
    }
}
