// Stand-in for com.evmero.protocol.model.datas.TextAlarmData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class TextAlarmData {
    public TextAlarmData(com.evmero.protocol.model.enums.EMultiAlarmOprate p0, Object p1) {
    }
}
