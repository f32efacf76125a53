/*
 * Watch-event hook that sets HBandOtaManager.mandatoryUpgrade to true when the watch reports a
 * mandatory upgrade or an unfinished resource update. It never clears the flag;
 * ConnectionStateCallback may overwrite it after a connection query.
 */
package app.ota;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;

public final class MandatoryUpgradeWatchCallback extends OnWatchCallback
{
    public final HBandOtaManager otaManager;

    public MandatoryUpgradeWatchCallback(final HBandOtaManager otaManager) {
        this.otaManager = otaManager;
    }

    @Override
    public final void onMandatoryUpgrade(final BluetoothDevice bluetoothDevice) {
        super.onMandatoryUpgrade(bluetoothDevice);
        otaManager.mandatoryUpgrade = true;
    }

    @Override
    public final void onResourceUpdateUnfinished(final BluetoothDevice bluetoothDevice) {
        super.onResourceUpdateUnfinished(bluetoothDevice);
        otaManager.mandatoryUpgrade = true;
    }
}
