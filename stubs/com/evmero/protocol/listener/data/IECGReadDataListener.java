// Stand-in for com.evmero.protocol.listener.data.IECGReadDataListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IECGReadDataListener {
    void readDataFinish(java.util.Collections p0);
    void readDiagnosisDataFinish(java.util.Collections p0);
}
