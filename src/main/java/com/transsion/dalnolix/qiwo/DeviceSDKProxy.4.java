package com.transsion.dalnolix.qiwo;

import android.text.TextUtils;
import android.util.Log;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitchType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPointState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeekDay;
import com.transsion.wearablelinksdk.bean.SleepBean;
import com.transsion.dalnolix.qiwo.bean.DeviceHRV;
import com.transsion.dalnolix.qiwo.bean.DeviceHeartRate;
import com.transsion.dalnolix.qiwo.bean.DeviceSleep;
import com.transsion.dalnolix.qiwo.bean.DeviceSleepPoint;
import com.transsion.dalnolix.qiwo.bean.DeviceSleepWithPoint;
import com.transsion.dalnolix.qiwo.bean.MySedentaryReminder;
import com.transsion.dalnolix.qiwo.bean.WatchSleepList;
import com.transsion.dalnolix.qiwo.http.NetwordUtils;

import app.ble.connect.BleConnectionHub;
import app.ble.connect.ConnectResultRelay;
import app.ble.connect.DailyRangeCallback;
import app.ble.connect.FeatureSwitchTaskBuilder;
import app.ble.connect.PressureCallback;
import app.ble.connect.SleepPointsCallback;
import app.ble.connect.SleepRangeCallback;
import app.ble.connect.SleepRecordCallback;
import app.ble.connect.StepCountCallback;
import app.ble.request.DeviceInfoTask;
import app.ble.request.DeviceInfoTask2;
import app.ble.request.GetFeatureSwitchRequest;
import app.ble.request.GetInfoRequest;
import app.ble.request.GetModeRequest;
import app.ble.request.QueryStringListTask;
import app.ble.request.QueryStringTask;
import app.ble.request.StatisticsRangeRequest;
import app.ble.request.StatusReadTask;
import device.callback.BooleanCallback;
import device.callback.ConfigListCallback;
import device.callback.DeviceListCallback;
import device.callback.HandleListCallback;
import device.callback.IntCallback;
import device.callback.ItemListCallback;
import device.callback.ModelCallback;
import device.callback.ProfileListCallback;
import device.callback.StringCallback;
import device.callback.StringListCallback;
import device.model.Heartrate;
import device.model.Hrv;
import device.model.QuickReply;
import device.model.SedentaryReminder;
import device.model.Sleep;
import device.model.SleepPoint;

import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Each subscribe method checks Bluetooth, sends one request through BleConnectionHub and reports
 * to e. Failures that arrive through onFail are delivered with e.onSuccess and a default value
 * (false, 0, an empty list, an empty reminder or ""), so a receiver cannot tell them from real
 * empty data. Exceptions while sending run correctConnectState and then e.onError, except in
 * subscribeHrvs.
 */
public class DeviceSDKProxy {

    private static void subscribeFlipLightUpEnable(SingleEmitter e) throws Exception {
        try {
            requiredBluetoothEnabled();
            BooleanCallback callback = new BooleanCallback() {
                @Override
                public void onFail(final int code) {
                    Log.e("DeviceSDKProxy", "getFlipLightUpEnable --- onFail " + code);
                    // A failed read reports the raise-hand switch as off.
                    e.onSuccess(false);
                }

                @Override
                public void onSuccess(final boolean t) {
                    e.onSuccess(t);
                }
            };

            // Reads the RaiseHandToActive feature switch.
            BleConnectionHub.execute(
                    new GetFeatureSwitchRequest(
                            new FeatureSwitchTaskBuilder(
                                    callback
                            ), FeatureSwitchType.RaiseHandToActive
                    )
            );
        } catch (Exception e2) {
            correctConnectState(e2);
            e.onError(e2);
        }
    }

