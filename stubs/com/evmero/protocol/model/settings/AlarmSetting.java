// Stand-in for com.evmero.protocol.model.settings.AlarmSetting of the watch vendor SDK (not available here): one of
// the three simple alarms, its time in minutes since midnight.
package com.evmero.protocol.model.settings;

public class AlarmSetting {
    private final int alarmTime;
    private final boolean open;

    public AlarmSetting(int alarmTime, boolean open) {
        this.alarmTime = alarmTime;
        this.open = open;
    }

    public int getAlarmTime() {
        return alarmTime;
    }

    public boolean isOpen() {
        return open;
    }
}
