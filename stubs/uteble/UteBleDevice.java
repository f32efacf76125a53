package uteble;

import android.bluetooth.BluetoothDevice;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ble.callback.FirmwareVersionListener;
import app.ble.callback.WatchFaceListener;
import device.UteDevice;
import utedata.ContactEntry;
import utedata.DoNotDisturbInfo;
import utedata.DrinkWaterRemindInfo;
import utedata.SedentaryReminderInfo;
import utedata.TimeFormatInfo;
import utedata.UserInfo;
import utedata.WeatherInfo;

/**
 * Stand-in for the UTE SDK's device object of one watch (a device: not rebuilt). With no watch in
 * range nothing reaches a watch and no watch answers: each command is kept in {@link #sent} as it
 * would go out, a firmware-version query fails, and listeners are kept but never called.
 */
public class UteBleDevice implements UteDevice {
    public final BluetoothDevice bluetoothDevice;
    /** What the app sent, from any thread: each setting object, or the command's name and text. */
    public final List<Object> sent = new CopyOnWriteArrayList<>();
    public final List<Object> listeners = new ArrayList<>();
    public WatchFaceListener watchFaceListener;

    public UteBleDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    private void send(Object command) {
        sent.add(command);
    }

    @Override public void setStepListener(Object l) { listeners.add(l); }
    @Override public void setSleepListener(Object l) { listeners.add(l); }
    @Override public void setHeartRateListener(Object l) { listeners.add(l); }
    @Override public void setBloodOxygenListener(Object l) { listeners.add(l); }
    @Override public void setSportListener(Object l) { listeners.add(l); }
    @Override public void setBatteryListener(Object l) { listeners.add(l); }
    @Override public void setDeviceInfoListener(Object l) { listeners.add(l); }
    @Override public void setBloodPressureListener(Object l) { listeners.add(l); }
    @Override public void setFindPhoneListener(Object l) { listeners.add(l); }
    @Override public void setMusicControlListener(Object l) { listeners.add(l); }
    @Override public void setCameraControlListener(Object l) { listeners.add(l); }
    @Override public void setBleDataListener(WatchFaceListener l) { watchFaceListener = l; }

    /** No watch answers the version query. */
    @Override public void setConnectionCallback(FirmwareVersionListener callback) {
        send("queryFirmwareVersion");
        if (callback != null) {
            callback.onFirmwareVersionError();
        }
    }

    @Override public void syncTime() { send("syncTime"); }
    @Override public void requestBattery() { send("requestBattery"); }
    @Override public void requestDeviceInfo() { send("requestDeviceInfo"); }
    @Override public void requestBluetoothReset() { send("requestBluetoothReset"); }
    @Override public void clearSleepData() { send("clearSleepData"); }
    @Override public void clearTextMessage() { send("clearTextMessage"); }
    @Override public void sendTextMessage(String m) { send("sendTextMessage " + m); }
    @Override public void clearPushMessage() { send("clearPushMessage"); }
    @Override public void sendPushMessage(String m) { send("sendPushMessage " + m); }
    @Override public void clearCallReminder() { send("clearCallReminder"); }
    @Override public void setCallReminder(String m) { send("setCallReminder " + m); }
    @Override public void clearRemarks() { send("clearRemarks"); }
    @Override public void setRemarks(String r) { send("setRemarks " + r); }
    @Override public void clearDeviceName() { send("clearDeviceName"); }
    @Override public void setDeviceName(String n) { send("setDeviceName " + n); }
    @Override public void setUserInfo(UserInfo info) { send(info); }
    @Override public void setTimeFormat(TimeFormatInfo info) { send(info); }
    @Override public void setDoNotDisturb(DoNotDisturbInfo info) { send(info); }
    @Override public void setSedentaryReminder(SedentaryReminderInfo info) { send(info); }
    @Override public void setDrinkWaterReminder(DrinkWaterRemindInfo info) { send(info); }
    @Override public void setWeatherForecast(WeatherInfo info) { send(info); }
    @Override public void setLanguage(int language) { send("setLanguage " + language); }
    @Override public void setHeartRateMonitor(boolean on) { send("setHeartRateMonitor " + on); }
    @Override public void setBloodOxygenMeasure(boolean start) { send("setBloodOxygenMeasure " + start); }
    @Override public void setDialStyle(int style) { send("setDialStyle " + style); }
    @Override public void setClockStyle(int type, int value) { send("setClockStyle " + type + " " + value); }
    @Override public void findDevice() { send("findDevice"); }
    @Override public void endCall() { send("endCall"); }
    @Override public void switchCameraView(boolean open) { send("switchCameraView " + open); }
    @Override public void sendNotification(String m) { send("sendNotification " + m); }
    @Override public void sendMessage(int type, String m) { send("sendMessage " + type + " " + m); }
    @Override public void setSmsNumber(String number, String m) { send("setSmsNumber " + number + " " + m); }
    @Override public void sendSelectedList(ArrayList<ContactEntry> contacts) { send(contacts); }

    /** A file that can't be read is not sent. */
    @Override public boolean sendFileData(String path) {
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        send("sendFileData " + path);
        return true;
    }

    @Override public void triggerSync() { send("triggerSync"); }
    @Override public void abortDialSync() { send("abortDialSync"); }
}