    private static void subscribeHeartrateMonitorInterval(SingleEmitter e) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleConnectionHub.execute(
                    new GetModeRequest(
                            new IntCallback() {
                                @Override
                                public void onFail(final int code) {
                                    Log.e("DeviceSDKProxy", "getHeartrateMonitorInterval --- onFail " + code);
                                    // 0 is also what a failed read reports.
                                    e.onSuccess(0);
                                }

                                @Override
                                public void onSuccess(final int t) {
                                    e.onSuccess(t);
                                }
                            }
                    )
            );
        } catch (Exception e2) {
            correctConnectState(e2);
            e.onError(e2);
        }
    }

    private static void subscribeHeartrates(SingleEmitter e) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleConnectionHub.execute(
                    new GetInfoRequest(
                            new StepCountCallback(new ItemListCallback() {
                                @Override
                                public void onFail(final int code) {
                                    Log.e("DeviceSDKProxy", "getHeartrates --- onFail" + code);
                                    e.onSuccess(new ArrayList<DeviceHeartRate>());
                                }

                                @Override
                                public void onSuccess(final List<Heartrate> list) {
                                    try{
                                        List<DeviceHeartRate> arrayList = new ArrayList<>();
                                        if (list != null){
                                            for (final Heartrate heartrate : list) {
                                                final DeviceHeartRate deviceHeartRate = new DeviceHeartRate();
                                                deviceHeartRate.time = heartrate.time;
                                                deviceHeartRate.index = heartrate.index;
                                                deviceHeartRate.bpm = heartrate.bpm;
                                                // Records read from the device always start as not
                                                // uploaded and not synced with Google.
                                                deviceHeartRate.uploaded = false;
                                                deviceHeartRate.has_sync_google = false;
                                                arrayList.add(deviceHeartRate);
                                            }
                                        }
                                        e.onSuccess(arrayList);
                                    } catch (Exception e2) {
                                        e.onError(e2);
                                    }
                                }
                            })
                    )
            );
        } catch (Exception e2) {
            correctConnectState(e2);
            e.onError(e2);
        }
    }

    private static void subscribeHeartratesForLS(long startTime, long endTime, SingleEmitter e) throws Exception {
        try {
            requiredBluetoothEnabled();
            Log.e("DeviceSDKProxy", "getHeartratesForLS --- startTime --- " + startTime + " --- endTime --- " + endTime);
            // The range is passed both to the task and to DailyRangeCallback.
            BleConnectionHub.execute(new DeviceInfoTask(startTime, endTime, new DailyRangeCallback(startTime, endTime, new ItemListCallback() {
                @Override
                public void onFail(final int code) {
                    Log.e("DeviceSDKProxy", "getHeartratesForLS --- onFail" + code);
                    e.onSuccess(new ArrayList<DeviceHeartRate>());
                }

                @Override
                public void onSuccess(final List<Heartrate> list) {
                    try{
                        List<DeviceHeartRate> arrayList = new ArrayList<>();
                        if (list != null) {
                            for (final Heartrate heartrate : list) {
                                final DeviceHeartRate deviceHeartRate = new DeviceHeartRate();
                                deviceHeartRate.time = heartrate.time;
                                deviceHeartRate.index = heartrate.index;
                                deviceHeartRate.bpm = heartrate.bpm;
                                deviceHeartRate.uploaded = false;
                                deviceHeartRate.has_sync_google = false;
                                arrayList.add(deviceHeartRate);
                            }
                        }
                        e.onSuccess(arrayList);
                    } catch (Exception e2) {
                        e.onError(e2);
                    }
                }
            })));
        } catch (Exception e2) {
            correctConnectState(e2);
            e.onError(e2);
        }
    }

    private static void subscribeHeartratesToday(long startTime, long endTime, SingleEmitter e) throws Exception {
        try {
            requiredBluetoothEnabled();
            Log.e("DeviceSDKProxy", "getHeartratesToday --- startTime --- " + startTime + " --- endTime --- " + endTime);
            // This uses the same request and conversion as subscribeHeartratesForLS; only the log
            // text differs.
            BleConnectionHub.execute(new DeviceInfoTask(startTime, endTime,new DailyRangeCallback(startTime, endTime, new ItemListCallback() {
                @Override
                public void onFail(final int code) {
                    Log.e("DeviceSDKProxy", "getHeartratesToday --- onFail" + code);
                    e.onSuccess(new ArrayList<DeviceHeartRate>());
                }

                @Override
                public void onSuccess(final List<Heartrate> list) {
                    try{
                        List<DeviceHeartRate> arrayList = new ArrayList<>();
                        if (list != null){
                            for (final Heartrate heartrate : list) {
                                final DeviceHeartRate deviceHeartRate = new DeviceHeartRate();
                                deviceHeartRate.time = heartrate.time;
                                deviceHeartRate.index = heartrate.index;
                                deviceHeartRate.bpm = heartrate.bpm;
                                deviceHeartRate.uploaded = false;
                                deviceHeartRate.has_sync_google = false;
                                arrayList.add(deviceHeartRate);
                            }
                        }
                        e.onSuccess(arrayList);
                    } catch (Exception e2) {
                        e.onError(e2);
                    }
                }
            })));
        } catch (Exception e2) {
            correctConnectState(e2);
            e.onError(e2);
        }
    }

    private static void subscribeHrvs(SingleEmitter e) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleConnectionHub.execute(
                    new GetInfoRequest(
                            new PressureCallback(
                                    new HandleListCallback() {
                                        @Override
                                        public void onFail(int code) {
                                            Log.e("DeviceSDKProxy", "getHrvs --- onFail " + code);
                                            e.onSuccess(new ArrayList<DeviceHRV>());
                                        }

                                        @Override
                                        public void onSuccess(List<Hrv> list) {
                                            try{
                                                List<DeviceHRV> arrayList = new ArrayList<>();
                                                if (list != null){
                                                    for (Hrv hrv : list) {
                                                        final DeviceHRV deviceHRV = new DeviceHRV();
                                                        // id, userId and deviceId get the fixed values "0",
                                                        // 0L and "0". Nothing from the Hrv record fills
                                                        // them.
                                                        deviceHRV.id = "0";
                                                        deviceHRV.userId = 0L;
                                                        deviceHRV.deviceId = "0";
                                                        deviceHRV.time = hrv.time;
                                                        deviceHRV.index = hrv.index;
                                                        deviceHRV.fatigue = hrv.fatigue;
                                                        deviceHRV.stress = hrv.stress;
                                                        deviceHRV.spo2 = hrv.spo2;
                                                        deviceHRV.uploaded = false;
                                                        deviceHRV.has_sync_google = false;
                                                        arrayList.add(deviceHRV);
                                                    }
                                                }
                                                e.onSuccess(arrayList);
                                            } catch (Exception e2) {
                                                // A conversion error also becomes an empty success
                                                // rather than onError.
                                                e.onSuccess(new ArrayList<>());
                                            }
                                        }
                                    }
                            )
                    )
            );
        } catch (Exception e2) {
            correctConnectState(e2);
            // Unlike the other methods, a failure to send is still reported as an empty success,
            // after correctConnectState has run.
            e.onSuccess(new ArrayList<>());
        }
    }

    private static void subscribeQuickReplies(SingleEmitter e) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleConnectionHub.execute(
                    new StatusReadTask(
                            new ConnectResultRelay(
                                    new ProfileListCallback() {
                                        @Override
                                        public void onFail(final int code) {
                                            Log.e("DeviceSDKProxy", "getQuickReplies --- onFail " + code);
                                            e.onSuccess(new ArrayList<QuickReply>());
                                        }

                                        @Override
                                        public void onSuccess(final List<QuickReply> list) {
                                            // A null list becomes an empty list.
                                            e.onSuccess(
                                                    list == null ? Collections.emptyList() : list);
                                        }
                                    }
                            )
                    )
            );
        } catch (Exception e2) {
            correctConnectState(e2);
            e.onError(e2);
        }
    }

    private static void subscribeSedentaryReminder(SingleEmitter e) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleConnectionHub.execute(
                    new DeviceInfoTask2(
                            new ModelCallback() {
                                @Override
                                public void onFail(final int code) {
                                    Log.e("DeviceSDKProxy", "getSedentaryReminder --- onFail " + code);
                                    // A failure yields a MySedentaryReminder with default fields,
                                    // the same result as a null reminder on success.
                                    e.onSuccess(new MySedentaryReminder());
                                }

                                @Override
                                public void onSuccess(SedentaryReminder reminder) {
                                    try{
                                        MySedentaryReminder mySedentaryReminder = new MySedentaryReminder();
                                        if (reminder != null) {
                                            mySedentaryReminder.on = reminder.on;
                                            // A null start or end time leaves the matching hour
                                            // and minute fields at the values a new
                                            // MySedentaryReminder starts with.
                                            if (reminder.startTime != null) {
                                                mySedentaryReminder.startHour = reminder.startTime.getHour();
                                                mySedentaryReminder.startMinute = reminder.startTime.getMinute();
                                            }
                                            if (reminder.endTime != null) {
                                                mySedentaryReminder.endHour = reminder.endTime.getHour();
                                                mySedentaryReminder.endMinute = reminder.endTime.getMinute();
                                            }
                                            mySedentaryReminder.interval = reminder.interval;
                                            // weekDays is a bit mask, and each set bit adds one
                                            // index, Monday 0 through Sunday 6, in that order.
                                            // Example: with the Monday and Friday bits set, week
                                            // becomes [0, 4].
                                            if ((reminder.weekDays & WeekDay.Monday.getValue()) > 0) {
                                                mySedentaryReminder.week.add(0);
                                            }
                                            if ((reminder.weekDays & WeekDay.Tuesday.getValue()) > 0) {
                                                mySedentaryReminder.week.add(1);
                                            }
                                            if ((reminder.weekDays & WeekDay.Wednesday.getValue()) > 0) {
                                                mySedentaryReminder.week.add(2);
                                            }
                                            if ((reminder.weekDays & WeekDay.Thursday.getValue()) > 0) {
                                                mySedentaryReminder.week.add(3);
                                            }
                                            if ((reminder.weekDays & WeekDay.Friday.getValue()) > 0) {
                                                mySedentaryReminder.week.add(4);
                                            }
                                            if ((reminder.weekDays & WeekDay.Saturday.getValue()) > 0) {
                                                mySedentaryReminder.week.add(5);
                                            }
                                            if ((reminder.weekDays & WeekDay.Sunday.getValue()) > 0) {
                                                mySedentaryReminder.week.add(6);
                                            }
                                        }
                                        e.onSuccess(mySedentaryReminder);
                                    } catch (Exception e2) {
                                        e.onError(e2);
                                    }
                                }
                            }
                    )
            );
        } catch (Exception e2) {
            correctConnectState(e2);
            e.onError(e2);
        }
    }

    private static void subscribeLordanixWatchfaces(SingleEmitter e) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleConnectionHub.execute(
                    new QueryStringListTask(
                            new StringListCallback() {
                                @Override
                                public void onFail(final int code) {
                                    Log.e("DeviceSDKProxy", "getLordanixWatchfaces --- onFail " + code);
                                    e.onSuccess(new ArrayList<String>());
                                }

                                @Override
                                public void onSuccess(final List<String> list) {
                                    // The list is passed on as received; unlike the quick-reply
                                    // path, null is not replaced.
                                    e.onSuccess(list);
                                }
                            }
                    )
            );
        } catch (Exception e2) {
            correctConnectState(e2);
            e.onError(e2);
        }
    }

    private static void subscribeLordanixCurrentWatchface(SingleEmitter e) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleConnectionHub.execute(
                    new QueryStringTask(
                            new StringCallback() {
                                @Override
                                public void onFail(final int code) {
                                    Log.e("DeviceSDKProxy", "getLordanixCurrentWatchface --- onFail " + code);
                                    e.onSuccess("");
                                }

                                @Override
                                public void onSuccess(final String s) {
                                    // Null or empty becomes "", and anything else is trimmed.
                                    e.onSuccess(TextUtils.isEmpty(s) ? "" : s.trim());
                                }
                            }
                    )
            );
        } catch (Exception e2) {
            correctConnectState(e2);
            e.onError(e2);
        }
    }

    private static void subscribeSleeps(SingleEmitter e) throws Exception {
        try {
            requiredBluetoothEnabled();
            // The callback chain is built first and then sent in a single GetInfoRequest. A sleep
            // whose point list is null is still kept, with an empty points list.
            SleepRecordCallback sleepRecordCallback = new SleepRecordCallback(
                    new SleepPointsCallback(
                            new ConfigListCallback() {
                                @Override
                                public void onFail(final int code) {
                                    Log.e("DeviceSDKProxy", "getSleeps --- onFail " + code);
                                    e.onSuccess(new ArrayList<DeviceSleepWithPoint>());
                                }

                                @Override
                                public void onSuccess(List<Sleep> list) {
                                    try{
                                        List<DeviceSleepWithPoint> ls = new ArrayList<>();
                                        if (list != null){
                                            for (Sleep sleep : list) {
                                                final DeviceSleep deviceSleep = new DeviceSleep();
                                                deviceSleep.startTime = sleep.startTime;
                                                deviceSleep.endTime = sleep.endTime;
                                                deviceSleep.awakeDuration = sleep.awakeDuration;
                                                deviceSleep.lightDuration = sleep.lightDuration;
                                                deviceSleep.deepDuration = sleep.deepDuration;
                                                deviceSleep.remDuration = sleep.remDuration;
                                                deviceSleep.totalDuration = sleep.totalDuration;
                                                deviceSleep.awakeCount = sleep.awakeCount;
                                                deviceSleep.uploaded = false;
                                                deviceSleep.has_sync_google = false;
                                                final ArrayList<DeviceSleepPoint> points = new ArrayList<>();
                                                final List<SleepPoint> sleepPointList = sleep.getSleepPointList();
                                                if (sleepPointList != null) {
                                                    for (final SleepPoint sleepPoint : sleepPointList) {
                                                        final DeviceSleepPoint deviceSleepPoint = new DeviceSleepPoint();
                                                        // deviceSleep.id is never assigned in this method,
                                                        // so every point receives whatever id a newly built
                                                        // DeviceSleep holds.
                                                        deviceSleepPoint.sleepId = deviceSleep.id;
                                                        deviceSleepPoint.time = sleepPoint.time;
                                                        deviceSleepPoint.index = sleepPoint.index;
                                                        // The state is stored as its numeric getValue(), not
                                                        // as the enum.
                                                        deviceSleepPoint.state = sleepPoint.state.getValue();
                                                        points.add(deviceSleepPoint);
                                                    }
                                                }
                                                DeviceSleepWithPoint deviceSleepWithPoint = new DeviceSleepWithPoint();
                                                deviceSleepWithPoint.sleep = deviceSleep;
                                                deviceSleepWithPoint.sleepPoints = points;
                                                ls.add(deviceSleepWithPoint);
                                            }
                                        }
                                        e.onSuccess(ls);
                                    } catch (Exception e2) {
                                        e.onError(e2);
                                    }
                                }
                            }
                    )
            );
            BleConnectionHub.execute(
                    new GetInfoRequest(sleepRecordCallback)
            );
        } catch (Exception e2) {
            correctConnectState(e2);
            e.onError(e2);
        }
    }

