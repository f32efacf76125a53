package com.transsion.dalnolix.qiwo;

import android.text.TextUtils;
import android.util.Log;

import app.ble.connect.AlarmCallbackAdapter;
import app.ble.connect.AlarmResultHandler;
import app.ble.connect.BleConnectionHub;
import app.ble.request.AlarmSetCommand;
import app.ble.request.ControlCommand;
import app.ble.request.GetAlarmsRequest;
import app.ble.request.GetBatteryRequest;
import app.ble.request.GetDisplayDurationRequest;
import app.ble.request.GetDrinkWaterReminderRequest;
import app.ble.request.GetElectronicCardValueRequest;
import app.ble.request.GetElectronicCardsRequest;
import app.ble.request.GetFirmwareVersionRequest;
import app.ble.request.QueryDeviceNameTask;
import app.ble.request.SetQuickReplyRequest;
import app.ble.request.UrgentPingRequest;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Alarm;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CRUD;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Control;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimePoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeekDay;
import com.transsion.dalnolix.qiwo.bean.ConnectDevice;
import com.transsion.dalnolix.qiwo.bean.FirmwareVersionDate;
import com.transsion.dalnolix.qiwo.bean.MyAlarm;
import com.transsion.dalnolix.qiwo.bean.MyDrinkWaterReminder;
import com.transsion.dalnolix.qiwo.http.FirmwareVersionUtils;
import com.transsion.dalnolix.qiwo.http.SM;
import com.transsion.dalnolix.qiwo.http.StreamUtils;
import com.transsion.dalnolix.qiwo.http.VersionBean;

import device.callback.AlarmListCallback;
import device.callback.DrinkWaterReminderCallback;
import device.callback.IntCallback;
import device.callback.SimpleSuccessCallback;
import device.callback.StringCallback;
import device.callback.ValueCallback;
import device.model.DrinkWaterReminder;
import device.model.ElectronicCard;
import device.model.QuickReply;
import io.reactivex.CompletableEmitter;
import io.reactivex.SingleEmitter;
import io.reactivex.internal.operators.single.SingleCreate;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Static subscribe functions that adapt callback-based BLE requests and one HTTP download to
 * RxJava emitters. Most device-side failures become a default value or a plain completion rather
 * than an error, so callers usually cannot tell a failed request from an empty result.
 */
public class DeviceSDKProxy {

    /**
     * Downloads the whole response body into memory and emits it wrapped in a ByteBuffer that
     * shares the byte array. Both connect and read time out after 60000 ms (60 s).
     */
    private static void downloadFileSubscribe(String url, SingleEmitter emitter) throws Exception {
        try {
            Log.e("DeviceSDKProxy", "\u3010UploadFileUtils\u3011 downloadFile : url = " + url);
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url)
                    .openConnection());
            try {
                Log.e("DeviceSDKProxy", "\u3010UploadFileUtils\u3011 downloadFile : connect -> begin");
                Log.e("DeviceSDKProxy",
                        "\u3010UploadFileUtils\u3011 \u83b7\u53d6\u8bf7\u6c42\u5934 :\n"
                        + getReqeustHeader(connection));
                connection.setConnectTimeout(60000);
                connection.setReadTimeout(60000);
                connection.connect();
                Log.e("DeviceSDKProxy", "\u3010UploadFileUtils\u3011 downloadFile : connect -> end");
                int responseCode = connection.getResponseCode();
                Log.e("DeviceSDKProxy", "\u3010UploadFileUtils\u3011 responseCode :" + responseCode);
                Log.e("DeviceSDKProxy",
                        "\u3010UploadFileUtils\u3011 \u83b7\u5f97\u54cd\u5e94\u5934 :\n"
                        + getResponseHeader(connection));
                // Only exactly 200 counts as success; any other code, including other 2xx codes,
                // becomes an error through the outer catch.
                if (200 != responseCode) {
                    throw new IllegalStateException("responseCode = " + responseCode);
                }
                // Read failures are reported here. The finally block still disconnects in every
                // case, whether the read succeeds or fails.
                try (InputStream inputStream = connection.getInputStream()) {
                    Log.e("DeviceSDKProxy", "\u3010UploadFileUtils\u3011 downloadFile : readStream -> begin");
                    byte[] bytes = StreamUtils.copyToByteArray(inputStream);
                    Log.e("DeviceSDKProxy",
                            "\u3010UploadFileUtils\u3011 downloadFile : readStream -> end : " + bytes.length);
                    emitter.onSuccess(ByteBuffer.wrap(bytes));
                } catch (Exception e) {
                    Log.e("DeviceSDKProxy", "\u3010UploadFileUtils\u3011 downloadFile catch error", e);
                    emitter.onError(e);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.e("DeviceSDKProxy", "\u3010UploadFileUtils\u3011 downloadFile catch error", e);
            emitter.onError(e);
        }
    }

