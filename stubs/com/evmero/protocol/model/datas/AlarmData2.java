// Stand-in for com.evmero.protocol.model.datas.AlarmData2 of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class AlarmData2 {
    public AlarmData2(com.evmero.protocol.model.enums.EMultiAlarmOprate p0, java.util.List p1) {
    }
}
