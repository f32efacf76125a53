// Stand-in for com.evmero.protocol.listener.base.IConnectResponse of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.base;

public interface IConnectResponse {
    void connectState(int status, com.inuker.bluetooth.library.model.BleGattProfile profile, boolean hasService);
}
