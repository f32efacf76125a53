package device;

/**
 * Stand-in for the UTE watch SDK's device (the vendor SDK, a device: not rebuilt): the commands and
 * listener setters the app calls on a UTE watch. The SDK's own listener types are not known, so the
 * setters take any listener.
 */
public interface UteDevice {
    void setStepListener(Object listener);
    void setSleepListener(Object listener);
    void setHeartRateListener(Object listener);
    void setBloodOxygenListener(Object listener);
    void setSportListener(Object listener);
    void setBatteryListener(Object listener);
    void setDeviceInfoListener(Object listener);
    void setBloodPressureListener(Object listener);
    void setFindPhoneListener(Object listener);
    void setMusicControlListener(Object listener);
    void setCameraControlListener(Object listener);
    void setBleDataListener(app.ble.callback.WatchFaceListener listener);
    void setConnectionCallback(app.ble.callback.FirmwareVersionListener callback);

    void syncTime();
    void requestBattery();
    void requestDeviceInfo();
    void requestBluetoothReset();
    void clearSleepData();
    void clearTextMessage();
    void sendTextMessage(String message);
    void clearPushMessage();
    void sendPushMessage(String message);
    void clearCallReminder();
    void setCallReminder(String message);
    void clearRemarks();
    void setRemarks(String remarks);
    void clearDeviceName();
    void setDeviceName(String name);
    void setUserInfo(utedata.UserInfo info);
    void setTimeFormat(utedata.TimeFormatInfo info);
    void setDoNotDisturb(utedata.DoNotDisturbInfo info);
    void setSedentaryReminder(utedata.SedentaryReminderInfo info);
    void setDrinkWaterReminder(utedata.DrinkWaterRemindInfo info);
    void setWeatherForecast(utedata.WeatherInfo info);
    void setLanguage(int language);
    void setHeartRateMonitor(boolean enabled);
    void setBloodOxygenMeasure(boolean start);
    void setDialStyle(int style);
    void setClockStyle(int type, int value);
    void findDevice();
    void endCall();
    void switchCameraView(boolean open);
    void sendNotification(String message);
    void sendMessage(int type, String message);
    void setSmsNumber(String number, String message);
    void sendSelectedList(java.util.ArrayList<utedata.ContactEntry> contacts);
    boolean sendFileData(String path);
    void triggerSync();
    void abortDialSync();
}
