/*
 * Handles a connection-state callback by asking the manager for the session's context to
 * disconnect the watch. Status 0 passes a CpuQueryResponse as the disconnect response, and any
 * other status passes a WriteResponseHandler; both are built around the same DeviceSession.
 */
package app.bluetooth.device;

import com.inuker.bluetooth.library.model.BleGattProfile;
import com.evmero.protocol.VPOperateManager;
import com.evmero.protocol.listener.base.IConnectResponse;

public final class ConnectStateHandler implements IConnectResponse {
    public final DeviceSession owner;

    public ConnectStateHandler(DeviceSession owner) {
        this.owner = owner;
    }

    @Override
    public final void connectState(int status, BleGattProfile profile, boolean hasService) {
        DeviceSession session = this.owner;
        if (status == 0) {
            VPOperateManager.getMangerInstance(session.context).disconnectWatch(new CpuQueryResponse(session));
        } else {
            VPOperateManager.getMangerInstance(session.context).disconnectWatch(new WriteResponseHandler(session));
        }
    }
}
