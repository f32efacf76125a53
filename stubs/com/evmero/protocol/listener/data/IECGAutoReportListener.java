// Stand-in for com.evmero.protocol.listener.data.IECGAutoReportListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IECGAutoReportListener extends com.evmero.protocol.listener.base.IListener {
    void onEcgAutoReport(int finish, com.evmero.protocol.model.datas.TimeData time);
}
