/*
 * Passes bond changes to the manager's reconnectState: BOND_BONDED for a bonded device and the
 * literal 0 for the none state.
 */
package bluetooth.receiver2;

import app.bluetooth.wiz.WizBluetoothManager;

public final class DeviceStatusReceiver extends BondStateReceiver {
    public DeviceStatusReceiver(WizBluetoothManager logger) {
        super(logger);
    }

    @Override
    public final void onBondBonded2() {
        WizBluetoothManager.logDebug("WizDeviceStatusBroadcastReceiver.onBondBonded()");
        this.logger.reconnectState.onDeviceStatusChange(android.bluetooth.BluetoothDevice.BOND_BONDED);
    }

    @Override
    public final void onBondNone2() {
        WizBluetoothManager.logDebug("WizDeviceStatusBroadcastReceiver.onBondNone()");
        this.logger.reconnectState.onDeviceStatusChange(0);
    }
}
