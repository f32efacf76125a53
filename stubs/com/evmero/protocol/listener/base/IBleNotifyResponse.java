// Stand-in for com.evmero.protocol.listener.base.IBleNotifyResponse of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.base;

public abstract class IBleNotifyResponse {
    public void onNotify(java.util.UUID service, java.util.UUID character, byte[] value) {
    }
}
