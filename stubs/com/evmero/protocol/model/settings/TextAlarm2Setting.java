// Stand-in for com.evmero.protocol.model.settings.TextAlarm2Setting of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.settings;

public class TextAlarm2Setting {
    private int mAFlag;
    private boolean open;
    private int alarmId;
    private String unRepeatDate;
    private int alarmMinute;
    private String content;
    private String bluetoothAddress;
    private String repeatStatus;
    private int repeatIntStatus;
    private byte alarmHour;

    public TextAlarm2Setting() {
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

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public String getUnRepeatDate() {
        return unRepeatDate;
    }

    public void setUnRepeatDate(String unRepeatDate) {
        this.unRepeatDate = unRepeatDate;
    }

    public int getAlarmMinute() {
        return alarmMinute;
    }

    public void setAlarmMinute(int alarmMinute) {
        this.alarmMinute = alarmMinute;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public String getRepeatStatus() {
        return repeatStatus;
    }

    public void setRepeatStatus(String repeatStatus) {
        this.repeatStatus = repeatStatus;
    }

    public int getRepeatIntStatus() {
        return repeatIntStatus;
    }

    public void setRepeatIntStatus(int repeatIntStatus) {
        this.repeatIntStatus = repeatIntStatus;
    }

    public byte getAlarmHour() {
        return alarmHour;
    }

    public void setAlarmHour(byte alarmHour) {
        this.alarmHour = alarmHour;
    }

    public int clear() {
        return 0;
    }

    public com.evmero.protocol.model.settings.Alarm2Setting get(int p0) {
        return null;
    }

    public int add(com.evmero.protocol.model.settings.TextAlarm2Setting p0) {
        return 0;
    }
}
