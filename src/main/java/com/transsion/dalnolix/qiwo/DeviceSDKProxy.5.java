package com.transsion.dalnolix.qiwo;
import android.util.Log;

import com.google.gson.Gson;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPointState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimeFormat;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;
import com.transsion.wearablelinksdk.bean.SleepBean;
import com.transsion.wearablelinksdk.bean.WatchSleepListBean;
import com.transsion.dalnolix.qiwo.bean.ConnectDevice;
import com.transsion.dalnolix.qiwo.bean.DeviceHRV;
import com.transsion.dalnolix.qiwo.bean.DeviceWorkout;
import com.transsion.dalnolix.qiwo.bean.DeviceWorkoutPoint;
import com.transsion.dalnolix.qiwo.bean.DeviceWorkoutSuspendedSection;
import com.transsion.dalnolix.qiwo.bean.DeviceWorkoutWithPoint;
import com.transsion.dalnolix.qiwo.http.FirmwareVersionUtils;
import com.transsion.dalnolix.qiwo.http.NetwordUtils;
import com.transsion.dalnolix.qiwo.http.SM;
import com.transsion.dalnolix.qiwo.http.VersionBean;
import app.ble.connect.BleConnectionHub;
import app.ble.connect.HeartRateRangeCallback;
import app.ble.connect.SessionCountCallback;
import app.ble.connect.SessionRangeCallback;
import app.ble.connect.SleepRangeCallback;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import device.callback.DeviceListCallback;
import device.callback.MetricListCallback;
import device.callback.QueueListCallback;
import device.callback.RecordListCallback;
import device.callback.ResultListCallback;
import device.callback.TimeFormatCallback;
import device.callback.WeatherUnitCallback;

import org.json.JSONObject;
import org.pelvolix.http.framework.HttpEnum$RequestMethod;
import org.pelvolix.http.framework.HttpException;
import app.ble.request.GetModeListRequest;
import app.ble.request.GetSwitchStatesRequest;
import app.ble.request.GetUnsignedByteRequest;
import app.ble.request.GetWeatherUnitRequest;
import app.ble.request.QueryDailySummaryTask;
import app.ble.request.QueryTimeFormatTask;
import app.ble.request.StatisticsRangeRequest;
import app.ble.request.SyncTimeRangeRequest;

import device.model.IntBoolPair;
import device.model.SleepPoint;
import device.model.SocialApp;
import device.model.Spo2;
import device.model.Workout;
import device.model.WorkoutPoint;
import device.model.WorkoutSuspendedSection;

/**
 * Static helpers that turn one watch or HTTP query into a single emitter result. Most device
 * failures are reported through onSuccess with an empty or default value. Exceptions thrown before
 * the request starts go to correctConnectState and then onError. subscribeSpo2ForLS and
 * subscribeWeatherUnit never call onError.
 */
public class DeviceSDKProxy {

