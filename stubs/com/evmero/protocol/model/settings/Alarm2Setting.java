// Stand-in for com.evmero.protocol.model.settings.Alarm2Setting of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.settings;

public class Alarm2Setting {
    private int scene;
    private int mAFlag;
    private boolean open;
    private int alarmMinute;
    private int repeatIntStatus;
    private int alarmId;
    private String bluetoothAddress;
    private int alarmHour;
    private String unRepeatDate;

    public Alarm2Setting(int p0, int p1, String p2, int p3, com.evmero.protocol.model.datas.TimeData p4, boolean p5) {
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getMAFlag() {
        return mAFlag;
    }

    public void setMAFlag(int mAFlag) {
        this.mAFlag = mAFlag;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getAlarmMinute() {
        return alarmMinute;
    }

    public void setAlarmMinute(int alarmMinute) {
        this.alarmMinute = alarmMinute;
    }

    public int getRepeatIntStatus() {
        return repeatIntStatus;
    }

    public void setRepeatIntStatus(int repeatIntStatus) {
        this.repeatIntStatus = repeatIntStatus;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public int getAlarmHour() {
        return alarmHour;
    }

    public void setAlarmHour(int alarmHour) {
        this.alarmHour = alarmHour;
    }

    public String getUnRepeatDate() {
        return unRepeatDate;
    }

    public void setUnRepeatDate(String unRepeatDate) {
        this.unRepeatDate = unRepeatDate;
    }
}
