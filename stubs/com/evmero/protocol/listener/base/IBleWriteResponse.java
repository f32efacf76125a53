// Stand-in for com.evmero.protocol.listener.base.IBleWriteResponse of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.base;

public interface IBleWriteResponse {
    void onResponse(int code);
}
