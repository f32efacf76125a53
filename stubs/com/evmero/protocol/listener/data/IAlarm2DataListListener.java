// Stand-in for com.evmero.protocol.listener.data.IAlarm2DataListListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IAlarm2DataListListener {
    void onAlarmDataChangeListListener(com.evmero.protocol.model.datas.AlarmData2 p0);
}
