/*
 * Starts and aborts a firmware upgrade over the current BLE connection, which is looked up through
 * the BleConnectionManager singleton on every call. Both the goodix flag fixed at construction and
 * the listener field are passed straight to the connection when start runs. The listener must
 * therefore be set, for example by resetListener, before start, or start passes null.
 */
package app.firmware;

import ble.connect.BleConnectionManager;

import com.caltenex.ble.conn.listener.CRPBleFirmwareUpgradeListener;
import com.caltenex.dfu.DfuUtils;

import callback.FirmwareUpgradeCallbacks;
import operation.FirmwareUpgradeOperation;

public final class FirmwareUpgradeController implements FirmwareUpgradeOperation {
    public boolean goodixMode;
    public CRPBleFirmwareUpgradeListener listener;

    public FirmwareUpgradeController(final boolean goodixMode) {
        this.goodixMode = true;
        this.goodixMode = goodixMode;
    }

    @Override
    public final void resetListener() {
        listener = FirmwareUpgradeCallbacks.DefaultListenerHolder.INSTANCE;
    }

    @Override
    public final void abort() {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().abortFirmwareUpgrade();
    }

    @Override
    public final void start() {
        DfuUtils.logDebug("goodix: " + goodixMode);
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().startFirmwareUpgrade(goodixMode, listener);
    }
}
