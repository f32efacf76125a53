// Stand-in for com.evmero.protocol.listener.data.IG15MessageListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IG15MessageListener {
    void onG15MessageSendSuccess();
    void onG15MessageSendFailed();
}
