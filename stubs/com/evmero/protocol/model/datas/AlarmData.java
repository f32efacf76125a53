// Stand-in for com.evmero.protocol.model.datas.AlarmData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class AlarmData {
    private java.util.List<com.evmero.protocol.model.settings.AlarmSetting> alarmSettingList;
    private com.evmero.protocol.model.enums.EAalarmStatus status;

    public AlarmData() {
    }

    public java.util.List<com.evmero.protocol.model.settings.AlarmSetting> getAlarmSettingList() {
        return alarmSettingList;
    }

    public void setAlarmSettingList(java.util.List<com.evmero.protocol.model.settings.AlarmSetting> alarmSettingList) {
        this.alarmSettingList = alarmSettingList;
    }

    public com.evmero.protocol.model.enums.EAalarmStatus getStatus() {
        return status;
    }

    public void setStatus(com.evmero.protocol.model.enums.EAalarmStatus status) {
        this.status = status;
    }
}
