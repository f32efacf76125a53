package com.transsion.dalnolix.qiwo;

import android.bluetooth.BluetoothAdapter;
import android.util.Log;

import androidx.camera.camera2.internal.z3_2;
import androidx.camera.core.impl.w2_2;
import androidx.core.view.r2_2;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Contact;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener;
import com.transsion.dalnolix.qiwo.bean.MyDrinkWaterReminder;
import com.transsion.dalnolix.qiwo.bean.MySedentaryReminder;
import com.transsion.dalnolix.qiwo.util.CodeWrapper;
import app.ble.connect.BleConnectionHub;
import app.device4.BatteryInfoTask;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableCreate;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import device.callback.SimpleSuccessCallback;

import app.ble.request.SendRawDataRequest;
import app.ble.request.SetDeviceConfigRequest;
import app.ble.request.SetWeatherUnitRequest;
import app.ble.request.Spo2MeasureRequest;
import app.ble.request.StartBindRequest;
import app.ble.request.SwitchWatchfaceRequest;
import app.ble.request.TurnOnBtSwitchRequest;
import consumer.OtherAppsErrorConsumer;
import gateway.BleGateway;
import pairing.RemovePairTask;
import io.reactivex.CompletableOnSubscribe;
import device.model.IntBoolPair;
import device.model.SocialApp;
import device.model.Sorting;
import device.model.UserInfo;
import watchface.SilfiWatchfaceTask;
import weather.WeatherUnitTask;

import sz.b_2;

/**
 * Static facade over the watch connection. Each public factory wraps one device command in a
 * CompletableCreate (or an observable), so nothing is sent until the result is subscribed. Each
 * subscribe body enqueues a request on BleConnectionHub and signals the emitter from that
 * request's callback.
 */
public class DeviceSDKProxy {

    /**
     * A failure code from the device is only logged, and onComplete is still signalled.
     * Subscribers therefore cannot tell a device-side failure from success. Only an exception
     * thrown while building or enqueueing the request reaches onError, after correctConnectState
     * has seen it.
     */
    private static void onSubscribeSetUserInfo(UserInfo userInfo, io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    androidx.recyclerview.widget.a_2.b("setUserInfo --- onFail ", errorCode, "DeviceSDKProxy");
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleGateway gateway = BleConnectionHub.gateway;
            BleConnectionHub.enqueue(new SetDeviceConfigRequest(callback, userInfo));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    private static void onSubscribeSetWeatherUnit(WeatherUnit unit, io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    androidx.recyclerview.widget.a_2.b("setWeatherUnit --- onFail ", errorCode, "DeviceSDKProxy");
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleGateway gateway = BleConnectionHub.gateway;
            BleConnectionHub.enqueue(new SetWeatherUnitRequest(callback, unit));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * Unlike setUserInfo, every path here completes, including the catch block. A bind attempt
     * never surfaces an error to its subscriber, even when the request could not be enqueued.
     */
    private static void onSubscribeStartBind(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    androidx.recyclerview.widget.a_2.b("startLordanixBindWithoutConfirm --- onFail ", errorCode, "DeviceSDKProxy");
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleGateway gateway = BleConnectionHub.gateway;
            BleConnectionHub.enqueue(new StartBindRequest(callback));
        } catch (Exception e) {
            // correctConnectState still runs, so the connection state is adjusted even though the
            // error itself is swallowed.
            correctConnectState(e);
            emitter.onComplete();
        }
    }

    /**
     * Every path completes. The catch block also skips correctConnectState, unlike the stop
     * counterpart below, which errors.
     */
    private static void onSubscribeStartMeasureSpo2(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    androidx.recyclerview.widget.a_2.b("startMeasureSpo2 --- onFail ", errorCode, "DeviceSDKProxy");
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleGateway gateway = BleConnectionHub.gateway;
            Task task = new Spo2MeasureRequest(callback, true);
            // The start and stop SpO2 requests are the only ones in this class marked Urgent.
            // Every other request is enqueued with whatever priority it was built with.
            task.a = Task.Priority.Urgent;
            BleConnectionHub.enqueue(task);
        } catch (Exception e) {
            emitter.onComplete();
        }
    }

