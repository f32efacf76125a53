package com.transsion.dalnolix.qiwo;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import androidx.camera.core.impl.t0_2;

import b1.a_2;
import app.ble.connect.BleConnectionHub;
import blegateway.BleGateway;
import com.prisavan.qjs.QjsWatchface;
import com.prisavan.qjs.QjsWidget;
import com.prisavan.qjs.R;
import com.prisavan.qjs.callback.QjsWatchfaceCallback;
import com.prisavan.qjs.utils.ImageUtils;
import com.prisavan.qjs.widgets.QjsHeartrate;
import com.prisavan.qjs.widgets.QjsTime;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;
import com.transsion.common.flutter.DeviceConnectConsumer;
import com.transsion.common.utils.DeviceSdkBridge;
import com.transsion.devices.watchcrp.CrpPhoneOperationHandler;
import com.transsion.wearablelinksdk.bean.THDError;
import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener;
import com.transsion.dalnolix.qiwo.bean.ConnectDevice;
import com.transsion.dalnolix.qiwo.bean.DeviceHRV;
import com.transsion.dalnolix.qiwo.bean.DeviceHeartRate;
import com.transsion.dalnolix.qiwo.bean.DeviceSleepWithPoint;
import com.transsion.dalnolix.qiwo.bean.FirmwareVersionDate;
import com.transsion.dalnolix.qiwo.bean.MyAlarm;
import com.transsion.dalnolix.qiwo.bean.MyDrinkWaterReminder;
import com.transsion.dalnolix.qiwo.bean.MySedentaryReminder;
import com.transsion.dalnolix.qiwo.bean.QjsWatchFaceBean;
import com.transsion.dalnolix.qiwo.bean.WatchSleepList;
import com.transsion.dalnolix.qiwo.http.SDKInvokeException;
import devicesources.FirmwareVersionDateSource;
import devicesources.LordanixWatchfaceSource;
import download.DownloadFileSource;
import io.LogUtils2;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.single.SingleCreate;
import lightup.FlipLightUpEnableLoader;
import device.model.ElectronicCard;
import device.model.IntBoolPair;
import device.model.QuickReply;
import device.model.UserInfo;

import java.io.File;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import io.reactivex.ObservableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;

import sz.b_2;

public class DeviceSDKProxy {
    private static final long CMD_TIMEOUT = 30L;
    private static final String TAG = "DeviceSDKProxy";

    private static final Lock LOCK = new ReentrantLock();

    private static String getResponseHeader(HttpURLConnection conn) {
        Map<String, List<String>> responseHeaderMap = conn.getHeaderFields();
        int size = responseHeaderMap.size();
        StringBuilder buf = new StringBuilder();
        // Headers are read by index from 0 up to the number of map keys, and each is written as
        // "key:value" on its own line. On HttpURLConnection, index 0 usually has a null key and
        // holds the status line.
        for (int i = 0; i < size; i++) {
            String responseHeaderKey = conn.getHeaderFieldKey(i);
            String responseHeaderValue = conn.getHeaderField(i);
            buf.append(responseHeaderKey);
            buf.append(":");
            buf.append(responseHeaderValue);
            buf.append("\n");
        }
        return buf.toString();
    }

    private static String getReqeustHeader(HttpURLConnection connection) {
        Map<String, List<String>> requestHeaderMap = connection.getRequestProperties();
        Iterator<String> requestHeaderIterator = requestHeaderMap.keySet().iterator();
        StringBuilder buf = new StringBuilder();
        while (requestHeaderIterator.hasNext()) {
            String requestHeaderKey = requestHeaderIterator.next();
            // getRequestProperty yields one value per key, so a header set several times appears
            // once in the output.
            String requestHeaderValue = connection.getRequestProperty(requestHeaderKey);
            buf.append(requestHeaderKey);
            buf.append(":");
            buf.append(requestHeaderValue);
            buf.append("\n");
        }
        return buf.toString();
    }

    private static void correctConnectState(int res) {
    }

    private static void correctConnectState(Exception e) {
        // Only SDKInvokeException carries a code to forward; any other exception is ignored.
        if (e instanceof SDKInvokeException) {
            int res = ((SDKInvokeException) e).code;
            correctConnectState(res);
        }
    }

