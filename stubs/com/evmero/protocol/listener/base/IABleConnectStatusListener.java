// Stand-in for com.evmero.protocol.listener.base.IABleConnectStatusListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.base;

public interface IABleConnectStatusListener {
    void onConnectStatusChanged(String mac, int status);
}
