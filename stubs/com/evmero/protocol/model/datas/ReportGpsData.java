// Stand-in for com.evmero.protocol.model.datas.ReportGpsData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class ReportGpsData {
    public ReportGpsData(boolean p0) {
    }
}
