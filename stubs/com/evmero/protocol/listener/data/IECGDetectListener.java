// Stand-in for com.evmero.protocol.listener.data.IECGDetectListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IECGDetectListener extends com.evmero.protocol.listener.base.IListener {
    void onEcgADCChange(int[] p0);
    void onEcgDetectInfoChange(com.evmero.protocol.model.datas.EcgDetectInfo p0);
    void onEcgDetectResultChange(com.evmero.protocol.model.datas.EcgDetectResult p0);
    void onEcgDetectStateChange(com.evmero.protocol.model.datas.EcgDetectState p0);
    /** A measurement's diagnosis (the watches whose ECG type is 6; name chosen here). */
    void onEcgDetectDiagnosisChange(com.evmero.protocol.model.datas.EcgDiagnosis p0);
}
