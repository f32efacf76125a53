package com.transsion.dalnolix.qiwo;

import android.util.Log;

import ble.callback.SuccessCallback;
import device.callback.SimpleSuccessCallback;
import device.callback.TaskCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Alarm;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Control;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimePoint;
import com.transsion.wearablelinksdk.bean.WatchSleepListBean;
import com.transsion.dalnolix.qiwo.bean.ConnectDevice;
import com.transsion.dalnolix.qiwo.bean.DeviceHRV;
import com.transsion.dalnolix.qiwo.bean.DeviceWorkoutWithPoint;
import com.transsion.dalnolix.qiwo.bean.MyAlarm;
import com.transsion.dalnolix.qiwo.http.SDKInvokeException;
import com.transsion.dalnolix.qiwo.http.VersionBean;

import app.ble.connect.BleConnectionHub;
import app.ble.connect.ByteValueRequest;
import gateway.BleGateway;
import healthui.CallbackAdapter;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleCreate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import device.model.IntBoolPair;
import device.model.SocialApp;
import app.ble.request.ControlCommand;
import app.ble.request.IndexCommand;
import request.RequestWrapperCommand;
import app.ble.request.SendRawDataRequest;
import app.ble.request.SetFlagCommand;
import app.ble.request.SetModeCommand;
import app.ble.request.SetModeFlagCommand;
import app.ble.request.SetStateCommand;
import io.reactivex.Single;
import sz.b_2;

/**
 * Static entry points that wrap device SDK calls as RxJava sources. Most bodies check that
 * Bluetooth is enabled, send one command through BleConnectionHub, and map its callback onto the
 * emitter.
 */
public class DeviceSDKProxy {
    /**
     * Shared by the bind flow, which releases it in its finally block. It is static, so it
     * serializes binding across all callers of this class.
     */
    private static final Lock LOCK = new ReentrantLock();

    /**
     * SingleCreate runs the body again for every subscriber, so each subscription sends its own
     * request with the captured start and end.
     */
    public static Single<ArrayList<WatchSleepListBean>> getSleepsToday(final long start, final long end) {
        io.reactivex.SingleOnSubscribe onSubscribe = emitter -> lambda$getSleepsToday$30(start, end, emitter);
        return new SingleCreate<>(onSubscribe).e(b_2.b);
    }

    public static Single<List<IntBoolPair>> getSocialAppSwitches() {
        SocialAppSwitchesOnSubscribe onSubscribe = new SocialAppSwitchesOnSubscribe();
        return new SingleCreate<>(onSubscribe).e(b_2.b);
    }

    public static Single<List<SocialApp>> getSocialApps() {
        com.jieli.jl_bt_ota.impl.l_2 onSubscribe = new com.jieli.jl_bt_ota.impl.l_2();
        return new SingleCreate<>(onSubscribe).e(b_2.b);
    }

    public static Single<List<DeviceHRV>> getSpo2ForLS(final long start, final long end) {
        io.reactivex.SingleOnSubscribe onSubscribe = emitter -> lambda$getSpo2ForLS$38(start, end, emitter);
        return new SingleCreate<>(onSubscribe).e(b_2.b);
    }

    public static Single<Integer> getTimeFormat() {
        TimeFormatOnSubscribe onSubscribe = new TimeFormatOnSubscribe();
        return new SingleCreate<>(onSubscribe).e(b_2.b);
    }

    public static Single<VersionBean> getVersionUpdate(ConnectDevice connectDevice) {
        return new SingleCreate<>(new CallbackAdapter(connectDevice)).e(b_2.b);
    }

    public static Single<Integer> getWeatherUnit() {
        io.reactivex.SingleOnSubscribe onSubscribe = emitter -> lambda$getWeatherUnit$22(emitter);
        return new SingleCreate<>(onSubscribe).e(b_2.b);
    }

    public static Single<List<DeviceWorkoutWithPoint>> getWorkouts() {
        WorkoutsOnSubscribe onSubscribe = new WorkoutsOnSubscribe();
        return new SingleCreate<>(onSubscribe).e(b_2.b);
    }

    public static Single<List<DeviceWorkoutWithPoint>> getWorkoutsForLS(final long start, final long end) {
        io.reactivex.SingleOnSubscribe onSubscribe = emitter -> lambda$getWorkoutsForLS$25(start, end, emitter);
        return new SingleCreate<>(onSubscribe).e(b_2.b);
    }

    public static Single<List<DeviceWorkoutWithPoint>> getWorkoutsNow(long start, long end) {
        io.reactivex.SingleOnSubscribe onSubscribe = emitter -> lambda$getWorkoutsNow$24(start, end, emitter);
        return new SingleCreate<>(onSubscribe).e(b_2.b);
    }