    /**
     * Week indices map 0 to Monday through 6 to Sunday. This is the same mapping
     * getAlarmsSubscribe produces, so alarms read from the device can be written back unchanged.
     */
    private static void editAlarmSubscribe(MyAlarm alarm, CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            Alarm deviceAlarm = new Alarm();
            deviceAlarm.setId(alarm.id);
            deviceAlarm.setOn(alarm.on);
            deviceAlarm.setContent(alarm.content);
            deviceAlarm.setTimePoint(new TimePoint(alarm.hour, alarm.minute));
            deviceAlarm.setSnooze(alarm.snooze);
            deviceAlarm.setMonday(alarm.week.contains(0));
            deviceAlarm.setTuesday(alarm.week.contains(1));
            deviceAlarm.setWednesday(alarm.week.contains(2));
            deviceAlarm.setThursday(alarm.week.contains(3));
            deviceAlarm.setFriday(alarm.week.contains(4));
            deviceAlarm.setSaturday(alarm.week.contains(5));
            deviceAlarm.setSunday(alarm.week.contains(6));
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                // A device-side failure still completes normally and is only logged. onError is
                // reached only when the Bluetooth check or the dispatch throws.
                @Override
                public void onFail(int errcode) {
                    Log.e("DeviceSDKProxy", "editAlarm --- onFail " + errcode);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleConnectionHub.execute(new AlarmSetCommand(callback, CRUD.Update, deviceAlarm));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    private static void editQuickReplySubscribe(QuickReply quickReply, CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errcode) {
                    Log.e("DeviceSDKProxy", "editQuickReply --- onFail " + errcode);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleConnectionHub.execute(new SetQuickReplyRequest(callback, quickReply));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * Sends an UrgentPingRequest. Its result, success or failure, only completes the emitter.
     */
    private static void endBindSubscribe(CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errcode) {
                    Log.e("DeviceSDKProxy", "endBind --- onFail " + errcode);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleConnectionHub.execute(new UrgentPingRequest(callback));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    private static void findDeviceSubscribe(CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errcode) {
                    Log.e("DeviceSDKProxy", "findDevice --- onFail " + errcode);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    Log.e("DeviceSDKProxy", "findDevice-------onSuccess");
                    emitter.onComplete();
                }
            };
            BleConnectionHub.execute(new ControlCommand(callback, Control.FindDevice));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    private static void getAlarmsSubscribe(SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            // A failure here yields an empty list, which looks the same as a device with no
            // alarms.
            AlarmListCallback callback = new AlarmListCallback() {
                @Override
                public void onFail(int errcode) {
                    Log.e("DeviceSDKProxy", "getAlarms --- onFail " + errcode);
                    emitter.onSuccess(new ArrayList<>());
                }

                @Override
                public void onSuccess(List<Alarm> list) {
                    try {
                        List<MyAlarm> myAlarms = new ArrayList<>();
                        // A null list from the device is also treated as no alarms.
                        if (list != null) {
                            for (Alarm alarm : list) {
                                MyAlarm myAlarm = new MyAlarm();
                                myAlarm.id = alarm.getId();
                                myAlarm.on = alarm.isOn();
                                myAlarm.content = alarm.getContent();
                                TimePoint firstTimePoint = alarm.getFirstTimePoint();
                                // Without a first time point, hour and minute keep whatever
                                // defaults MyAlarm gives them.
                                if (firstTimePoint != null) {
                                    myAlarm.hour = firstTimePoint.getHour();
                                    myAlarm.minute = firstTimePoint.getMinute();
                                }
                                myAlarm.snooze = alarm.getSnooze();
                                if (alarm.hasMonday()) {
                                    myAlarm.week.add(0);
                                }
                                if (alarm.hasTuesday()) {
                                    myAlarm.week.add(1);
                                }
                                if (alarm.hasWednesday()) {
                                    myAlarm.week.add(2);
                                }
                                if (alarm.hasThursday()) {
                                    myAlarm.week.add(3);
                                }
                                if (alarm.hasFriday()) {
                                    myAlarm.week.add(4);
                                }
                                if (alarm.hasSaturday()) {
                                    myAlarm.week.add(5);
                                }
                                if (alarm.hasSunday()) {
                                    myAlarm.week.add(6);
                                }
                                myAlarms.add(myAlarm);
                            }
                        }
                        emitter.onSuccess(myAlarms);
                    } catch (Exception e1) {
                        emitter.onError(e1);
                    }
                }
            };
            // The alarm callback is wrapped twice before the request receives it. The request only
            // sees the handler.
            AlarmCallbackAdapter adapter = new AlarmCallbackAdapter(callback);
            AlarmResultHandler handler = new AlarmResultHandler(adapter);
            BleConnectionHub.execute(new GetAlarmsRequest(handler));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    private static void getAllElectronicCardSubscribe(SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            // A failure yields an empty list, so "no cards" and "read failed" look the same.
            ValueCallback<List<ElectronicCard>> callback = new ValueCallback<List<ElectronicCard>>() {
                @Override
                public void onSuccess(List<ElectronicCard> list) {
                    emitter.onSuccess(list);
                }

                @Override
                public void onFail(int errcode) {
                    Log.e("DeviceSDKProxy", "getAllElectronicCard --- onFail " + errcode);
                    emitter.onSuccess(new ArrayList<>());
                }
            };
            BleConnectionHub.execute(new GetElectronicCardsRequest(callback));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    private static void getBatterySubscribe(SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            IntCallback callback = new IntCallback() {
                @Override
                public void onFail(int errcode) {
                    Log.e("DeviceSDKProxy", "getBattery --- onFail " + errcode);
                    emitter.onSuccess(errcode);
                }

                @Override
                public void onSuccess(int battery) {
                    emitter.onSuccess(battery);
                }
            };
            BleConnectionHub.execute(new GetBatteryRequest(callback));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * There is no Bluetooth check or try here. A failure emits "", which lets the blocking caller
     * in getConnectDeviceSubscribe continue instead of throwing.
     */
    private static void getConnectDeviceTypeSubscribe(SingleEmitter emitter) throws Exception {
        StringCallback callback = new StringCallback() {
            @Override
            public void onFail(int errcode) {
                Log.e("DeviceSDKProxy", "getDeviceType --- onFail " + errcode);
                emitter.onSuccess("");
            }

            @Override
            public void onSuccess(String result) {
                emitter.onSuccess(result);
            }
        };
        BleConnectionHub.execute(new QueryDeviceNameTask(callback));
    }

    /**
     * Same contract as the device-type query: a failure emits "" rather than an error.
     */
    private static void getConnectFirmwareVersionSubscribe(SingleEmitter emitter) throws Exception {
        StringCallback callback = new StringCallback() {
            @Override
            public void onFail(int errcode) {
                Log.e("DeviceSDKProxy", "getFirmwareVersion --- onFail " + errcode);
                emitter.onSuccess("");
            }

            @Override
            public void onSuccess(String result) {
                emitter.onSuccess(result);
            }
        };
        BleConnectionHub.execute(new GetFirmwareVersionRequest(callback));
    }

    private static void getConnectDeviceSubscribe(SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            Device device = BleConnectionHub.getConnectedDevice();
            if (device == null) {
                Log.e("getConnectDevice", "\u7a7a\u8bbe\u5907");
                emitter.onSuccess(new ConnectDevice(null, "", "", "", "", 0L));
                return;
            }
            // Both queries block this thread in sequence until their callbacks fire. blockingGet
            // has no time limit of its own, so the wait is bounded only by a timeout the caller
            // applies, as getFirmwareVersionDateSubscribe does with 60 seconds.
            String deviceType = new SingleCreate<String>(DeviceSDKProxy::getConnectDeviceTypeSubscribe).blockingGet();
            String firmwareVersion =
                    new SingleCreate<String>(DeviceSDKProxy::getConnectFirmwareVersionSubscribe).blockingGet();
            // A device counts as connected only if both strings are non-empty, a V part can be
            // extracted from the firmware string, and the firmware string differs from the type
            // string. The type and firmware sub-queries emit "" on failure, which fails this
            // check.
            if (!TextUtils.isEmpty(firmwareVersion) && !TextUtils.isEmpty(deviceType)
                    && !TextUtils.isEmpty(FirmwareVersionUtils.extractV(firmwareVersion))
                    && !firmwareVersion.equals(deviceType)) {
                emitter.onSuccess(new ConnectDevice(device, device.getMac(), deviceType, device.getName(),
                        firmwareVersion, System.currentTimeMillis()));
                return;
            }
            // This path, the null-device path and the catch all emit the same placeholder: a null
            // device, empty strings and time 0. This method therefore never signals an error, and
            // consumers must check the fields instead.
            emitter.onSuccess(new ConnectDevice(null, "", "", "", "", 0L));
        } catch (Exception e) {
            correctConnectState(e);
            Log.e("getConnectDevice", e.toString());
            emitter.onSuccess(new ConnectDevice(null, "", "", "", "", 0L));
        }
    }

    // Result is intentionally ignored.
    private static void onConnectDeviceNew(ConnectDevice device) throws Exception {}

    /**
     * Stores the device name under "DEVICE_TYPE" in preferences. Every outcome, including a thrown
     * exception, only completes the emitter, so this step never breaks a chain.
     */
    private static void getDeviceTypeSubscribe(CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            StringCallback callback = new StringCallback() {
                @Override
                public void onFail(int errcode) {
                    Log.e("DeviceSDKProxy", "getDeviceType --- onFail " + errcode);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess(String result) {
                    // Only a successful query overwrites the stored value, so a failure keeps the
                    // previous one.
                    SM.spSaveString(ApplicationHolder.sApplication, "DEVICE_TYPE", result);
                    emitter.onComplete();
                }
            };
            BleConnectionHub.execute(new QueryDeviceNameTask(callback));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onComplete();
        }
    }

    /**
     * A failure reports 0 as the duration.
     */
    private static void getDisplayDurationSubscribe(SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            IntCallback callback = new IntCallback() {
                @Override
                public void onFail(int errcode) {
                    Log.e("DeviceSDKProxy", "getDisplayDuration --- onFail " + errcode);
                    emitter.onSuccess(0);
                }

                @Override
                public void onSuccess(int duration) {
                    emitter.onSuccess(duration);
                }
            };
            BleConnectionHub.execute(new GetDisplayDurationRequest(callback));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * A failure or a null result yields a default MyDrinkWaterReminder.
     */
    private static void getDrinkWaterReminderSubscribe(SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            DrinkWaterReminderCallback callback = new DrinkWaterReminderCallback() {
                @Override
                public void onFail(int errcode) {
                    Log.e("DeviceSDKProxy", "getDrinkWaterReminder --- onFail" + errcode);
                    emitter.onSuccess(new MyDrinkWaterReminder());
                }

                @Override
                public void onSuccess(DrinkWaterReminder result) {
                    try {
                        MyDrinkWaterReminder reminder = new MyDrinkWaterReminder();
                        if (result != null) {
                            reminder.on = result.enabled;
                            TimePoint startTime = result.startTime;
                            // When start or end time is missing, those fields keep their defaults.
                            if (startTime != null) {
                                reminder.startHour = startTime.getHour();
                                reminder.startMinute = result.startTime.getMinute();
                            }
                            TimePoint endTime = result.endTime;
                            if (endTime != null) {
                                reminder.endHour = endTime.getHour();
                                reminder.endMinute = result.endTime.getMinute();
                            }
                            reminder.interval = result.interval;
                            reminder.duration = result.duration;
                            // weekDays is a bit mask; each WeekDay value is tested against it.
                            // Days are added as 0 for Monday through 6 for Sunday, matching the
                            // alarm mapping.
                            if ((result.weekDays & WeekDay.Monday.getValue()) > 0) {
                                reminder.week.add(0);
                            }
                            if ((result.weekDays & WeekDay.Tuesday.getValue()) > 0) {
                                reminder.week.add(1);
                            }
                            if ((result.weekDays & WeekDay.Wednesday.getValue()) > 0) {
                                reminder.week.add(2);
                            }
                            if ((result.weekDays & WeekDay.Thursday.getValue()) > 0) {
                                reminder.week.add(3);
                            }
                            if ((result.weekDays & WeekDay.Friday.getValue()) > 0) {
                                reminder.week.add(4);
                            }
                            if ((result.weekDays & WeekDay.Saturday.getValue()) > 0) {
                                reminder.week.add(5);
                            }
                            if ((result.weekDays & WeekDay.Sunday.getValue()) > 0) {
                                reminder.week.add(6);
                            }
                        }
                        emitter.onSuccess(reminder);
                    } catch (Exception e1) {
                        emitter.onError(e1);
                    }
                }
            };
            BleConnectionHub.execute(new GetDrinkWaterReminderRequest(callback));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * index is passed through unchecked to the request. A failure emits "" rather than an error.
     */
    private static void getElectronicCardValueSubscribe(int index, SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            ValueCallback<String> callback = new ValueCallback<String>() {
                @Override
                public void onSuccess(String value) {
                    emitter.onSuccess(value);
                }

                @Override
                public void onFail(int errcode) {
                    Log.e("DeviceSDKProxy", "getElectronicCardValue --- onFail " + errcode);
                    emitter.onSuccess("");
                }
            };
            BleConnectionHub.execute(new GetElectronicCardValueRequest(index, callback));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    private static void getFirmwareVersionDateSubscribe(SingleEmitter emitter) throws Exception {
        ConnectDevice connectDevice;
        VersionBean versionBean;
        try {
            // Any failure or a timeout after 60 seconds ends in an empty FirmwareVersionDate, not
            // an error, so downstream always receives a value.
            connectDevice = getConnectDevice()
                    .timeout(60L, TimeUnit.SECONDS)
                    .blockingGet();
            versionBean = getVersionUpdate(connectDevice).blockingGet();
        } catch (Exception e) {
            emitter.onSuccess(new FirmwareVersionDate());
            return;
        }

        // The placeholder from getConnectDeviceSubscribe carries an empty firmwareVersion, so this
        // check is what recognises "no connected device".
        if (connectDevice == null ||
                versionBean == null ||
                connectDevice.firmwareVersion.equals("")) {
            emitter.onSuccess(new FirmwareVersionDate());
            return;
        }

        FirmwareVersionDate firmwareVersionDate;
        try {
            firmwareVersionDate = new FirmwareVersionDate();

            // The version string is the V part, a literal "B", then the B part. For example, parts
            // "1.2" and "5" give "1.2B5". The new version below uses the same layout from the
            // server's version and build.
            firmwareVersionDate.setOld_version(
                    FirmwareVersionUtils.extractV(connectDevice.firmwareVersion)
                            + "B" + FirmwareVersionUtils.extractB(connectDevice.firmwareVersion)
            );
            // Clear any earlier upgrade info first. Then any response other than code 0 with data
            // leaves no stale info behind.
            DeviceUpgradeManager.setDeviceUpgradeInfo(null);
            if (versionBean.getCode() == 0 && versionBean.getData() != null) {
                DeviceUpgradeManager.setDeviceUpgradeInfo(versionBean.getData());
                // Status 3 means code 0 with data, 2 means code 0 without data, and 1 means any
                // non-zero code.
                firmwareVersionDate.setUpdateStatus(3);
                firmwareVersionDate.setOld_version(
                        FirmwareVersionUtils.extractV(connectDevice.firmwareVersion)
                                + "B" + FirmwareVersionUtils.extractB(connectDevice.firmwareVersion)
                );
                firmwareVersionDate.setNew_verson(versionBean.getData().version
                        + "B"
                        + versionBean.getData().build);
            } else {
                // Reached when the code is non-zero, or code 0 arrives without data.
                firmwareVersionDate.setUpdateStatus(versionBean.getCode() == 0 && versionBean.getData() == null ? 2 : 1);
            }
            emitter.onSuccess(firmwareVersionDate);
            return;
        } catch (Exception e) {
            firmwareVersionDate = new FirmwareVersionDate();
        }
        emitter.onSuccess(firmwareVersionDate);
    }
}