    /**
     * Rebuilds sleep sessions from the watch's time-ordered state points in [startTime, endTime].
     * Each session opens at an Enter point and closes at an Exit point. Every point closes the
     * span that began at the previous point. A device failure emits an empty list.
     */
    private static void subscribeSleepsToday(long startTime, long endTime, io.reactivex.SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled(); // 特殊行为：只允许蓝牙状态下使用接口

            NetwordUtils networdUtils = new NetwordUtils();

            DeviceListCallback callback = new DeviceListCallback() {
                @Override
                public void onSuccess(List<SleepPoint> data) {
                    Log.e("DeviceSDKProxy", "getSleepsToday --- onSuccess --- " + " SDK睡眠 --- 多少条睡眠" + data.size());
                    List<WatchSleepListBean> sleepList = new ArrayList<>();
                    List<SleepBean> dataSleepItems = new ArrayList<>();
                    // No points gives an empty list through onSuccess, not an error.
                    if (data.size() == 0) {
                        Log.e("DeviceSDKProxy", "getSleepsToday --- 没数据 --- ");
                    } else {
                        // Spans are typed by the state they started in, so the value before the
                        // first Enter decides how points ahead of any Enter are typed.
                        SleepPointState lastState = SleepPointState.Awake;

                        // Holds the time of the previous point, not only of Enter points.
                        long enterTime = 0L;
                        WatchSleepListBean cur = null;
                        for (int i = 0; i < data.size(); ++i) {
                            SleepPoint item = data.get(i);
                            long thisItemTime = item.time;
                            //找到入睡
                            if (item.state == SleepPointState.Enter) {
                                // Resetting to Awake means the first span after Enter, from Enter
                                // to the next point, is stored with type 0.
                                lastState = SleepPointState.Awake;
                                // Segments gathered before this Enter are dropped here, so spans
                                // before the first Enter never reach a session.
                                dataSleepItems = new ArrayList<>();
                                cur = new WatchSleepListBean(new Date(item.time), new ArrayList<>());
                                // The gap between the last kept session's exit and this entry
                                // becomes an awake (type 0) segment at the head of the new
                                // session. For example, an exit at 1,000,000 ms and an entry at
                                // 1,180,000 ms add a 3-minute segment.
                                if (sleepList.size() > 0) {
                                    WatchSleepListBean preSleepItem = sleepList.get(sleepList.size() - 1);
                                    // This is an exit time because the date is overwritten with
                                    // the Exit point's time once the session closes.
                                    long thisExitTime = preSleepItem.getDate().getTime();
                                    // Integer division truncates, so 150,000 ms gives 2 minutes. A
                                    // gap under one minute gives 0, and the check below skips it.
                                    int itemTime = (int)((thisItemTime - thisExitTime) / 1000 / 60);
                                    if (itemTime > 0) {
                                        SleepBean sleepBean = new SleepBean(thisExitTime, thisItemTime, itemTime, 0);
                                        dataSleepItems.add(sleepBean);
                                    }
                                }
                            } else {
                                // Deep maps to type 2, Light and REM both map to 1, and Awake maps
                                // to 0. When the previous state is Exit, the span is not recorded.
                                // Unlike the gap above, zero-minute spans are kept.
                                if (lastState == SleepPointState.Deep) {
                                    int itemTime = (int)((thisItemTime - enterTime) / 1000 / 60);
                                    SleepBean sleepBean = new SleepBean(enterTime, thisItemTime, itemTime, 2);
                                    dataSleepItems.add(sleepBean);
                                } else if (lastState == SleepPointState.Light) {
                                    int itemTime = (int)((thisItemTime - enterTime) / 1000 / 60);
                                    SleepBean sleepBean = new SleepBean(enterTime, thisItemTime, itemTime, 1);
                                    dataSleepItems.add(sleepBean);
                                } else if (lastState == SleepPointState.Awake) {
                                    int itemTime = (int)((thisItemTime - enterTime) / 1000 / 60);
                                    SleepBean sleepBean = new SleepBean(enterTime, thisItemTime, itemTime, 0);
                                    dataSleepItems.add(sleepBean);
                                } else if (lastState == SleepPointState.REM) {
                                    int itemTime = (int)((thisItemTime - enterTime) / 1000 / 60);
                                    SleepBean sleepBean = new SleepBean(enterTime, thisItemTime, itemTime, 1);
                                    dataSleepItems.add(sleepBean);
                                }

                                // This must follow the span write above, which needs the state the
                                // span started in.
                                lastState = item.state;

                                if (lastState == SleepPointState.Exit) {
                                    // An Exit with no open session is only logged.
                                    if (cur == null) {
                                        Log.e("DeviceSDKProxy", "getSleepPointsForLS --- Exit --- " + " SDK睡眠 --- " + item.toString());
                                    } else {
                                        cur.setSleepList(dataSleepItems);
                                        // Replaces the entry time with the exit time. Both the
                                        // hour filter below and the gap calculation for the next
                                        // session read this value.
                                        cur.setDate(new Date(item.time));
                                        // 只保留在 12 点前或 20 点后结束的睡眠
                                        if (networdUtils.getDateHour(cur.getDate()) <= 12 || networdUtils.getDateHour(cur.getDate()) >= 20) {
                                            sleepList.add(cur);
                                        }
                                    }
                                }
                            }
                            // Runs for every point, Enter included, so the span after an Enter
                            // starts at the Enter time.
                            enterTime = thisItemTime;
                        }
                        Log.e("DeviceSDKProxy", "queryHistorySleepData --- onSuccess --- " + sleepList.toString());
                    }
                    emitter.onSuccess(sleepList);
                }

                @Override
                public void onFail(int code) {
                    Log.e("DeviceSDKProxy", "getSleepPointsForLS --- onFail " + code);
                    List<WatchSleepListBean> sleepList = new ArrayList<>();
                    // A device failure yields an empty list rather than an error.
                    emitter.onSuccess(sleepList);
                }
            };

            // The same window goes to both the request and the callback wrapper.
            BleConnectionHub.execute(new StatisticsRangeRequest(startTime, endTime, new SleepRangeCallback(startTime, endTime, callback)));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * Reads per-app notification switch states from the watch. A null result or a device failure
     * both emit an empty list.
     */
    private static void subscribeSocialAppSwitches(io.reactivex.SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled(); // 特殊行为：只允许蓝牙状态下使用接口

            RecordListCallback callback = new RecordListCallback() {
                @Override
                public void onSuccess(List<IntBoolPair> data) {
                    emitter.onSuccess(data == null ? Collections.emptyList() : data);
                }

                @Override
                public void onFail(int code) {
                    // The error code is passed on to adjust the connection state before the empty
                    // result is emitted.
                    correctConnectState(code); // 特殊行为：根据错误码修正连接状态
                    emitter.onSuccess(new ArrayList<>());
                }
            };
            BleConnectionHub.execute(new GetSwitchStatesRequest(callback));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * Reads the list of social apps from the watch. Null and failure handling match
     * subscribeSocialAppSwitches.
     */
    private static void subscribeSocialApps(io.reactivex.SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled(); // 特殊行为：只允许蓝牙状态下使用接口

            MetricListCallback callback = new MetricListCallback() {
                @Override
                public void onSuccess(List<SocialApp> data) {
                    emitter.onSuccess(data == null ? Collections.emptyList() : data);
                }

                @Override
                public void onFail(int code) {
                    correctConnectState(code); // 特殊行为：根据错误码修正连接状态
                    emitter.onSuccess(new ArrayList<>());
                }
            };
            BleConnectionHub.execute(new GetModeListRequest(callback));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * Reads SpO2 samples in [startTime, endTime] and wraps each in a DeviceHRV. Every path emits a
     * list through onSuccess, and none emits an error.
     */
    private static void subscribeSpo2ForLS(long startTime, long endTime, io.reactivex.SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled(); // 特殊行为：只允许蓝牙状态下使用接口

            QueueListCallback callback = new QueueListCallback() {
                @Override
                public void onSuccess(List<Spo2> data) {
                    try {
                        List<DeviceHRV> list = new ArrayList<>();
                        if (data != null) {
                            for(Spo2 spo2 : data) {
                                DeviceHRV item = new DeviceHRV();
                                // Only time and spo2 come from the device. The ids, counters and
                                // sync flags are fixed values, and records start as not uploaded.
                                item.id = "0";
                                item.userId = 0L;
                                item.deviceId = "0";
                                item.time = spo2.time;
                                item.index = 0;
                                item.fatigue = 0;
                                item.stress = 0;
                                item.spo2 = spo2.spo2;
                                item.uploaded = false;
                                item.has_sync_google = false;
                                list.add(item);
                            }
                        }
                        emitter.onSuccess(list);
                    } catch (Exception e) {
                        // A failure while mapping any sample discards the whole batch and emits an
                        // empty list.
                        emitter.onSuccess(new ArrayList<>());
                    }
                }

                @Override
                public void onFail(int code) {
                    Log.e("DeviceSDKProxy", "getSpo2ForLS --- onFail " + code);
                    emitter.onSuccess(new ArrayList<>());
                }
            };

            BleConnectionHub.execute(new QueryDailySummaryTask(startTime, endTime, new HeartRateRangeCallback(startTime, endTime, callback)));
        } catch (Exception e) {
            correctConnectState(e);
            // Unlike the other methods, a failure before the request is sent still ends in an
            // empty list, not onError.
            emitter.onSuccess(new ArrayList<>());
        }
    }

    /**
     * Reads the watch's time format as its integer value. A null answer emits 1, and a device
     * failure emits 0.
     */
    private static void subscribeTimeFormat(io.reactivex.SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled(); // 特殊行为：只允许蓝牙状态下使用接口

            TimeFormatCallback callback = new TimeFormatCallback() {
                @Override
                public void onSuccess(TimeFormat data) {
                    if (data != null) {
                        emitter.onSuccess(data.getValue());
                    } else {
                        emitter.onSuccess(1);
                    }
                }

                @Override
                public void onFail(int code) {
                    Log.e("DeviceSDKProxy", "getTimeFormat --- onFail " + code);
                    emitter.onSuccess(0);
                }
            };
            BleConnectionHub.execute(new QueryTimeFormatTask(callback));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }

    }

    /**
     * Asks the update server about firmware for this device over HTTP. There is no Bluetooth check
     * here, so this works while the watch is disconnected.
     */
    private static void subscribeVersionUpdate(ConnectDevice device, io.reactivex.SingleEmitter emitter) throws Exception {
        try {
            // The endpoint comes from stored preferences under "smart_url".
            String url = SM.spLoadStringno(ApplicationHolder.sApplication, "smart_url");
            JSONObject json = new JSONObject();
            // The firmware version string is split into separate build and version fields for the
            // request body.
            json.put("currentBuild", FirmwareVersionUtils.extractB(device.firmwareVersion));
            json.put("productCode", device.deviceType);
            json.put("customerCode", "HaWoFit");
            json.put("currentVersion", FirmwareVersionUtils.extractV(device.firmwareVersion));

            HttpEnum$RequestMethod method = HttpEnum$RequestMethod.POST;
            r80.f_2.a_2 builder = new r80.f_2.a_2(url);
            if (method != null) {
                builder.f = method;
            }
            builder.b("appVersion", "1.0.0");
            builder.b("appId", "com.prisavan.sdk");
            builder.c(json);
            builder.a(new s80.a_2() {
                @Override
                public void onSuccess(r80.g_2 response) {
                    // The response body is parsed as a VersionBean with Gson inside the HTTP
                    // callback, so this runs after the outer try block has already returned.
                    String data = response.f;
                    Gson gson = new Gson();
                    VersionBean bean = gson.fromJson(data, VersionBean.class);
                    emitter.onSuccess(bean);
                }

                @Override
                public void onFailure(HttpException e) {
                    Log.e("DeviceSDKProxy", "getVersionUpdate --- onFail " + e.toString());
                    // An HTTP failure emits a default-constructed VersionBean instead of an error.
                    emitter.onSuccess(new VersionBean());
                }
            });
        } catch (Exception e) {
            // Only exceptions raised while building the JSON body or the request reach here.
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * Reads the temperature unit. Centigrade maps to 0, and anything else maps to 1. Every failure
     * emits 0, and none emits an error.
     */
    private static void subscribeWeatherUnit(io.reactivex.SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled(); // 特殊行为：只允许蓝牙状态下使用接口

            WeatherUnitCallback callback = new WeatherUnitCallback() {
                @Override
                public void onSuccess(WeatherUnit data) {
                    // Any value other than Centigrade, null included, maps to 1.
                    emitter.onSuccess(data == WeatherUnit.Centigrade ? 0 : 1);
                }

                @Override
                public void onFail(int code) {
                    Log.e("DeviceSDKProxy", "getWeatherUnit --- onFail " + code);
                    emitter.onSuccess(0);
                }
            };
            BleConnectionHub.execute(new GetWeatherUnitRequest(callback));
        } catch (Exception e) {
            // This also covers a missing Bluetooth connection, so callers cannot tell that case
            // apart from a Centigrade watch.
            emitter.onSuccess(0);
        }
    }

    /**
     * Fetches the workout sessions stored on the watch. Each session is converted into a
     * DeviceWorkoutWithPoint that bundles its points and its pause sections.
     */
    private static void subscribeWorkouts(io.reactivex.SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled(); // 特殊行为：只允许蓝牙状态下使用接口

            ResultListCallback workoutCallback = new ResultListCallback() {
                @Override
                public void onSuccess(List<Workout> data) {
                    try {
                        List<DeviceWorkoutWithPoint> workouts = new ArrayList<>();
                        if (data != null) {
                            for(Workout _workout : data){
                                // nextInt(9999) yields 0 to 9998. The same number is used in the
                                // workout id and as deviceId on the workout, its points and its
                                // sections.
                                int profileNo = new Random().nextInt(9999);
                                DeviceWorkout workout = new DeviceWorkout();
                                // Id format is "<random>_<endTime>". For example, 37 with endTime
                                // 5000 gives "37_5000", so the same session fetched twice gets
                                // different ids.
                                workout.id = profileNo + "_" + _workout.endTime;
                                workout.userId = 1L;
                                workout.deviceId = "" + profileNo;
                                workout.startTime = _workout.startTime;
                                workout.endTime = _workout.endTime;
                                // A null type throws here. The catch below then turns the whole
                                // batch into onError.
                                workout.type = _workout.type.getValue();
                                workout.step = _workout.step;
                                workout.calories = _workout.calories;
                                workout.distance = _workout.distance;
                                workout.duration = _workout.duration;
                                workout.pace = _workout.pace;
                                workout.speed = (double) _workout.speed;
                                workout.lapDuration = _workout.lapDuration;
                                workout.bpm = _workout.bpm;
                                workout.warmupDuration = _workout.warmupDuration;
                                workout.burningDuration = _workout.burningDuration;
                                workout.aerobicDuration = _workout.aerobicDuration;
                                workout.anaerobicDuration = _workout.anaerobicDuration;
                                workout.limitDuration = _workout.limitDuration;
                                workout.uploaded = false;
                                workout.has_sync_google = false;

                                ArrayList<DeviceWorkoutPoint> items = new ArrayList<>();
                                if (_workout.workoutPointList != null) {
                                    for (WorkoutPoint _workoutPoint : _workout.workoutPointList) {
                                        DeviceWorkoutPoint item = new DeviceWorkoutPoint();
                                        // Each point gets its own UUID. Points are tied to their
                                        // workout only through workoutId and the shared deviceId.
                                        item.id = UUID.randomUUID().toString();
                                        item.userId = 1L;
                                        item.workoutId = workout.id;
                                        item.deviceId = "" + profileNo;
                                        item.time = _workoutPoint.time;
                                        item.step = _workoutPoint.step;
                                        item.calories = _workoutPoint.calories;
                                        item.distance = _workoutPoint.distance;
                                        item.duration = _workoutPoint.duration;
                                        item.bpm = _workoutPoint.bpm;
                                        items.add(item);
                                    }
                                }

                                // Pause sections are linked to the workout the same way points
                                // are.
                                ArrayList<DeviceWorkoutSuspendedSection> sections = new ArrayList<>();
                                if (_workout.suspendedSections != null) {
                                    for (WorkoutSuspendedSection _section : _workout.suspendedSections) {
                                        DeviceWorkoutSuspendedSection section = new DeviceWorkoutSuspendedSection();
                                        section.id = UUID.randomUUID().toString();
                                        section.userId = 1L;
                                        section.workoutId = workout.id;
                                        section.deviceId = "" + profileNo;
                                        section.startTime = _section.startTime;
                                        section.endTime = _section.endTime;
                                        sections.add(section);
                                    }
                                }

                                DeviceWorkoutWithPoint workoutWithPoint = new DeviceWorkoutWithPoint();
                                workoutWithPoint.workout = workout;
                                workoutWithPoint.workoutPoints = items;
                                workoutWithPoint.suspendedSections = sections;
                                workouts.add(workoutWithPoint);
                            }
                        }
                        // A null data list emits an empty list.
                        emitter.onSuccess(workouts);
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }

                @Override
                public void onFail(int code) {
                    Log.e("DeviceSDKProxy", "getWorkouts --- onFail " + code);
                    correctConnectState(code); // 特殊行为：根据错误码修正连接状态
                }
            };

            // This request is not limited to a time range, unlike the other workout queries.
            BleConnectionHub.execute(new GetUnsignedByteRequest(new SessionCountCallback(workoutCallback)));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * Same conversion as subscribeWorkouts, but only for sessions in [startTime, endTime]. The
     * range is passed to both the request and the callback.
     */
    private static void subscribeWorkoutsForLS(long startTime, long endTime, io.reactivex.SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled(); // 特殊行为：只允许蓝牙状态下使用接口

            ResultListCallback workoutCallback = new ResultListCallback() {
                @Override
                public void onSuccess(List<Workout> data) {
                    try {
                        List<DeviceWorkoutWithPoint> workouts = new ArrayList<>();
                        if (data != null) {
                            for(Workout _workout : data){
                                int profileNo = new Random().nextInt(9999);
                                DeviceWorkout workout = new DeviceWorkout();
                                workout.id = profileNo + "_" + _workout.endTime;
                                workout.userId = 1L;
                                workout.deviceId = "" + profileNo;
                                workout.startTime = _workout.startTime;
                                workout.endTime = _workout.endTime;
                                workout.type = _workout.type.getValue();
                                workout.step = _workout.step;
                                workout.calories = _workout.calories;
                                workout.distance = _workout.distance;
                                workout.duration = _workout.duration;
                                workout.pace = _workout.pace;
                                workout.speed = (double) _workout.speed;
                                workout.lapDuration = _workout.lapDuration;
                                workout.bpm = _workout.bpm;
                                workout.warmupDuration = _workout.warmupDuration;
                                workout.burningDuration = _workout.burningDuration;
                                workout.aerobicDuration = _workout.aerobicDuration;
                                workout.anaerobicDuration = _workout.anaerobicDuration;
                                workout.limitDuration = _workout.limitDuration;
                                workout.uploaded = false;
                                workout.has_sync_google = false;

                                ArrayList<DeviceWorkoutPoint> items = new ArrayList<>();
                                if (_workout.workoutPointList != null) {
                                    for (WorkoutPoint _workoutPoint : _workout.workoutPointList) {
                                        DeviceWorkoutPoint item = new DeviceWorkoutPoint();
                                        item.id = UUID.randomUUID().toString();
                                        item.userId = 1L;
                                        item.workoutId = workout.id;
                                        item.deviceId = "" + profileNo;
                                        item.time = _workoutPoint.time;
                                        item.step = _workoutPoint.step;
                                        item.calories = _workoutPoint.calories;
                                        item.distance = _workoutPoint.distance;
                                        item.duration = _workoutPoint.duration;
                                        item.bpm = _workoutPoint.bpm;
                                        items.add(item);
                                    }
                                }

                                ArrayList<DeviceWorkoutSuspendedSection> sections = new ArrayList<>();
                                if (_workout.suspendedSections != null) {
                                    for (WorkoutSuspendedSection _section : _workout.suspendedSections) {
                                        DeviceWorkoutSuspendedSection section = new DeviceWorkoutSuspendedSection();
                                        section.id = UUID.randomUUID().toString();
                                        section.userId = 1L;
                                        section.workoutId = workout.id;
                                        section.deviceId = "" + profileNo;
                                        section.startTime = _section.startTime;
                                        section.endTime = _section.endTime;
                                        sections.add(section);
                                    }
                                }

                                DeviceWorkoutWithPoint workoutWithPoint = new DeviceWorkoutWithPoint();
                                workoutWithPoint.workout = workout;
                                workoutWithPoint.workoutPoints = items;
                                workoutWithPoint.suspendedSections = sections;
                                workouts.add(workoutWithPoint);
                            }
                        }
                        emitter.onSuccess(workouts);
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }

                @Override
                public void onFail(int code) {
                    Log.e("DeviceSDKProxy", "getWorkoutsForLS --- onFail " + code);
                }
            };

            BleConnectionHub.execute(new SyncTimeRangeRequest(startTime, endTime, new SessionRangeCallback(startTime, endTime, workoutCallback)));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * Identical to subscribeWorkoutsForLS, including the time-range request and the log tag.
     */
    private static void subscribeWorkoutsNow(long startTime, long endTime, io.reactivex.SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled(); // 特殊行为：只允许蓝牙状态下使用接口

            ResultListCallback workoutCallback = new ResultListCallback() {
                @Override
                public void onSuccess(List<Workout> data) {
                    try {
                        List<DeviceWorkoutWithPoint> workouts = new ArrayList<>();
                        if (data != null) {
                            for(Workout _workout : data){
                                int profileNo = new Random().nextInt(9999);
                                DeviceWorkout workout = new DeviceWorkout();
                                workout.id = profileNo + "_" + _workout.endTime;
                                workout.userId = 1L;
                                workout.deviceId = "" + profileNo;
                                workout.startTime = _workout.startTime;
                                workout.endTime = _workout.endTime;
                                workout.type = _workout.type.getValue();
                                workout.step = _workout.step;
                                workout.calories = _workout.calories;
                                workout.distance = _workout.distance;
                                workout.duration = _workout.duration;
                                workout.pace = _workout.pace;
                                workout.speed = (double) _workout.speed;
                                workout.lapDuration = _workout.lapDuration;
                                workout.bpm = _workout.bpm;
                                workout.warmupDuration = _workout.warmupDuration;
                                workout.burningDuration = _workout.burningDuration;
                                workout.aerobicDuration = _workout.aerobicDuration;
                                workout.anaerobicDuration = _workout.anaerobicDuration;
                                workout.limitDuration = _workout.limitDuration;
                                workout.uploaded = false;
                                workout.has_sync_google = false;

                                ArrayList<DeviceWorkoutPoint> items = new ArrayList<>();
                                if (_workout.workoutPointList != null) {
                                    for (WorkoutPoint _workoutPoint : _workout.workoutPointList) {
                                        DeviceWorkoutPoint item = new DeviceWorkoutPoint();
                                        item.id = UUID.randomUUID().toString();
                                        item.userId = 1L;
                                        item.workoutId = workout.id;
                                        item.deviceId = "" + profileNo;
                                        item.time = _workoutPoint.time;
                                        item.step = _workoutPoint.step;
                                        item.calories = _workoutPoint.calories;
                                        item.distance = _workoutPoint.distance;
                                        item.duration = _workoutPoint.duration;
                                        item.bpm = _workoutPoint.bpm;
                                        items.add(item);
                                    }
                                }

                                ArrayList<DeviceWorkoutSuspendedSection> sections = new ArrayList<>();
                                if (_workout.suspendedSections != null) {
                                    for (WorkoutSuspendedSection _section : _workout.suspendedSections) {
                                        DeviceWorkoutSuspendedSection section = new DeviceWorkoutSuspendedSection();
                                        section.id = UUID.randomUUID().toString();
                                        section.userId = 1L;
                                        section.workoutId = workout.id;
                                        section.deviceId = "" + profileNo;
                                        section.startTime = _section.startTime;
                                        section.endTime = _section.endTime;
                                        sections.add(section);
                                    }
                                }

                                DeviceWorkoutWithPoint workoutWithPoint = new DeviceWorkoutWithPoint();
                                workoutWithPoint.workout = workout;
                                workoutWithPoint.workoutPoints = items;
                                workoutWithPoint.suspendedSections = sections;
                                workouts.add(workoutWithPoint);
                            }
                        }
                        emitter.onSuccess(workouts);
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }

                @Override
                public void onFail(int code) {
                    Log.e("DeviceSDKProxy", "getWorkoutsForLS --- onFail " + code);
                }
            };

            BleConnectionHub.execute(new SyncTimeRangeRequest(startTime, endTime, new SessionRangeCallback(startTime, endTime, workoutCallback)));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }
}