    /**
     * This is the error-reporting twin of onSubscribeStartMeasureSpo2. An enqueue exception goes
     * to correctConnectState and then to onError.
     */
    private static void onSubscribeStopMeasureSpo2(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    androidx.recyclerview.widget.a_2.b("stopSpO2Monitoring --- onFail ", errorCode, "DeviceSDKProxy");
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleGateway gateway = BleConnectionHub.gateway;
            Task task = new Spo2MeasureRequest(callback, false);
            task.a = Task.Priority.Urgent;
            BleConnectionHub.enqueue(task);
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * Reuses setSocialAppSwitch with the Other social type instead of enqueueing its own request.
     * onComplete is signalled only after that call returns, and any exception it throws becomes
     * onError.
     */
    private static void onSubscribeSwitchOtherApps(boolean isCrankOn, io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            setSocialAppSwitch(new IntBoolPair(SocialType.Other.getValue(), isCrankOn)).c();
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    private static void onSwitchOtherAppsComplete() throws Exception {}

    private static void onSwitchOtherAppsError(Throwable e) throws Exception {}

    private static void onSubscribeSwitchSilfiWatchfaceBy(String watchfaceName, io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    androidx.recyclerview.widget.a_2.b("switchLordanixWatchfaceBy --- onFail ", errorCode, "DeviceSDKProxy");
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleGateway gateway = BleConnectionHub.gateway;
            BleConnectionHub.enqueue(new SwitchWatchfaceRequest(callback, watchfaceName));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * onFail here does not even log, and the catch block completes. No outcome of this command is
     * visible to the subscriber.
     */
    private static void onSubscribeTurnOnBTSwitchWithOption(boolean isOn, io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleGateway gateway = BleConnectionHub.gateway;
            BleConnectionHub.enqueue(new TurnOnBtSwitchRequest(callback, isOn));
        } catch (Exception e) {
            emitter.onComplete();
        }
    }

    /**
     * The order matters. The device is disconnected first, then the pairing is removed, and only
     * then is the stored connect device cleared. If disconnect or removePair throws,
     * setConnectDevice(null) is skipped and the exception reaches onError, so the device stays
     * recorded as connected.
     */
    private static void onSubscribeUnbind(String mac, io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            Log.i("DeviceSDKProxy",
                    "\u3010\u8bbe\u5907\u89e3\u7ed1\u6d41\u7a0b\u3011\u53d6\u6d88\u6b63\u5728\u8fdb\u884c\u7684\u8fde\u63a5...");
            // The 15-second argument bounds the disconnect step. A failure there aborts the whole
            // unbind before any pairing data is touched.
            disconnect().f(15L, TimeUnit.SECONDS).c();
            try {
                Log.i("DeviceSDKProxy", "\u3010\u8bbe\u5907\u89e3\u7ed1\u6d41\u7a0b\u3011\u89e3\u7ed1...");
                Log.i("DeviceSDKProxy",
                        "\u3010\u8bbe\u5907\u89e3\u7ed1\u6d41\u7a0b\u3011\u5220\u9664\u672c\u5730\u7ed1\u5b9a\u6570\u636e...");
                Log.i("DeviceSDKProxy", "\u3010\u8bbe\u5907\u89e3\u7ed1\u6d41\u7a0b\u3011\u5220\u9664\u914d\u5bf9...");
                io.reactivex.Completable removePairCompletable = removePair(mac);
                new io.reactivex.internal.operators.completable.b_2(removePairCompletable).c();
                // This is cleared only after removePair has succeeded, so a failed unbind leaves
                // the current device in place.
                DeviceConnectManager.setConnectDevice(null);
                Log.i("DeviceSDKProxy", "\u3010\u8bbe\u5907\u89e3\u7ed1\u6d41\u7a0b\u3011\u89e3\u7ed1 -> \u6210\u529f");
                emitter.onComplete();
            } finally {
                Log.i("DeviceSDKProxy", "\u3010\u8bbe\u5907\u89e3\u7ed1\u6d41\u7a0b\u3011\u91ca\u653e\u9501...");
            }
        } catch (Exception e) {
            Log.i("DeviceSDKProxy", "\u3010\u8bbe\u5907\u89e3\u7ed1\u6d41\u7a0b\u3011\u89e3\u7ed1 -> \u5931\u8d25", e);
            emitter.onError(e);
        }
    }

    /**
     * The contacts list is handed to setContacts as given. As with the other commands, a device
     * failure code is logged and still completes.
     */
    private static void onSubscribeUploadContacts(List list, io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleConnectionHub.setContacts(new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    androidx.recyclerview.widget.a_2.b("setContacts --- onFail ", errorCode, "DeviceSDKProxy");
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            }, list);
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    // The invoke* methods below run the subscribe bodies and rethrow checked exceptions unchecked.

    public static void invokeGetQuickReplies(io.reactivex.SingleEmitter emitter) {
        try {
            onSubscribeGetQuickReplies(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeGetDeviceType(io.reactivex.CompletableEmitter emitter) {
        try {
            onSubscribeGetDeviceType(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeGetConnectDevice(io.reactivex.SingleEmitter emitter) {
        try {
            onSubscribeGetConnectDevice(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeGetHrvs(io.reactivex.SingleEmitter emitter) {
        try {
            onSubscribeGetHrvs(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeGetSocialApps(io.reactivex.SingleEmitter emitter) {
        try {
            onSubscribeGetSocialApps(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static io.reactivex.Completable phoneFound() {
        DeviceDataCallback onSubscribe = new DeviceDataCallback();
        // Like most factories here, this ends with the same trailing operator. unbind and
        // removePair are the exceptions.
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    public static void invokeSwitchOtherAppsError(Throwable e) {
        try {
            onSwitchOtherAppsError(e);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeGetBattery(io.reactivex.SingleEmitter emitter) {
        try {
            onSubscribeGetBattery(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @t0.a_2
    public static io.reactivex.Completable removeBond(@z0.n0_2 String mac) {
        CompletableOnSubscribe onSubscribe = emitter -> onSubscribeRemoveBond(mac, emitter);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    /**
     * Returns the bare CompletableCreate with no further operator. Subscribing runs it in whatever
     * context the subscriber chooses, which is how onSubscribeUnbind uses it inline.
     */
    public static io.reactivex.Completable removePair(String mac) {
        RemovePairTask onSubscribe = new RemovePairTask(mac);
        return new CompletableCreate(onSubscribe);
    }

    // Only logs when Bluetooth is off; the command is still sent.
    private static void requiredBluetoothEnabled() {
        BluetoothAdapter adapter = BleConnectionHub.gateway.bluetoothAdapter;
        if (adapter == null || !adapter.isEnabled()) {
            Log.e("BluetoothSDK", "The bluetooth service is disabled");
        }
    }

    public static void invokeGetTimeFormat(io.reactivex.SingleEmitter emitter) {
        try {
            onSubscribeGetTimeFormat(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeGetAlarms(io.reactivex.SingleEmitter emitter) {
        try {
            onSubscribeGetAlarms(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * 发送BT切换状态
     */
    public static io.reactivex.Completable setBTSwitch(boolean isOn) {
        CompletableOnSubscribe onSubscribe = emitter -> onSubscribeSetBTSwitch(isOn, emitter);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    /**
     * 设置设备时间
     */
    public static io.reactivex.Completable setDeviceTime(Date date) {
        SharedPrefsDateHandler onSubscribe = new SharedPrefsDateHandler(date);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    /**
     * A separate factory from setDeviceTime, because the time style is passed along with the date.
     */
    public static io.reactivex.Completable setDeviceTimeStyle(Date date, Integer style) {
        BatteryInfoTask onSubscribe = new BatteryInfoTask(date, style);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    public static io.reactivex.Completable setDisplayDuration(int time) {
        CompletableOnSubscribe onSubscribe = emitter -> onSubscribeSetDisplayDuration(time, emitter);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    public static io.reactivex.Completable setDrinkWaterReminder(MyDrinkWaterReminder reminder) {
        com.transsion.hubsdk.core.app.f_2 onSubscribe = new com.transsion.hubsdk.core.app.f_2(reminder);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    public static io.reactivex.Completable setElectronicCard(SendRawDataRequest.ContactPayloadBuilder cardBuilder) {
        com.transsion.hubsdk.core.hardware.display.e_2 onSubscribe =
                new com.transsion.hubsdk.core.hardware.display.e_2(cardBuilder);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    public static io.reactivex.Completable setElectronicCardSorts(List<Sorting> cardSorts) {
        // cardSorts.toString() runs when this method is called, not when the result is subscribed.
        // A null list throws NullPointerException straight to the caller instead of arriving
        // through onError.
        Log.e("DeviceSDKProxy", "errorCode + " + cardSorts.toString());
        com.transsion.hubsdk.core.hardware.display.d_2 onSubscribe =
                new com.transsion.hubsdk.core.hardware.display.d_2(cardSorts);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    public static io.reactivex.Completable setFlipLightUpEnable(boolean enabled) {
        CompletableOnSubscribe onSubscribe = emitter -> onSubscribeSetFlipLightUpEnable(enabled, emitter);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    /**
     * 设置监测时间间隔
     */
    public static io.reactivex.Completable setHeartrateMonitorInterval(int interval) {
        CompletableOnSubscribe onSubscribe = emitter -> onSubscribeSetHeartrateMonitorInterval(interval, emitter);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    /**
     * 设置语言
     */
    public static io.reactivex.Completable setLanguage(String language) {
        r2_2 onSubscribe = new r2_2(language);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    /**
     * The data bytes, watchfaceId, mac and listener all go into one OnlineWatchfaceTask. Each
     * subscription starts its own transfer.
     */
    public static io.reactivex.Observable<Integer> setOnlineWatchface(byte[] data, String watchfaceId, String mac,
            OnWatchFaceTransListener listener) {
        return io.reactivex.Observable.create(new OnlineWatchfaceTask(data, watchfaceId, mac, listener)).subscribeOn(b_2.b);
    }

    public static io.reactivex.Completable setSedentaryReminder(MySedentaryReminder reminder) {
        z3_2 onSubscribe = new z3_2(reminder);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    public static io.reactivex.Completable setSocialAppSwitch(IntBoolPair socialSwitch) {
        com.jieli.otasdk.tool.ota.spp.h_2 onSubscribe = new com.jieli.otasdk.tool.ota.spp.h_2(socialSwitch);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    public static io.reactivex.Observable<Float> setSocialApps(List<SocialApp> list) {
        return io.reactivex.Observable.create(emitter -> onSubscribeSetSocialApps(list, emitter)).subscribeOn(b_2.b);
    }

    /**
     * 设置时间制
     */
    public static io.reactivex.Completable setTimeFormat(int type) {
        CompletableOnSubscribe onSubscribe = emitter -> onSubscribeSetTimeFormat(type, emitter);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    /**
     * 设置公英制
     */
    public static io.reactivex.Completable setUnit(Unit unit) {
        SharedPrefsUnitHandler onSubscribe = new SharedPrefsUnitHandler(unit);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    public static io.reactivex.Completable setUserInfo(UserInfo userInfo) {
        SetUserInfoTask onSubscribe = new SetUserInfoTask(userInfo);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    /**
     * 设置公英制
     */
    public static io.reactivex.Completable setWeatherUnit(WeatherUnit unit) {
        WeatherUnitTask onSubscribe = new WeatherUnitTask(unit);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    public static io.reactivex.Completable startBind() {
        w2_2 onSubscribe = new w2_2();
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    /**
     * 开启测量Spo2
     */
    public static io.reactivex.Completable startMeasureSpo2() {
        MeasureSpo2StartTask onSubscribe = new MeasureSpo2StartTask();
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    public static io.reactivex.Completable stopMeasureSpo2() {
        CompletableOnSubscribe onSubscribe = emitter -> onSubscribeStopMeasureSpo2(emitter);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    /**
     * CodeWrapper.speedLimit wraps the raw Completable first, so the completion and error handlers
     * attached afterwards observe the limited stream, not the bare command.
     */
    public static io.reactivex.Completable switchOtherApps(boolean isCrankOn) {
        CompletableOnSubscribe onSubscribe = emitter -> onSubscribeSwitchOtherApps(isCrankOn, emitter);
        io.reactivex.Completable limited = CodeWrapper.speedLimit(true, new CompletableCreate(onSubscribe));
        // The first wrapper pairs an empty consumer with this completion action.
        com.google.firebase.components.q_2 onComplete = new com.google.firebase.components.q_2();
        Functions.o_2 emptyConsumer = Functions.d;
        io.reactivex.internal.operators.completable.c_2 withComplete =
                new io.reactivex.internal.operators.completable.c_2(limited, emptyConsumer, onComplete);
        // The second wrapper adds OtherAppsErrorConsumer with an empty action. Errors from the
        // limited command are therefore handed to that consumer here.
        OtherAppsErrorConsumer onError = new OtherAppsErrorConsumer();
        Functions.n_2 emptyAction = Functions.c;
        return new io.reactivex.internal.operators.completable.c_2(withComplete, onError, emptyAction).e(b_2.b);
    }

    public static io.reactivex.Completable switchSilfiWatchfaceBy(String watchfaceName) {
        SilfiWatchfaceTask onSubscribe = new SilfiWatchfaceTask(watchfaceName);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    public static void invokeGetWorkouts(io.reactivex.SingleEmitter emitter) {
        try {
            onSubscribeGetWorkouts(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeSetUnit(Unit unit, io.reactivex.CompletableEmitter emitter) {
        try {
            onSubscribeSetUnit(unit, emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static io.reactivex.Completable turnOnBTSwitchWithOption(boolean isOn) {
        CompletableOnSubscribe onSubscribe = emitter -> onSubscribeTurnOnBTSwitchWithOption(isOn, emitter);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    public static void invokeGetFirmwareVersionDate(io.reactivex.SingleEmitter emitter) {
        try {
            onSubscribeGetFirmwareVersionDate(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Like removePair, this has no trailing operator. It runs wherever it is subscribed, and its
     * subscribe body works through the disconnect and remove-pair steps in sequence.
     */
    public static io.reactivex.Completable unbind(String mac) {
        CompletableOnSubscribe onSubscribe = emitter -> onSubscribeUnbind(mac, emitter);
        return new CompletableCreate(onSubscribe);
    }

    public static io.reactivex.Completable uploadContacts(List<Contact> list) {
        CompletableOnSubscribe onSubscribe = emitter -> onSubscribeUploadContacts(list, emitter);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    public static void invokePhoneFound(io.reactivex.CompletableEmitter emitter) {
        try {
            onSubscribePhoneFound(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeDisconnect(io.reactivex.CompletableEmitter emitter) {
        try {
            onSubscribeDisconnect(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeSetLanguage(String language, io.reactivex.CompletableEmitter emitter) {
        try {
            onSubscribeSetLanguage(language, emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeStartMeasureSpo2(io.reactivex.CompletableEmitter emitter) {
        try {
            onSubscribeStartMeasureSpo2(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeSetDeviceTime(Date date, io.reactivex.CompletableEmitter emitter) {
        try {
            onSubscribeSetDeviceTime(date, emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeCancelConnect(io.reactivex.CompletableEmitter emitter) {
        try {
            onSubscribeCancelConnect(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeCreatePairError(Throwable e) {
        try {
            onCreatePairError(e);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it never throws ClassCastException, and the
        // original throwable propagates unchanged even when it is a checked exception. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(e) and
        // satisfy the compiler. The method never returns normally.
        throw (T) thrown;
    }
}
