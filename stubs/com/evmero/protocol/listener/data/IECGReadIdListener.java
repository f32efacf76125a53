// Stand-in for com.evmero.protocol.listener.data.IECGReadIdListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface IECGReadIdListener {
    void readIdFinish(int[] iArr);
}