    public static boolean isBonded() {
        boolean connected = BleConnectionHub.isConnected();
        boolean bonded = false;
        // A device counts as bonded only while the hub reports a live connection and that
        // connection has a device in the bonded state.
        if (connected) {
            BluetoothDevice device = BleConnectionHub.getConnection().getDevice();
            // 12 is BluetoothDevice.BOND_BONDED
            if (device != null && device.getBondState() == 12) {
                bonded = true;
            }
        }
        return bonded;
    }

    public static boolean isBonded(String address) {
        // Unlike the overload above, this does not require a current connection.
        // BluetoothAdapter.getRemoteDevice throws IllegalArgumentException for a malformed
        // address.
        BluetoothDevice remoteDevice = BleConnectionHub.gateway.adapter.getRemoteDevice(address);
        return remoteDevice != null && remoteDevice.getBondState() == 12;
    }

    public static void runSwitchSilfiWatchfaceBy(String watchfaceId, io.reactivex.CompletableEmitter emitter) {
        try {
            lambda$switchSilfiWatchfaceBy$88(watchfaceId, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runGetConnectDevice(io.reactivex.SingleEmitter emitter) {
        try {
            lambda$getConnectDevice$72(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runGetSocialAppSwitches(io.reactivex.SingleEmitter emitter) {
        try {
            lambda$getSocialAppSwitches$47(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void onConnectDeviceNew(ConnectDevice device) {
        try {
            _lambda$getConnectDeviceNew$77(device);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runDelSleeps(io.reactivex.CompletableEmitter emitter) {
        try {
            lambda$delSleeps$32(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runGetFlipLightUpEnable(io.reactivex.SingleEmitter emitter) {
        try {
            lambda$getFlipLightUpEnable$27(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runEditQuickReply(QuickReply reply, io.reactivex.CompletableEmitter emitter) {
        try {
            lambda$editQuickReply$34(reply, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runGetVersionUpdate(ConnectDevice device, io.reactivex.SingleEmitter emitter) {
        try {
            lambda$getVersionUpdate$76(device, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runRemovePairAction() {
        try {
            _lambda$removePair$16();
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runSetDeviceTimeStyle(Date date, Integer type, io.reactivex.CompletableEmitter emitter) {
        try {
            lambda$setDeviceTimeStyle$2(date, type, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runDownloadFile(String url, io.reactivex.SingleEmitter emitter) {
        try {
            _lambda$downloadFile$49(url, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runSwitchOtherApps() {
        try {
            _lambda$switchOtherApps$51();
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runSetSocialAppSwitch(IntBoolPair switches, io.reactivex.CompletableEmitter emitter) {
        try {
            lambda$setSocialAppSwitch$46(switches, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runGetConnectDeviceFollowUp(io.reactivex.SingleEmitter emitter) {
        try {
            lambda$getConnectDevice$73(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runStartBind(io.reactivex.CompletableEmitter emitter) {
        try {
            lambda$startBind$11(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runRemovePair(String address, io.reactivex.CompletableEmitter emitter) {
        try {
            lambda$removePair$18(address, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runSetUserInfo(UserInfo userInfo, io.reactivex.CompletableEmitter emitter) {
        try {
            lambda$setUserInfo$0(userInfo, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runSetSedentaryReminder(MySedentaryReminder reminder, io.reactivex.CompletableEmitter emitter) {
        try {
            lambda$setSedentaryReminder$57(reminder, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runBind(io.reactivex.CompletableEmitter emitter) {
        try {
            _lambda$bind$10(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void SyncCustomWatchFace(Context context, String address, QjsWatchFaceBean bean,
            OnWatchFaceTransListener watchFaceTransListener) {
        // The face is built and sent only when the bean carries a background or a GIF. A null
        // bean, or one with neither, just logs and returns, and the listener gets no callback at
        // all.
        if (bean != null && (bean.background != null || bean.gif != null)) {
            Bitmap bitmap = ImageUtils.drawableToBitmap(a_2.a(context,
                    R.drawable.device_ui_module_customize_hr04_default_bg));
            // Two bitmaps are derived from the default background: one stands in for a missing
            // background, the other for a missing thumbnail.
            Bitmap newBitmap = ImageUtils.getNewBitmap(bitmap, bean.width, bean.heigh);
            Bitmap newBitmap1 = ImageUtils.getNewBitmap(bitmap, bean.width, bean.heigh);
            QjsWatchface watchface = new QjsWatchface(context, bean.width, bean.heigh, 10000);
            Bitmap background = bean.background;
            if (background == null) {
                watchface.setBackground(newBitmap);
            } else {
                watchface.setBackground(ImageUtils.getCircleBitmap(ImageUtils.getNewBitmap(background, bean.width,
                        bean.heigh)));
            }
            Bitmap thumbnail = bean.thumbnail;
            if (thumbnail == null) {
                watchface.setThumbnail(newBitmap1);
            } else {
                // The thumbnail is always scaled to 466 by 466 before being cropped to a circle,
                // whatever the bean's width and height. The background, by contrast, uses the
                // bean's size.
                watchface.setThumbnail(ImageUtils.getCircleBitmap(ImageUtils.zoomBitmap(thumbnail, 466, 466)));
            }
            File gif = bean.gif;
            // A GIF wins over everything set above. It replaces both the background and the
            // thumbnail with its first decoded frame and then attaches the file itself.
            // BitmapFactory.decodeFile returns null when the file cannot be decoded.
            if (gif != null) {
                Bitmap gifFrame = BitmapFactory.decodeFile(gif.getAbsolutePath());
                watchface.setBackground(ImageUtils.zoomBitmap(gifFrame, bean.width, bean.heigh));
                watchface.setThumbnail(ImageUtils.getCircleBitmap(ImageUtils.zoomBitmap(gifFrame, 466, 466)));
                watchface.setGifFile(bean.gif.getAbsolutePath());
            }
            // Colour and style are applied after the images, so the GIF branch above cannot
            // override them.
            watchface.setColor(bean.color);
            watchface.setStyle(bean.currentDirection);
            ArrayList<QjsWidget> list;
            // direction 2 has no time or heart rate widgets
            if (bean.currentDirection == 2) {
                list = new ArrayList<>();
            } else {
                list = new ArrayList<>();
                list.add(new QjsTime("time", bean.color, bean.width, bean.heigh));
                list.add(new QjsHeartrate("hr", bean.color, bean.width, bean.heigh));
            }
            watchface.setWidgetList(list);
            // The callback calls watchFaceTransListener without a null check, so callers must pass
            // a non-null listener whenever the sync actually starts.
            watchface.syncToWatch(address, new QjsWatchfaceCallback() {
                @Override
                public void onFail(int code) {
                    androidx.recyclerview.widget.a_2.b("syncToWatch --- onFail ", code, "DeviceSDKProxy");
                    OnWatchFaceTransListener listener;
                    THDError error;
                    String message;
                    // Failure codes map to three outcomes: 37 becomes NotEnoughSpace; 38, 6, 1 and
                    // 4 become Disconnected; 66 and every other code become Other, with 66 getting
                    // its own message. Each branch picks the same listener, so only the error and
                    // message differ.
                    if (code == 37) {
                        listener = watchFaceTransListener;
                        error = THDError.NotEnoughSpace;
                        message = "\u7a7a\u95f4\u4e0d\u8db3";
                    } else if (code != 38 && code != 6 && code != 1 && code != 4) {
                        if (code == 66) {
                            listener = watchFaceTransListener;
                            error = THDError.Other;
                            message = "\u7701\u7535\u6a21\u5f0f\u4e2d";
                        } else {
                            listener = watchFaceTransListener;
                            error = THDError.Other;
                            message = "\u5176\u4ed6\u529f\u80fd\u8fd0\u884c\u4e2d";
                        }
                    } else {
                        listener = watchFaceTransListener;
                        error = THDError.Disconnected;
                        message = "\u84dd\u7259\u65ad\u94fe\u6216\u540c\u6b65\u8d85\u65f6";
                    }
                    listener.onTransError(error, message);
                }

                @Override
                public void onProccess(int progress) {
                    watchFaceTransListener.onTransProgressChanged(progress);
                }

                @Override
                public void onReady() {
                    watchFaceTransListener.onTransProgressStarting();
                }

                @Override
                public void onSuccess() {
                    watchFaceTransListener.onTransCompleted();
                }
            });
            return;
        }
        Log.e("SyncCustomWatchFace", "background and gid not null");
    }

    public static void runGetLordanixCurrentWatchface(io.reactivex.SingleEmitter emitter) {
        try {
            lambda$getLordanixCurrentWatchface$87(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runGetAllElectronicCard(io.reactivex.SingleEmitter emitter) {
        try {
            lambda$getAllElectronicCard$68(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runSetOnlineWatchface(String address, byte[] data, String fileName,
            OnWatchFaceTransListener listener, ObservableEmitter emitter) {
        try {
            _lambda$setOnlineWatchface$66(address, data, fileName, listener, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static io.reactivex.Completable addAlarm(MyAlarm alarm) {
        CrpPhoneOperationHandler source = new CrpPhoneOperationHandler(alarm);
        // Nothing reaches the watch until the returned Completable is subscribed, and each
        // subscription runs the source again. This holds for every CompletableCreate and
        // SingleCreate factory in this class.
        return new CompletableCreate(source).e(b_2.b);
    }

    public static void runCreatePairCompletion() {
        try {
            _lambda$createPair$83();
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runGetHeartrates(io.reactivex.SingleEmitter emitter) {
        try {
            lambda$getHeartrates$42(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Unlike most factories here, bind, bindAndPair, createPair, disconnect and
     * getConnectDeviceNew return the created stream without the .e(b_2.b) step.
     */
    public static io.reactivex.Completable bind() {
        androidx.appcompat.widget.d_2 source = new androidx.appcompat.widget.d_2();
        return new CompletableCreate(source);
    }

    public static io.reactivex.Completable bindAndPair() {
        DeviceMapCallback source = new DeviceMapCallback();
        return new CompletableCreate(source);
    }

    public static void runCreatePairAction() {
        try {
            _lambda$createPair$81();
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static io.reactivex.Completable cancelConnect() {
        CancelConnectSource source = new CancelConnectSource();
        return new CompletableCreate(source).e(b_2.b);
    }

    public static io.reactivex.Completable createBond(boolean isForce) {
        // isForce is captured and handed through unchanged to the bond lambda on each
        // subscription.
        CompletableOnSubscribe source = emitter -> _lambda$createBond$78(isForce, emitter);
        return new CompletableCreate(source).e(b_2.b);
    }

    public static io.reactivex.Completable createPair() {
        IntArrayFormatter source = new IntArrayFormatter();
        return new CompletableCreate(source);
    }

    public static void runSetDrinkWaterReminder(MyDrinkWaterReminder reminder, io.reactivex.CompletableEmitter emitter) {
        try {
            lambda$setDrinkWaterReminder$55(reminder, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runSetWeatherUnit(WeatherUnit unit, io.reactivex.CompletableEmitter emitter) {
        try {
            lambda$setWeatherUnit$21(unit, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static io.reactivex.Completable delAlarmBy(int id) {
        // The alarm id is captured when the Completable is built, not when it is subscribed.
        CompletableOnSubscribe source = emitter -> lambda$delAlarmBy$65(id, emitter);
        return new CompletableCreate(source).e(b_2.b);
    }

    public static io.reactivex.Completable delHeartrates() {
        CompletableOnSubscribe source = emitter -> lambda$delHeartrates$45(emitter);
        return new CompletableCreate(source).e(b_2.b);
    }

    public static io.reactivex.Completable delHrv() {
        CompletableOnSubscribe source = emitter -> lambda$delHrv$39(emitter);
        return new CompletableCreate(source).e(b_2.b);
    }

    public static io.reactivex.Completable delSleeps() {
        t0_2 source = new t0_2();
        return new CompletableCreate(source).e(b_2.b);
    }

    public static io.reactivex.Completable delWorkouts() {
        CompletableOnSubscribe source = emitter -> lambda$delWorkouts$26(emitter);
        return new CompletableCreate(source).e(b_2.b);
    }

    public static io.reactivex.Completable disconnect() {
        DeviceTaskSource source = new DeviceTaskSource();
        return new CompletableCreate(source);
    }

    public static io.reactivex.Completable disconnectOnlyBt() {
        CompletableOnSubscribe onSubscribe = emitter -> lambda$disconnectOnlyBt$19(emitter);
        return new CompletableCreate(onSubscribe).e(b_2.b);
    }

    public static void disconnectWithoutClean() {
        BleGateway gateway = BleConnectionHub.gateway;
        Class<BleConnectionHub> hubClass = BleConnectionHub.class;
        // Reconnection is switched off and the pending flag cleared before the link is dropped,
        // all under the BleConnectionHub class lock. The inner synchronized block on the same
        // class is reentrant, so it cannot deadlock here.
        synchronized (hubClass) {
            BleConnectionHub.setReconnectEnabled(false);
            synchronized (hubClass) {
                BleConnectionHub.reconnectPending = false;
            }
            BleConnectionHub.gateway.disconnect();
            // Listeners are told the link is down while the hub lock is still held, after the
            // gateway disconnect call returns.
            BleConnectionHub.notifyConnectState(false);
        }
    }

    public static Single<ByteBuffer> downloadFile(String url) {
        DownloadFileSource source = new DownloadFileSource(url);
        return new SingleCreate<>(source).e(b_2.b);
    }

    public static void runGetSilfiCurrentWatchface(io.reactivex.SingleEmitter emitter) {
        try {
            lambda$getSilfiCurrentWatchface$86(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runGetDisplayDuration(io.reactivex.SingleEmitter emitter) {
        try {
            lambda$getDisplayDuration$58(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static io.reactivex.Completable editAlarm(MyAlarm alarm) {
        CompletableOnSubscribe source = emitter -> lambda$editAlarm$63(alarm, emitter);
        return new CompletableCreate(source).e(b_2.b);
    }

    public static io.reactivex.Completable editQuickReply(QuickReply reply) {
        androidx.camera.video.m0_2 source = new androidx.camera.video.m0_2(reply);
        return new CompletableCreate(source).e(b_2.b);
    }

    public static io.reactivex.Completable endBind() {
        CompletableOnSubscribe source = emitter -> lambda$endBind$13(emitter);
        return new CompletableCreate(source).e(b_2.b);
    }

    public static void runGetDrinkWaterReminder(io.reactivex.SingleEmitter emitter) {
        try {
            lambda$getDrinkWaterReminder$54(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * 查找手表
     */
    public static io.reactivex.Completable findDevice() {
        FindDeviceSource source = new FindDeviceSource();
        return new CompletableCreate(source).e(b_2.b);
    }

    public static void runGetSleeps(io.reactivex.SingleEmitter emitter) {
        try {
            lambda$getSleeps$29(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runBindAndPair(io.reactivex.CompletableEmitter emitter) {
        try {
            _lambda$bindAndPair$9(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static Single<List<MyAlarm>> getAlarms() {
        AlarmsSource source = new AlarmsSource();
        return new SingleCreate<>(source).e(b_2.b);
    }

    public static Single<List<ElectronicCard>> getAllElectronicCard() {
        ElectronicCardsSource source = new ElectronicCardsSource();
        return new SingleCreate<>(source).e(b_2.b);
    }

    public static Single<Integer> getBattery() {
        BatterySource source = new BatterySource();
        return new SingleCreate<>(source).e(b_2.b);
    }

    public static Single<ConnectDevice> getConnectDevice() {
        ConnectDeviceSource source = new ConnectDeviceSource();
        return new SingleCreate<>(source).e(b_2.b);
    }

    public static Single<ConnectDevice> getConnectDeviceNew() {
        // This builds on getConnectDevice, so each subscription issues a fresh device query before
        // the consumer step is applied.
        Single<ConnectDevice> connectDevice = getConnectDevice();
        DeviceConnectConsumer consumer = new DeviceConnectConsumer();
        return new io.reactivex.internal.operators.single.a_2<>(connectDevice, consumer);
    }

    public static io.reactivex.Completable getDeviceType() {
        DeviceTypeSource source = new DeviceTypeSource();
        return new CompletableCreate(source).e(b_2.b);
    }

    public static Single<Integer> getDisplayDuration() {
        DeviceSdkBridge source = new DeviceSdkBridge();
        return new SingleCreate<>(source).e(b_2.b);
    }

    public static Single<MyDrinkWaterReminder> getDrinkWaterReminder() {
        androidx.appcompat.view.menu.u_2 source = new androidx.appcompat.view.menu.u_2();
        return new SingleCreate<>(source).e(b_2.b);
    }

    public static Single<String> getElectronicCardValue(int id) {
        io.reactivex.SingleOnSubscribe source = emitter -> lambda$getElectronicCardValue$69(id, emitter);
        return new SingleCreate<>(source).e(b_2.b);
    }

    public static Single<FirmwareVersionDate> getFirmwareVersionDate() {
        FirmwareVersionDateSource source = new FirmwareVersionDateSource();
        return new SingleCreate<>(source).e(b_2.b);
    }

    public static Single<Boolean> getFlipLightUpEnable() {
        FlipLightUpEnableLoader source = new FlipLightUpEnableLoader();
        return new SingleCreate<>(source).e(b_2.b);
    }

    /**
     * 获取心率监测间隔
     */
    public static Single<Integer> getHeartrateMonitorInterval() {
        io.reactivex.SingleOnSubscribe onSubscribe = emitter -> lambda$getHeartrateMonitorInterval$35(emitter);
        return new SingleCreate<>(onSubscribe).e(b_2.b);
    }

    public static Single<List<DeviceHeartRate>> getHeartrates() {
        DeviceTaskSource source = new DeviceTaskSource();
        return new SingleCreate<>(source).e(b_2.b);
    }

    public static Single<List<DeviceHeartRate>> getHeartratesForLS(long startTime, long endTime) {
        // The time range is captured at build time; re-subscribing repeats the same query with the
        // same bounds.
        io.reactivex.SingleOnSubscribe source = emitter -> lambda$getHeartratesForLS$44(startTime, endTime, emitter);
        return new SingleCreate<>(source).e(b_2.b);
    }

    public static Single<List<DeviceHeartRate>> getHeartratesToday(long startTime, long endTime) {
        io.reactivex.SingleOnSubscribe source = emitter -> lambda$getHeartratesToday$43(startTime, endTime, emitter);
        return new SingleCreate<>(source).e(b_2.b);
    }

    public static Single<List<DeviceHRV>> getHrvs() {
        HrvSource source = new HrvSource();
        return new SingleCreate<>(source).e(b_2.b);
    }

    public static Single<List<QuickReply>> getQuickReplies() {
        LogUtils2 source = new LogUtils2();
        return new SingleCreate<>(source).e(b_2.b);
    }

    public static Single<MySedentaryReminder> getSedentaryReminder() {
        StringLongConcatenator source = new StringLongConcatenator();
        return new SingleCreate<>(source).e(b_2.b);
    }

    public static Single<List<String>> getLordanixCurrentWatchface() {
        LordanixWatchfaceSource source = new LordanixWatchfaceSource();
        return new SingleCreate<>(source).e(b_2.b);
    }

    public static Single<String> getSilfiCurrentWatchface() {
        SilfiWatchfaceSource source = new SilfiWatchfaceSource();
        return new SingleCreate<>(source).e(b_2.b);
    }

    public static Single<List<DeviceSleepWithPoint>> getSleeps() {
        androidx.camera.video.i0_2 source = new androidx.camera.video.i0_2();
        return new SingleCreate<>(source).e(b_2.b);
    }

    public static Single<ArrayList<WatchSleepList>> getSleepsForLS(long startTime, long endTime) {
        // As with the heart rate range queries, startTime and endTime are fixed when the Single is
        // created.
        io.reactivex.SingleOnSubscribe onSubscribe = emitter -> lambda$getSleepsForLS$31(startTime, endTime, emitter);
        return new SingleCreate<>(onSubscribe).e(b_2.b);
    }
}