    // Entry points that run a subscribe body and rethrow its checked exceptions unchecked.
    public static void subscribeSetElectronicCardSorts(List list, io.reactivex.CompletableEmitter emitter) {
        try {
            lambda$setElectronicCardSorts$71(list, emitter);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void subscribeFindDevice(io.reactivex.CompletableEmitter emitter) {
        try {
            lambda$findDevice$6(emitter);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void subscribeCreatePair(io.reactivex.CompletableEmitter emitter) {
        try {
            lambda$createPair$85(emitter);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void subscribeAddAlarm(MyAlarm alarm, io.reactivex.CompletableEmitter emitter) {
        try {
            lambda$addAlarm$62(alarm, emitter);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void onRemovePairError(Throwable e) {
        try {
            _lambda$removePair$17(e);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void subscribeGetSedentaryReminder(io.reactivex.SingleEmitter emitter) {
        try {
            lambda$getSedentaryReminder$56(emitter);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void subscribeSetElectronicCard(SendRawDataRequest.ContactPayloadBuilder builder, io.reactivex.CompletableEmitter emitter) {
        try {
            lambda$setElectronicCard$70(builder, emitter);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sends the alarm to the device, always switched on. Week indices map 0 to Monday through 6 to
     * Sunday, so week {0, 4} sets Monday and Friday.
     */
    private static void lambda$addAlarm$62(MyAlarm alarm, io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            // The caller's MyAlarm is marked on as well, not only the Alarm sent to the device.
            alarm.on = true;
            Alarm alarm1 = new Alarm();
            alarm1.setOn(alarm.on);
            alarm1.setContent(alarm.content);
            alarm1.setTimePoint(new TimePoint(alarm.hour, alarm.minute));
            alarm1.setSnooze(alarm.snooze);
            alarm1.setMonday(alarm.week.contains(0));
            alarm1.setTuesday(alarm.week.contains(1));
            alarm1.setWednesday(alarm.week.contains(2));
            alarm1.setThursday(alarm.week.contains(3));
            alarm1.setFriday(alarm.week.contains(4));
            alarm1.setSaturday(alarm.week.contains(5));
            alarm1.setSunday(alarm.week.contains(6));
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onSuccess() {
                    // The id is copied back into the caller's MyAlarm only on success. After a
                    // failure the caller's id is unchanged.
                    alarm.id = alarm1.getId();
                    emitter.onComplete();
                }

                @Override
                public void onFail(int i) {
                    // A device-side failure is only logged, and the Completable still completes
                    // normally.
                    androidx.recyclerview.widget.a_2.b("addAlarm --- onFail ", i, "DeviceSDKProxy");
                    emitter.onComplete();
                }
            };
            BleGateway gateway = BleConnectionHub.gateway;
            BleConnectionHub.execute(new RequestWrapperCommand(new ByteValueRequest(alarm1, callback)));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * Bind sequence: BT switch, device type, startBind, endBind, then storing the connect device.
     * Each step is called and must return from c() before the next one starts.
     */
    private static void _lambda$bind$10(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            Log.i("DeviceSDKProxy", "【设备绑定流程】获取锁...");
            // LOCK is held from here until the finally block below, so the release runs even when
            // a step throws.
            LOCK.tryLock(30, TimeUnit.SECONDS);
            try {
                Log.i("DeviceSDKProxy", "【设备绑定流程】绑定...");
                Log.i("DeviceSDKProxy", "【设备绑定流程】打开BT开关...");
                setBTSwitch(true).f(10, TimeUnit.SECONDS).c();

                Log.i("DeviceSDKProxy", "【设备绑定流程】获取设备类型...");
                getDeviceType().f(10, TimeUnit.SECONDS).c();

                Log.i("DeviceSDKProxy", "【设备绑定流程】开始绑定流程...");
                startBind().f(10, TimeUnit.SECONDS).c();

                endBind().f(10, TimeUnit.SECONDS).c();

                Log.i("DeviceSDKProxy", "【设备绑定流程】结束绑定流程...");
                // The connect device lookup gets 20 seconds, against 10 for the other steps.
                DeviceConnectManager.setConnectDevice((ConnectDevice) getConnectDevice().f(20, TimeUnit.SECONDS).c());

                Log.i("DeviceSDKProxy", "【设备绑定流程】绑定 -> 成功");
                Thread.sleep(1000);
                Log.e("DeviceSDKProxy", "【创建配对流程】开始配对...");
                // The bond outcome is only logged. A bonding failure or exception still lets bind
                // complete.
                try {
                    BleConnectionHub.createBond(new TaskCallback() {
                        @Override
                        public void onSuccess() {
                            Log.e("DeviceSDKProxy", "【创建配对流程】创建配对 -> 成功");
                        }

                        @Override
                        public void onFail(int i) {
                            Log.e("DeviceSDKProxy", "【创建配对流程】创建配对 -> 失败");
                        }
                    }, false);
                } catch (Exception e) {
                    Log.i("DeviceSDKProxy", "【设备绑定流程】绑定 -> 超时", e);
                }
                Log.e("DeviceSDKProxy", "【创建配对流程】创建配对 -> 成功");
                // Reached whether or not bonding succeeded, because createBond only reports
                // through the callback above.
                emitter.onComplete();
            } finally {
                Log.i("DeviceSDKProxy", "【设备绑定流程】释放锁...");
                LOCK.unlock();
            }
        } catch (Exception e) {
            // Any step that throws skips the remaining steps. LOCK is released before this catch
            // runs.
            Log.i("DeviceSDKProxy", "【设备绑定流程】绑定 -> 失败", e);
            emitter.onError(e);
        }
    }

    /**
     * Pairing runs before binding, and bind is skipped if createPair throws. Exceptions from
     * either end here and are not passed to the emitter.
     */
    private static void _lambda$bindAndPair$9(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            createPair()
                    .c();
            bind()
                    .c();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Being already disconnected counts as success, and the emitter completes without sending
     * anything.
     */
    private static void _lambda$cancelConnect$8(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            if (BleConnectionHub.isConnected()) {
                BleConnectionHub.disconnect(new SuccessCallback() {
                    @Override
                    public void onSuccess() {
                        android.util.Log.e("DeviceSDKProxy", "disconnect --- onSuccess");
                        emitter.onComplete();
                    }
                });
            } else {
                android.util.Log.e("DeviceSDKProxy", "disconnect --- onFail");
                emitter.onComplete();
            }
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * Completes on success, on failure and on exception alike, so subscribers never see the bond
     * outcome. z is passed through to createBond.
     */
    private static void _lambda$createBond$78(boolean z, io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            BleConnectionHub.createBond(new TaskCallback() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onFail(int i) {
                    emitter.onComplete();
                }
            }, z);
        } catch (Exception e) {
            emitter.onComplete();
        }
    }

    private static void _lambda$createPair$81() throws Exception {
        Log.e("DeviceSDKProxy", "【创建配对流程】打开BT成功");
    }

    private static void _lambda$createPair$82(Throwable e) throws Exception {
        Log.e("DeviceSDKProxy", "【创建配对流程】打开BT失败", e);
    }

    private static void _lambda$createPair$83() throws Exception {
        Log.e("DeviceSDKProxy", "【创建配对流程】打开BT成功");
    }

    private static void _lambda$createPair$84(Throwable e) throws Exception {
        Log.e("DeviceSDKProxy", "【创建配对流程】打开BT失败", e);
    }

    /**
     * Already-bonded devices only have the BT switch turned on with an option. Unbonded devices
     * get the switch turned on, a 2-second pause, and then createBond(false).
     */
    private static void lambda$createPair$85(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            boolean isBonded;
            Log.e("DeviceSDKProxy", "【创建配对流程】创建配对...");
            isBonded = isBonded();
            Functions.n_2 emptyAction = Functions.c;
            Functions.o_2 emptyConsumer = Functions.d;
            if (isBonded) {
                Log.e("DeviceSDKProxy", "【创建配对流程】打开BT（已绑定）...");
                io.reactivex.internal.operators.completable.d_2 timed = turnOnBTSwitchWithOption(true)
                        .f(30, TimeUnit.SECONDS);
                androidx.camera.core.imagecapture.o0_2 onComplete = new androidx.camera.core.imagecapture.o0_2();
                io.reactivex.internal.operators.completable.c_2 withComplete =
                        new io.reactivex.internal.operators.completable.c_2(timed, emptyConsumer, onComplete);
                androidx.datastore.preferences.protobuf.l_2 onError = new androidx.datastore.preferences.protobuf.l_2();
                io.reactivex.internal.operators.completable.c_2 withError =
                        new io.reactivex.internal.operators.completable.c_2(withComplete, onError, emptyAction);
                new io.reactivex.internal.operators.completable.b_2(withError).c();
            } else {
                Log.e("DeviceSDKProxy", "【创建配对流程】打开BT（未绑定）...");
                io.reactivex.internal.operators.completable.d_2 timed = setBTSwitch(true)
                        .f(30, TimeUnit.SECONDS);
                com.google.android.material.carousel.f_2 onComplete = new com.google.android.material.carousel.f_2();
                io.reactivex.internal.operators.completable.c_2 withComplete =
                        new io.reactivex.internal.operators.completable.c_2(timed, emptyConsumer, onComplete);
                vy.g_2<Throwable> onError = error -> _lambda$createPair$84(error);
                io.reactivex.internal.operators.completable.c_2 withError =
                        new io.reactivex.internal.operators.completable.c_2(withComplete, onError, emptyAction);
                new io.reactivex.internal.operators.completable.b_2(withError).c();
                // Two seconds pass between switching BT on and starting the bond.
                Thread.sleep(2000);
                Log.e("DeviceSDKProxy", "【创建配对流程】开始配对...");
                createBond(false);
                Log.e("DeviceSDKProxy", "【创建配对流程】创建配对 -> 成功");
            }

            emitter.onComplete();
        } catch (Exception e) {
            Log.e("DeviceSDKProxy", "【创建配对流程】创建配对 -> 失败", e);
            emitter.onError(e);
        }
    }

    /**
     * i is the alarm index. Inside onFail, the parameter i shadows it and holds the failure code
     * instead.
     */
    private static void lambda$delAlarmBy$65(int i, io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleGateway gateway = BleConnectionHub.gateway;
            BleConnectionHub.execute(new IndexCommand(i,
                    new SimpleSuccessCallback() {
                        @Override
                        public void onSuccess() {
                            emitter.onComplete();
                        }

                        @Override
                        public void onFail(int i) {
                            // A failure is logged and then treated as completion.
                            androidx.recyclerview.widget.a_2.b("delAlarmBy --- onFail ", i, "DeviceSDKProxy");
                            emitter.onComplete();
                        }
                    }));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * A device failure corrects the connect state using the failure code, then completes without
     * an error.
     */
    private static void lambda$delHeartrates$45(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleGateway gateway = BleConnectionHub.gateway;
            BleConnectionHub.execute(new SetModeCommand(new SimpleSuccessCallback() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onFail(int i) {
                    correctConnectState(i);
                    emitter.onComplete();
                }
            }));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * Unlike the other delete calls, a device failure here becomes an error carrying the SDK code.
     */
    private static void lambda$delHrv$39(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleGateway gateway = BleConnectionHub.gateway;
            BleConnectionHub.execute(new SetModeFlagCommand(new SimpleSuccessCallback() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onFail(int i) {
                    androidx.recyclerview.widget.a_2.b("delHrv --- onFail ", i, "DeviceSDKProxy");
                    emitter.onError(new SDKInvokeException(i));
                }
            }));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * A sleep-delete failure is logged only, and the Completable completes.
     */
    private static void lambda$delSleeps$32(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleGateway gateway = BleConnectionHub.gateway;
            BleConnectionHub.execute(new SetStateCommand(new SimpleSuccessCallback() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onFail(int i) {
                    androidx.recyclerview.widget.a_2.b("delSleeps --- onFail ", i, "DeviceSDKProxy");
                    emitter.onComplete();
                }
            }));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * Same failure handling as delHeartrates: the connect state is corrected from the code, then
     * the Completable completes.
     */
    private static void lambda$delWorkouts$26(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleGateway gateway = BleConnectionHub.gateway;
            BleConnectionHub.execute(new SetFlagCommand(new SimpleSuccessCallback() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onFail(int i) {
                    correctConnectState(i);
                    emitter.onComplete();
                }
            }));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * LOCK is not acquired or released here, despite the log lines.
     */
    private static void _lambda$disconnect$15(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            Log.i("DeviceSDKProxy", "【设备断连流程】获取锁...");
            try {
                Log.i("DeviceSDKProxy", "【设备断连流程】断连...");
                BleConnectionHub.disconnect(new SuccessCallback() {
                    @Override
                    public void onSuccess() {
                        Log.e("DeviceSDKProxy", "disconnect --- onSuccess");
                        emitter.onComplete();
                    }
                });
                // The Completable completes right after the disconnect is requested, before its
                // onSuccess callback runs.
                Log.i("DeviceSDKProxy", "【设备断连流程】断连 -> 成功");
                emitter.onComplete();
            } finally {
                Log.i("DeviceSDKProxy", "【设备断连流程】释放锁...");
            }
        } catch (Exception e) {
            Log.i("DeviceSDKProxy", "【设备断连流程】断连 -> 失败", e);
            emitter.onError(e);
        }
    }

    /**
     * Sends Control.DisconnectBt. A failure code is only logged, and the Completable completes.
     */
    private static void lambda$disconnectOnlyBt$19(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleGateway gateway = BleConnectionHub.gateway;
            BleConnectionHub.execute(new ControlCommand(new SimpleSuccessCallback() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onFail(int i) {
                    androidx.recyclerview.widget.a_2.b("disconnectOnlyBt --- onFail ", i, "DeviceSDKProxy");
                    emitter.onComplete();
                }
            }, Control.DisconnectBt));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }
}
