// Stand-in for com.evmero.protocol.listener.data.IECGReadDataListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IECGReadDataListener extends com.evmero.protocol.listener.base.IListener {
    void readDataFinish(java.util.List p0);
    void readDiagnosisDataFinish(java.util.List p0);
}
