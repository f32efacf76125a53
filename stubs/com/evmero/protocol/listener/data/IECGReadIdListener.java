// Stand-in for com.evmero.protocol.listener.data.IECGReadIdListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface IECGReadIdListener extends com.evmero.protocol.listener.base.IListener {
    void readIdFinish(int[] iArr);
}
