// Stand-in for com.evmero.protocol.model.settings.Alarm2Setting of the watch vendor SDK (not available here): a plain model with the fields its callers use.
package com.evmero.protocol.model.settings;

public class Alarm2Setting {
    private int alarmId;
    private int alarmHour;
    private int alarmMinute;
    private int repeatIntStatus;
    private String repeatStatus;
    private String unRepeatDate;
    private int scene;
    private String mAFlag;
    private String bluetoothAddress;
    private String content;

    public Alarm2Setting() {
    }

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public int getAlarmHour() {
        return alarmHour;
    }

    public void setAlarmHour(int alarmHour) {
        this.alarmHour = alarmHour;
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

    public String getRepeatStatus() {
        return repeatStatus;
    }

    /** The repeat days as a binary string, as the handlers write them ("0000101" is 5). */
    public void setRepeatStatus(String repeatStatus) {
        this.repeatStatus = repeatStatus;
        this.repeatIntStatus = Integer.parseInt(repeatStatus, 2);
    }

    public String getUnRepeatDate() {
        return unRepeatDate;
    }

    public void setUnRepeatDate(String unRepeatDate) {
        this.unRepeatDate = unRepeatDate;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public String getMAFlag() {
        return mAFlag;
    }

    public void setMAFlag(String mAFlag) {
        this.mAFlag = mAFlag;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isOpen;

    public Alarm2Setting(int alarmHour, int alarmMinute, String repeatStatus, int scene, String unRepeatDate, boolean isOpen) {
        this.alarmHour = alarmHour;
        this.alarmMinute = alarmMinute;
        setRepeatStatus(repeatStatus);
        this.scene = scene;
        this.unRepeatDate = unRepeatDate;
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        this.isOpen = open;
    }

    @Override
    public String toString() {
        return "Alarm2Setting{" + "alarmId=" + alarmId + ", " + "alarmHour=" + alarmHour + ", " + "alarmMinute=" + alarmMinute + ", " + "repeatIntStatus=" + repeatIntStatus + ", " + "repeatStatus=" + repeatStatus + ", " + "unRepeatDate=" + unRepeatDate + ", " + "scene=" + scene + ", " + "mAFlag=" + mAFlag + ", " + "bluetoothAddress=" + bluetoothAddress + ", " + "content=" + content + "}";
    }
}
