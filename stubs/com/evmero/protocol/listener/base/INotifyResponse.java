// Stand-in for com.evmero.protocol.listener.base.INotifyResponse of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.base;

public interface INotifyResponse {
    void notifyState(int state);
}