//    按时间段读取睡眠点，并转换为按天分组的睡眠段
    private static void subscribeSleepsForLS(long startTime, long endTime, SingleEmitter e) throws Exception {
        try {
            // Bluetooth is checked before anything is built. If the check, building or sending
            // throws, correctConnectState runs before onError.
            requiredBluetoothEnabled();
            NetwordUtils utils = new NetwordUtils();
            SleepRangeCallback sleepRangeCallback = new SleepRangeCallback(startTime, endTime, new DeviceListCallback() {
                @Override
                public void onFail(final int ecode) {
                    Log.e("DeviceSDKProxy", "getSleepPointsForLS --- onFail " + ecode);
                    // A device failure is reported as an empty success, never as an error.
                    e.onSuccess(new ArrayList<>());
                }

                @Override
                public void onSuccess(List<SleepPoint> sleepPoints) {
                    Log.e("DeviceSDKProxy", "queryHistorySleepData --- onSuccess ---  SDK睡眠 --- 多少条睡眠" + sleepPoints.size());
                    List<WatchSleepList> list = new ArrayList<>();
                    if (sleepPoints.size() == 0) {
                        //没有手表睡眠数据
                        e.onSuccess(list);
                        return;
                    }
                    //将手表睡眠点转换为睡眠段
                    SleepPointState lastState = SleepPointState.Awake;
                    WatchSleepList watchSleepList = null;
                    ArrayList<SleepBean> sleepBeans = new ArrayList<>();
                    long lastTime = 0;
                    for (int i = 0; i < sleepPoints.size(); i++) {
                        SleepPoint sleepPoint = sleepPoints.get(i);
                        long nowTime = sleepPoint.time;
                        // An Enter point opens a new session with an empty segment list, dated at
                        // the Enter time. Because lastState is reset to Awake, the time from Enter
                        // to the next point is always recorded as an awake segment.
                        if (sleepPoint.state == SleepPointState.Enter) {
                            //进入点：开始新的一段睡眠
                            //若与上一段睡眠同一天且在12点前，补上两者之间的清醒段（类型0表示清醒）
                            lastState = SleepPointState.Awake;
                            sleepBeans = new ArrayList<>();
                            watchSleepList = new WatchSleepList(new Date(sleepPoint.time), new ArrayList<>());
                            // The gap is filled only when the last kept session ended on the same
                            // calendar day and this Enter falls before hour 12. Example: a kept
                            // session ending at 03:00 and an Enter at 03:20 put a 20-minute type 0
                            // segment at the head of the new session. Sessions dropped by the
                            // filter below never count as the previous one, because only list is
                            // consulted.
                            if (list.size() > 0 && utils.isSameDay(new Date(nowTime),list.get(list.size() - 1).getDate()) && utils.getDateHour(new Date(nowTime)) < 12) {
                                long previousEndTime = list.get(list.size() - 1).getDate().getTime();
                                // Integer division truncates to whole minutes, so 90 seconds
                                // counts as 1 and a gap under one minute gives 0, which adds no
                                // segment.
                                int minutes = (int) ((nowTime - previousEndTime) / 1000L / 60L);
                                if (minutes > 0) {
                                    sleepBeans.add(new SleepBean(previousEndTime, nowTime, minutes, 0));
                                }
                            }
                        } else {
                            //上一个点到当前点之间的睡眠状态
                            if (lastState == SleepPointState.Deep) {
                                // Each non-Enter point closes the interval since the previous
                                // point, and the interval takes the previous point's state, not
                                // the current one. Deep gives type 2, Light and REM both give type
                                // 1, and Awake gives type 0. Example: Enter 23:00, Light 23:10,
                                // Deep 23:40, Exit 00:30 yields awake 10 min (0), light 30 min (1)
                                // and deep 50 min (2).
                                int minutes = (int) ((nowTime - lastTime) / 1000L / 60L);
                                sleepBeans.add(new SleepBean(lastTime, nowTime, minutes, 2));
                            } else if (lastState == SleepPointState.Light) {
                                int minutes = (int) ((nowTime - lastTime) / 1000L / 60L);
                                sleepBeans.add(new SleepBean(lastTime, nowTime, minutes, 1));
                            } else if (lastState == SleepPointState.Awake) {
                                int minutes = (int) ((nowTime - lastTime) / 1000L / 60L);
                                sleepBeans.add(new SleepBean(lastTime, nowTime, minutes, 0));
                            } else if (lastState == SleepPointState.REM) {
                                int minutes = (int) ((nowTime - lastTime) / 1000L / 60L);
                                sleepBeans.add(new SleepBean(lastTime, nowTime, minutes, 1));
                            }
                            // After an Exit point lastState is Exit, which matches none of the
                            // branches above. Points between an Exit and the next Enter therefore
                            // add no segments.
                            lastState = sleepPoint.state;
                            if (lastState == SleepPointState.Exit) {
                                // An Exit with no earlier Enter has no session to close and is
                                // only logged. A session whose Exit never arrives is never added
                                // to list.
                                if (watchSleepList == null) {
                                    Log.e("DeviceSDKProxy", "getSleepPointsForLS --- Exit ---  SDK睡眠 --- " + sleepPoint.toString());
                                } else {
                                    watchSleepList.setSleepList(sleepBeans);
                                    //以结束点的时间作为该段睡眠的日期
                                    watchSleepList.setDate(new Date(sleepPoint.time));
                                    // Sessions ending today are left out. The rest are kept only
                                    // when utils.getDateHour of the end time is at most 12 or at
                                    // least 20, so an end at 15:00 on an earlier day is dropped.
                                    if (!utils.isToday(watchSleepList.getDate()) && (utils.getDateHour(watchSleepList.getDate()) <= 12 || utils.getDateHour(watchSleepList.getDate()) >= 20)) {
                                        //排除今天的睡眠，只保留结束于12点前（含）或20点后的睡眠
                                        list.add(watchSleepList);
                                    }

                                }
                            }
                        }
                        // lastTime advances on every point, Enter included, so the first segment
                        // of a session starts at its Enter time.
                        lastTime = nowTime;
                    }
                    // This is reached when every session was incomplete or filtered out.
                    if (list.size() == 0) {
                        //没有手表睡眠数据
                        e.onSuccess(list);
                        return;
                    }
                    //合并同一天的睡眠段
                    List<WatchSleepList> listSleepWatch = new ArrayList<>();
                    listSleepWatch.add(list.get(0));
                    if (list.size() == 1) {
                        e.onSuccess(listSleepWatch);
                    }
                    Date datediff1 = list.get(0).getDate();
                    for (int cle = 1; cle < list.size(); cle++) {
                        WatchSleepList sleep1 = list.get(cle);
                        Date datediff = sleep1.getDate();
                        // Each session is compared with datediff1, the date of the session that
                        // opened the current entry, and datediff1 does not move when a later date
                        // is merged in. A session with no segments never merges and starts a new
                        // entry even on the same day. Merged segments are appended to the list
                        // object of the first WatchSleepList in the group, so that entry of list
                        // is changed in place.
                        if (utils.isSameDay(datediff1,datediff) && sleep1.getSleepList().size() > 0) {
                            listSleepWatch.get(listSleepWatch.size() - 1).getSleepList().addAll(sleep1.getSleepList());
                            //取较晚的时间作为合并后的日期
                            if (sleep1.getDate().getTime() > listSleepWatch.get(listSleepWatch.size() - 1).getDate().getTime()) {
                                listSleepWatch.get(listSleepWatch.size() - 1).setDate(sleep1.getDate());
                            }
                        } else {
                            listSleepWatch.add(sleep1);
                            datediff1 = datediff;
                        }
                    }

                    e.onSuccess(listSleepWatch);
                }
            });
            // The callback is built before the request is sent, and the same start and end go to
            // both the request and the callback.
            BleConnectionHub.execute(
                    new StatisticsRangeRequest(startTime, endTime, sleepRangeCallback)
            );
        } catch (Exception e3) {
            correctConnectState(e3);
            e.onError(e3);
        }
    }
}
