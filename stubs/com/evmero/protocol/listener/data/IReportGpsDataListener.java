// Stand-in for com.evmero.protocol.listener.data.IReportGpsDataListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IReportGpsDataListener extends com.evmero.protocol.listener.base.IListener {
    void onReportGpsLatLongDataChange(com.evmero.protocol.model.datas.ReportGpsLatLongData data);
}
