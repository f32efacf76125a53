// Stand-in for com.evmero.protocol.model.datas.TextAlarmData of the watch vendor SDK (not available here); only the members its callers use.
// It keeps the operation and the alarm list its caller passes.
package com.evmero.protocol.model.datas;

public class TextAlarmData {
    private final com.evmero.protocol.model.enums.EMultiAlarmOprate oprate;
    private final java.util.List textAlarm2SettingList;

    public TextAlarmData(com.evmero.protocol.model.enums.EMultiAlarmOprate p0, Object p1) {
        this.oprate = p0;
        this.textAlarm2SettingList = (java.util.List) p1;
    }

    public com.evmero.protocol.model.enums.EMultiAlarmOprate getOprate() {
        return oprate;
    }

    public java.util.List getTextAlarm2SettingList() {
        return textAlarm2SettingList;
    }
}
