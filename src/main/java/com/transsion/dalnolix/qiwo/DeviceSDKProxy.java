/*
 * Wraps a callback-driven BLE command queue, BleConnectionHub, in RxJava Completable, Single and
 * Observable factories for a connected watch. Each public factory builds a create-style source and
 * usually moves subscription to the io scheduler. Its subscribe body enqueues one request whose
 * success or failure callback ends the emitter. Most bodies turn a device-side failure into a
 * completion or a neutral default (empty list, 0, empty string) rather than an error, and convert
 * alarms, reminders, heart rate, sleep points and workouts between device models and the app's
 * bean classes. Flows such as bind, createPair, removePair and unbind chain other factories with
 * blockingAwait and timeouts, so they block whichever thread subscribes, and bind holds the shared
 * LOCK. The run*, subscribe* and invoke* wrappers let the checked-exception bodies be called from
 * lambdas by rethrowing through sneakyThrow.
 */
package com.transsion.dalnolix.qiwo;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import app.ble.connect.BleConnectionHub;
import gateway.BleGateway;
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
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.single.SingleCreate;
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

import io.reactivex.schedulers.Schedulers;
import ble.callback.SuccessCallback;
import device.callback.SimpleSuccessCallback;
import device.callback.TaskCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Alarm;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Control;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimePoint;
import com.transsion.wearablelinksdk.bean.WatchSleepListBean;
import com.transsion.dalnolix.qiwo.bean.DeviceWorkoutWithPoint;
import com.transsion.dalnolix.qiwo.http.VersionBean;
import app.ble.connect.ByteValueRequest;
import io.reactivex.internal.functions.Functions;
import java.util.concurrent.TimeUnit;
import device.model.SocialApp;
import app.ble.request.ControlCommand;
import app.ble.request.IndexCommand;
import app.ble.request.ByteValueTask;
import app.ble.request.SendRawDataRequest;
import app.ble.request.SetFlagCommand;
import app.ble.request.SetModeCommand;
import app.ble.request.SetModeFlagCommand;
import app.ble.request.SetStateCommand;
import android.text.TextUtils;
import app.ble.connect.ResultCountCallback;
import app.ble.connect.ConnectCallbackAdapter;
import app.ble.request.AlarmSetCommand;
import app.ble.request.DualValueTask;
import app.ble.request.QueryByteTask;
import app.ble.request.QueryCountTask;
import app.ble.request.GetDrinkWaterReminderRequest;
import app.ble.request.ReadStringRequest;
import app.ble.request.GetElectronicCardsRequest;
import app.ble.request.GetAsciiStringRequest;
import app.ble.request.QueryDeviceNameTask;
import app.ble.request.SetQuickReplyRequest;
import app.ble.request.SetTimeCommand;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CRUD;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeekDay;
import com.transsion.dalnolix.qiwo.http.FirmwareVersionUtils;
import com.transsion.dalnolix.qiwo.http.SM;
import com.transsion.dalnolix.qiwo.http.StreamUtils;
import device.callback.AlarmListCallback;
import device.callback.DrinkWaterReminderCallback;
import device.callback.IntCallback;
import device.callback.StringCallback;
import device.callback.ValueCallback;
import device.model.DrinkWaterReminder;
import io.reactivex.CompletableEmitter;
import io.reactivex.SingleEmitter;
import java.io.InputStream;
import java.net.URL;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitchType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPointState;
import com.transsion.wearablelinksdk.bean.SleepBean;
import com.transsion.dalnolix.qiwo.bean.DeviceSleep;
import com.transsion.dalnolix.qiwo.bean.DeviceSleepPoint;
import com.transsion.dalnolix.qiwo.http.NetwordUtils;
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
import device.callback.ItemListCallback;
import device.callback.ModelCallback;
import device.callback.ProfileListCallback;
import device.callback.StringListCallback;
import device.model.Heartrate;
import device.model.Hrv;
import device.model.SedentaryReminder;
import device.model.Sleep;
import device.model.SleepPoint;
import java.util.Collections;
import com.google.gson.Gson;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimeFormat;
import com.transsion.dalnolix.qiwo.bean.DeviceWorkout;
import com.transsion.dalnolix.qiwo.bean.DeviceWorkoutPoint;
import com.transsion.dalnolix.qiwo.bean.DeviceWorkoutSuspendedSection;
import app.ble.connect.HeartRateRangeCallback;
import app.ble.connect.SessionCountCallback;
import app.ble.connect.SessionRangeCallback;
import java.util.Random;
import java.util.UUID;
import device.callback.MetricListCallback;
import device.callback.QueueListCallback;
import device.callback.RecordListCallback;
import device.callback.ResultListCallback;
import device.callback.TimeFormatCallback;
import device.callback.WeatherUnitCallback;
import org.json.JSONObject;
import org.pelvolix.http.framework.HttpEnum;
import org.pelvolix.http.framework.HttpException;
import app.ble.request.GetModeListRequest;
import app.ble.request.GetSwitchStatesRequest;
import app.ble.request.GetUnsignedByteRequest;
import app.ble.request.GetWeatherUnitRequest;
import app.ble.request.QueryDailySummaryTask;
import app.ble.request.QueryTimeFormatTask;
import app.ble.request.SyncTimeRangeRequest;
import device.model.Spo2;
import device.model.Workout;
import device.model.WorkoutPoint;
import device.model.WorkoutSuspendedSection;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit;
import app.ble.connect.SocialOtaStarter;
import app.ble.request.DateTimeCommand;
import app.ble.request.EnableCommand;
import app.ble.request.GetVersionRequest;
import app.ble.request.LengthCommand;
import app.ble.request.SetAlarmScheduleTask;
import app.ble.request.SetDoNotDisturbTask;
import app.ble.request.SetEntriesRequest;
import app.ble.request.SetModeRequest;
import app.ble.request.SetReminderScheduleRequest;
import app.ble.request.SetTimeFormatTask;
import app.ble.request.SetUnitRequest;
import app.ble.request.SwitchToggleRequest;
import device.callback.EmptyCallback;
import device.callback.UploadListener;
import device.model.FeatureSwitch;
import io.reactivex.disposables.Disposable;
import android.bluetooth.BluetoothAdapter;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Contact;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import com.transsion.dalnolix.qiwo.util.CodeWrapper;
import app.ble.request.SetDeviceConfigRequest;
import app.ble.request.SetWeatherUnitRequest;
import app.ble.request.Spo2MeasureRequest;
import app.ble.request.StartBindRequest;
import app.ble.request.SendTextRequest;
import app.ble.request.SwitchCommand;
import device.model.Sorting;

public class DeviceSDKProxy {
    private static final long CMD_TIMEOUT = 30L;
    private static final String TAG = "DeviceSDKProxy";

    /**
     * Only _lambda$bind$10 takes this lock, with a 30-second tryLock, and it releases it in a
     * finally block, so two bind flows never run their device steps at once. Unbind, removePair
     * and createPair do not take it and can overlap a bind.
     */
    private static final Lock LOCK = new ReentrantLock();

    /**
     * Builds one "key:value" line per response header, walking indexes 0 to the header map's size
     * minus one. For HttpURLConnection, index 0 is normally the status line with a null key, and
     * StringBuilder.append writes a null String as the text null. The first line therefore often
     * reads like null:HTTP/1.1 200 OK. The result is used only for logging in
     * downloadFileSubscribe.
     */
    private static String getResponseHeader(HttpURLConnection conn) {
        Map<String, List<String>> responseHeaderMap = conn.getHeaderFields();
        int size = responseHeaderMap.size();
        StringBuilder buf = new StringBuilder();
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

    /**
     * Lists each request property as key:value, one per line.
     * HttpURLConnection.getRequestProperties throws IllegalStateException once the connection is
     * connected, so downloadFileSubscribe has to call this before connect(). Moving that log line
     * below connect() would turn every download into an error.
     */
    private static String getReqeustHeader(HttpURLConnection connection) {
        Map<String, List<String>> requestHeaderMap = connection.getRequestProperties();
        Iterator<String> requestHeaderIterator = requestHeaderMap.keySet().iterator();
        StringBuilder buf = new StringBuilder();
        while (requestHeaderIterator.hasNext()) {
            String requestHeaderKey = requestHeaderIterator.next();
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

    /**
     * Only SDKInvokeException carries a device code. That code is passed to the int overload, and
     * every other exception type has no effect here, so the catch blocks that call this still go
     * on to signal the emitter as before.
     */
    private static void correctConnectState(Exception e) {
        if (e instanceof SDKInvokeException) {
            int res = ((SDKInvokeException) e).code;
            correctConnectState(res);
        }
    }

    /**
     * Returns true only when the hub reports a live connection and the current device's system
     * BluetoothDevice reports the bonded state; a disconnected hub gives false without calling
     * currentDevice(). lambda$createPair$85 uses this to choose between its bonded and unbonded
     * branches.
     */
    public static boolean isBonded() {
        boolean connected = BleConnectionHub.isConnected();
        boolean bonded = false;
        if (connected) {
            BluetoothDevice device = BleConnectionHub.currentDevice().getDevice();
            // 12 is BluetoothDevice.BOND_BONDED
            if (device != null && device.getBondState() == 12) {
                bonded = true;
            }
        }
        return bonded;
    }

    /**
     * Checks the system bond record for the given MAC whether or not the hub is connected.
     * BluetoothAdapter.getRemoteDevice throws IllegalArgumentException for a malformed address,
     * and that exception escapes to the caller. In removePairFlow it lands in the catch block and
     * errors the emitter.
     */
    public static boolean isBonded(String address) {
        BluetoothDevice remoteDevice = BleConnectionHub.gateway.adapter.getRemoteDevice(address);
        return remoteDevice != null && remoteDevice.getBondState() == 12;
    }

    /**
     * Subscribe body behind switchSilfiWatchfaceBy. The watch-face name is sent as a
     * SendTextRequest, and a device-side failure is logged but still completes.
     */
    public static void runSwitchSilfiWatchfaceBy(String watchfaceId, io.reactivex.CompletableEmitter emitter) {
        try {
            onSubscribeSwitchSilfiWatchfaceBy(watchfaceId, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Subscribe body behind getConnectDevice. getConnectDeviceSubscribe only ever calls onSuccess,
     * emitting an all-empty ConnectDevice when no valid device is found, so subscribers of
     * getConnectDevice see an error only from an added timeout.
     */
    public static void runGetConnectDevice(io.reactivex.SingleEmitter emitter) {
        try {
            getConnectDeviceSubscribe(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Body of getSocialAppSwitches. A device failure yields a new empty ArrayList, and a null
     * success list yields Collections.emptyList(), which cannot be modified by the subscriber.
     */
    public static void runGetSocialAppSwitches(io.reactivex.SingleEmitter emitter) {
        try {
            subscribeSocialAppSwitches(emitter);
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

    /**
     * Body of delSleeps: a SetStateCommand whose failure code is logged and still completes the
     * Completable, so callers cannot tell a refused delete from a successful one.
     */
    public static void runDelSleeps(io.reactivex.CompletableEmitter emitter) {
        try {
            lambda$delSleeps$32(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Body of getFlipLightUpEnable. It reads the RaiseHandToActive feature switch, and a failed
     * read emits false rather than an error.
     */
    public static void runGetFlipLightUpEnable(io.reactivex.SingleEmitter emitter) {
        try {
            subscribeFlipLightUpEnable(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Body of editQuickReply. The reply is sent as a SetQuickReplyRequest, and the Completable
     * completes whether the device accepts or rejects it.
     */
    public static void runEditQuickReply(QuickReply reply, io.reactivex.CompletableEmitter emitter) {
        try {
            editQuickReplySubscribe(reply, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Body of getVersionUpdate. It posts the device's firmware version, build and type to the URL
     * stored under smart_url and emits the parsed VersionBean; an HTTP failure emits an empty
     * VersionBean instead of an error.
     */
    public static void runGetVersionUpdate(ConnectDevice device, io.reactivex.SingleEmitter emitter) {
        try {
            subscribeVersionUpdate(device, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runRemovePairAction() {
        try {
            removePairSucceeded();
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Body of setDeviceTimeStyle(Date, Integer). A null type fails when it is unboxed inside
     * setDeviceTimeStyle, and that NullPointerException errors the Completable; a null date is
     * replaced by the current time.
     */
    public static void runSetDeviceTimeStyle(Date date, Integer type, io.reactivex.CompletableEmitter emitter) {
        try {
            setDeviceTimeStyle(date, type, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Body of downloadFile. It emits the whole response body wrapped in a ByteBuffer, or an error
     * for any status other than 200.
     */
    public static void runDownloadFile(String url, io.reactivex.SingleEmitter emitter) {
        try {
            downloadFileSubscribe(url, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Completion hook that switchOtherApps attaches with doOnComplete; it leaves the completion
     * signal unchanged.
     */
    public static void runSwitchOtherApps() {
        try {
            onSwitchOtherAppsComplete();
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Body of setSocialAppSwitch(IntBoolPair). onSubscribeSwitchOtherApps blocks on that
     * Completable, and it completes even when the device rejects the switch.
     */
    public static void runSetSocialAppSwitch(IntBoolPair switches, io.reactivex.CompletableEmitter emitter) {
        try {
            setSocialAppSwitch(switches, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Emits the string from a QueryDeviceNameTask, or an empty string when the device reports
     * failure. getConnectDeviceTypeSubscribe skips requiredBluetoothEnabled and has no try/catch,
     * so an exception from enqueue reaches the rethrow here instead of the emitter.
     */
    public static void runGetConnectDeviceFollowUp(io.reactivex.SingleEmitter emitter) {
        try {
            getConnectDeviceTypeSubscribe(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Body of startBind. onSubscribeStartBind completes even when enqueueing throws, so
     * _lambda$bind$10 moves on to endBind whatever happens at this step.
     */
    public static void runStartBind(io.reactivex.CompletableEmitter emitter) {
        try {
            onSubscribeStartBind(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Body of removePair. removePair adds no scheduler, so removePairFlow's blocking disconnect
     * and bond removal run on the thread that subscribes.
     */
    public static void runRemovePair(String address, io.reactivex.CompletableEmitter emitter) {
        try {
            removePairFlow(address, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Body of setUserInfo: a SetDeviceConfigRequest carrying the UserInfo, completed on device
     * success or failure.
     */
    public static void runSetUserInfo(UserInfo userInfo, io.reactivex.CompletableEmitter emitter) {
        try {
            onSubscribeSetUserInfo(userInfo, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Body of setSedentaryReminder. The app reminder is converted to the device model with a
     * weekday bitmask and sent as a SetAlarmScheduleTask.
     */
    public static void runSetSedentaryReminder(MySedentaryReminder reminder, io.reactivex.CompletableEmitter emitter) {
        try {
            setSedentaryReminder(reminder, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Body of bind. It holds LOCK and blocks through several device steps, so the subscribing
     * thread waits for the whole flow.
     */
    public static void runBind(io.reactivex.CompletableEmitter emitter) {
        try {
            _lambda$bind$10(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Renders a custom face on the phone and pushes it to the watch at address, reporting through
     * watchFaceTransListener. It acts only when bean is non-null and has a background bitmap or a
     * gif file; otherwise it just logs. A default resource bitmap, scaled to bean.width by
     * bean.heigh, stands in for a missing background or thumbnail, and a gif's decoded bitmap
     * replaces both. The widget list depends on currentDirection. The watch's numeric failure
     * codes are mapped to THDError kinds before onTransError is called.
     */
    public static void SyncCustomWatchFace(Context context, String address, QjsWatchFaceBean bean,
            OnWatchFaceTransListener watchFaceTransListener) {
        if (bean != null && (bean.background != null || bean.gif != null)) {
            Bitmap bitmap = ImageUtils.drawableToBitmap(androidx.core.content.ContextCompat.getDrawable(context,
                    R.drawable.device_ui_module_customize_hr04_default_bg));
            // Two scaled copies are made from the same default bitmap, so the background fallback
            // and the thumbnail fallback are separate Bitmap objects.
            Bitmap newBitmap = ImageUtils.getNewBitmap(bitmap, bean.width, bean.heigh);
            Bitmap newBitmap1 = ImageUtils.getNewBitmap(bitmap, bean.width, bean.heigh);
            QjsWatchface watchface = new QjsWatchface(context, bean.width, bean.heigh, 10000);
            Bitmap background = bean.background;
            if (background == null) {
                watchface.setBackground(newBitmap);
            } else {
                // A supplied background is first scaled to the face size and then cropped round by
                // getCircleBitmap.
                watchface.setBackground(ImageUtils.getCircleBitmap(ImageUtils.getNewBitmap(background, bean.width,
                        bean.heigh)));
            }
            Bitmap thumbnail = bean.thumbnail;
            if (thumbnail == null) {
                watchface.setThumbnail(newBitmap1);
            } else {
                // A supplied thumbnail is scaled to a fixed 466 by 466 before the round crop,
                // independent of bean.width and bean.heigh.
                watchface.setThumbnail(ImageUtils.getCircleBitmap(ImageUtils.zoomBitmap(thumbnail, 466, 466)));
            }
            File gif = bean.gif;
            // When a gif is present, the bitmap BitmapFactory decodes from it overrides the
            // background and thumbnail set above, so the gif wins over bean.background and
            // bean.thumbnail. Its background copy is scaled but not cropped round, unlike a plain
            // background; its thumbnail copy is cropped. decodeFile returns null for an unreadable
            // file, and that null is handed to zoomBitmap.
            if (gif != null) {
                Bitmap gifFrame = BitmapFactory.decodeFile(gif.getAbsolutePath());
                watchface.setBackground(ImageUtils.zoomBitmap(gifFrame, bean.width, bean.heigh));
                watchface.setThumbnail(ImageUtils.getCircleBitmap(ImageUtils.zoomBitmap(gifFrame, 466, 466)));
                watchface.setGifFile(bean.gif.getAbsolutePath());
            }
            // The same bean.color is applied to the face and, below, to each widget, so face and
            // widgets always share one color.
            watchface.setColor(bean.color);
            watchface.setStyle(bean.currentDirection);
            ArrayList<QjsWidget> list;
            // direction 2 has no time or heart rate widgets
            if (bean.currentDirection == 2) {
                list = new ArrayList<>();
            } else {
                // Any direction other than 2 gets a time widget and a heart-rate widget, each
                // given the full face width and height.
                list = new ArrayList<>();
                list.add(new QjsTime("time", bean.color, bean.width, bean.heigh));
                list.add(new QjsHeartrate("hr", bean.color, bean.width, bean.heigh));
            }
            watchface.setWidgetList(list);
            // syncToWatch reports asynchronously. onReady, onProccess and onSuccess are forwarded
            // one-to-one to the listener's starting, progress and completed callbacks.
            watchface.syncToWatch(address, new QjsWatchfaceCallback() {
                @Override
                public void onFail(int code) {
                    androidx.recyclerview.widget.ErrorCodeLog.log("syncToWatch --- onFail ", code, "DeviceSDKProxy");
                    OnWatchFaceTransListener listener;
                    THDError error;
                    String message;
                    // Failure codes map to THDError: 37 gives NotEnoughSpace; 38, 6, 1 and 4 give
                    // Disconnected; 66 and every other code give Other, with 66 getting its own
                    // message. For example, code 4 fails the test on the next branch and lands in
                    // the final else as Disconnected. Code 12 passes that test, is not 66, and
                    // reports Other. setOnlineWatchface applies the same code-to-kind mapping.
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
                    // Each branch assigns the same listener, so every failure code produces
                    // exactly one onTransError call.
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
        // Reached when bean is null or carries neither a background nor a gif. The listener is not
        // called on this path, so the caller receives no start, progress or error callback at all.
        Log.e("SyncCustomWatchFace", "background and gid not null");
    }

    /**
     * Body of getLordanixCurrentWatchface. It emits the whole string list from a
     * QueryStringListTask, or an empty list on failure. getSilfiCurrentWatchface is the factory
     * that emits a single trimmed string.
     */
    public static void runGetLordanixCurrentWatchface(io.reactivex.SingleEmitter emitter) {
        try {
            subscribeLordanixWatchfaces(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Body of getAllElectronicCard. The device list is passed through as received, and a device
     * failure yields a new empty list.
     */
    public static void runGetAllElectronicCard(io.reactivex.SingleEmitter emitter) {
        try {
            getAllElectronicCardSubscribe(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Arguments are passed straight through in this order. address becomes the path the bytes are
     * written to, and fileName becomes the argument given to syncOnlineZip. The public
     * setOnlineWatchface supplies watchfaceId as address and mac as fileName.
     */
    public static void runSetOnlineWatchface(String address, byte[] data, String fileName,
            OnWatchFaceTransListener listener, ObservableEmitter emitter) {
        try {
            setOnlineWatchface(address, data, fileName, listener, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Subscribing sets alarm.on to true on the caller's MyAlarm object. After the device confirms,
     * it also writes the device-assigned id back into alarm.id, so the same object can later be
     * passed to editAlarm or delAlarmBy.
     */
    public static io.reactivex.Completable addAlarm(MyAlarm alarm) {
        CompletableOnSubscribe source = emitter -> subscribeAddAlarm(alarm, emitter);
        return new CompletableCreate(source).subscribeOn(Schedulers.io());
    }

    /**
     * Completion hook for the bonded branch of lambda$createPair$85; it only logs.
     */
    public static void runCreatePairCompletion() {
        try {
            _lambda$createPair$83();
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Body of getHeartrates. Each device Heartrate becomes a DeviceHeartRate marked not uploaded
     * and not synced, and a device failure yields an empty list.
     */
    public static void runGetHeartrates(io.reactivex.SingleEmitter emitter) {
        try {
            subscribeHeartrates(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Unlike most factories here, bind, bindAndPair, createPair, disconnect and
     * getConnectDeviceNew return the created stream without the subscribeOn(Schedulers.io()) step.
     */
    public static io.reactivex.Completable bind() {
        // Subscribing blocks the calling thread for the whole flow. The worst case is about 91
        // seconds: up to 30 s waiting for LOCK, four steps of up to 10 s each, up to 20 s for
        // getConnectDevice, and a 1 s pause.
        CompletableOnSubscribe source = emitter -> runBind(emitter);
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

    /**
     * Completes at once when the hub is not connected. Otherwise it waits for the hub's disconnect
     * callback before completing.
     */
    public static io.reactivex.Completable cancelConnect() {
        CompletableOnSubscribe source = emitter -> invokeCancelConnect(emitter);
        return new CompletableCreate(source).subscribeOn(Schedulers.io());
    }

    /**
     * isForce is handed to BleConnectionHub.createBond as its markBonding flag. The Completable
     * completes whatever the bond outcome is.
     */
    public static io.reactivex.Completable createBond(boolean isForce) {
        CompletableOnSubscribe source = emitter -> _lambda$createBond$78(isForce, emitter);
        return new CompletableCreate(source).subscribeOn(Schedulers.io());
    }

    public static io.reactivex.Completable createPair() {
        IntArrayFormatter source = new IntArrayFormatter();
        return new CompletableCreate(source);
    }

    public static void runSetDrinkWaterReminder(MyDrinkWaterReminder reminder, io.reactivex.CompletableEmitter emitter) {
        try {
            setDrinkWaterReminder(reminder, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static void runSetWeatherUnit(WeatherUnit unit, io.reactivex.CompletableEmitter emitter) {
        try {
            onSubscribeSetWeatherUnit(unit, emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * id is sent as the index of an IndexCommand; the value that addAlarm writes back into
     * MyAlarm.id is the one to pass. A device failure is logged and still completes.
     */
    public static io.reactivex.Completable delAlarmBy(int id) {
        CompletableOnSubscribe source = emitter -> lambda$delAlarmBy$65(id, emitter);
        return new CompletableCreate(source).subscribeOn(Schedulers.io());
    }

    /**
     * Sends a SetModeCommand. A device failure code goes to correctConnectState and the
     * Completable still completes.
     */
    public static io.reactivex.Completable delHeartrates() {
        CompletableOnSubscribe source = emitter -> lambda$delHeartrates$45(emitter);
        return new CompletableCreate(source).subscribeOn(Schedulers.io());
    }

    /**
     * Sends a SetModeFlagCommand. Among the delete factories here, this is the only one whose
     * device failure errors the Completable, with an SDKInvokeException carrying the code.
     */
    public static io.reactivex.Completable delHrv() {
        CompletableOnSubscribe source = emitter -> lambda$delHrv$39(emitter);
        return new CompletableCreate(source).subscribeOn(Schedulers.io());
    }

    /**
     * Runs through runDelSleeps, so a device failure is logged and completes.
     */
    public static io.reactivex.Completable delSleeps() {
        CompletableOnSubscribe source = emitter -> runDelSleeps(emitter);
        return new CompletableCreate(source).subscribeOn(Schedulers.io());
    }

    /**
     * Sends a SetFlagCommand. A device failure code goes to correctConnectState and the
     * Completable still completes.
     */
    public static io.reactivex.Completable delWorkouts() {
        CompletableOnSubscribe source = emitter -> lambda$delWorkouts$26(emitter);
        return new CompletableCreate(source).subscribeOn(Schedulers.io());
    }

    /**
     * No scheduler is added, so _lambda$disconnect$15 runs on the subscriber's thread.
     * onSubscribeUnbind relies on this when it awaits the result with a 15-second timeout.
     */
    public static io.reactivex.Completable disconnect() {
        CompletableOnSubscribe source = emitter -> invokeDisconnect(emitter);
        return new CompletableCreate(source);
    }

    /**
     * Asks the watch itself to drop its BT link with Control.DisconnectBt, without touching the
     * app's BLE link. A device failure is logged and completes, which removePairFlow depends on to
     * keep going.
     */
    public static io.reactivex.Completable disconnectOnlyBt() {
        CompletableOnSubscribe onSubscribe = emitter -> lambda$disconnectOnlyBt$19(emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    /**
     * Holds the BleConnectionHub class monitor across all four steps, so hub code synchronized on
     * that class never sees the flag cleared while pendingMac is still set. The nested
     * synchronized block is reentrant and does not deadlock. The connection flag is cleared before
     * gateway.disconnect() runs, and listeners are notified last.
     */
    public static void disconnectWithoutClean() {
        BleGateway gateway = BleConnectionHub.gateway;
        Class<BleConnectionHub> hubClass = BleConnectionHub.class;
        synchronized (hubClass) {
            BleConnectionHub.setConnected(false);
            synchronized (hubClass) {
                BleConnectionHub.pendingMac = null;
            }
            BleConnectionHub.gateway.disconnect();
            BleConnectionHub.notifyConnectionStateChanged(false);
        }
    }

    /**
     * Runs on the io scheduler because the body performs blocking network I/O with 60-second
     * connect and read timeouts.
     */
    public static Single<ByteBuffer> downloadFile(String url) {
        io.reactivex.SingleOnSubscribe source = emitter -> runDownloadFile(url, emitter);
        return new SingleCreate<>(source).subscribeOn(Schedulers.io());
    }

    /**
     * Body of getSilfiCurrentWatchface. It emits the QueryStringTask result trimmed, or an empty
     * string for an empty or failed read.
     */
    public static void runGetSilfiCurrentWatchface(io.reactivex.SingleEmitter emitter) {
        try {
            subscribeLordanixCurrentWatchface(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Runs getDisplayDurationSubscribe, which emits 0 when the device reports failure.
     */
    public static void runGetDisplayDuration(io.reactivex.SingleEmitter emitter) {
        try {
            getDisplayDurationSubscribe(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Unlike addAlarm, this keeps alarm.on as given and sends alarm.id with CRUD.Update, so the id
     * read back by getAlarms or set by addAlarm selects the alarm on the watch. A device failure
     * still completes.
     */
    public static io.reactivex.Completable editAlarm(MyAlarm alarm) {
        CompletableOnSubscribe source = emitter -> editAlarmSubscribe(alarm, emitter);
        return new CompletableCreate(source).subscribeOn(Schedulers.io());
    }

    public static io.reactivex.Completable editQuickReply(QuickReply reply) {
        CompletableOnSubscribe source = emitter -> runEditQuickReply(reply, emitter);
        return new CompletableCreate(source).subscribeOn(Schedulers.io());
    }

    /**
     * Final device step of the bind flow, run right after startBind.
     */
    public static io.reactivex.Completable endBind() {
        CompletableOnSubscribe source = emitter -> endBindSubscribe(emitter);
        return new CompletableCreate(source).subscribeOn(Schedulers.io());
    }

    public static void runGetDrinkWaterReminder(io.reactivex.SingleEmitter emitter) {
        try {
            getDrinkWaterReminderSubscribe(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * 查找手表
     */
    public static io.reactivex.Completable findDevice() {
        // Completes whether the watch acknowledges or reports failure. Only an exception while
        // enqueueing errors it, and that path skips correctConnectState.
        CompletableOnSubscribe source = emitter -> subscribeFindDevice(emitter);
        return new CompletableCreate(source).subscribeOn(Schedulers.io());
    }

    public static void runGetSleeps(io.reactivex.SingleEmitter emitter) {
        try {
            subscribeSleeps(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Runs _lambda$bindAndPair$9: pairing first, then binding, both awaited on this thread.
     */
    public static void runBindAndPair(io.reactivex.CompletableEmitter emitter) {
        try {
            _lambda$bindAndPair$9(emitter);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Emits the device alarms converted to MyAlarm, with weekdays as indexes 0 (Monday) to 6
     * (Sunday). A device failure emits an empty list.
     */
    public static Single<List<MyAlarm>> getAlarms() {
        io.reactivex.SingleOnSubscribe source = emitter -> invokeGetAlarms(emitter);
        return new SingleCreate<>(source).subscribeOn(Schedulers.io());
    }

    public static Single<List<ElectronicCard>> getAllElectronicCard() {
        io.reactivex.SingleOnSubscribe source = emitter -> runGetAllElectronicCard(emitter);
        return new SingleCreate<>(source).subscribeOn(Schedulers.io());
    }

    /**
     * Unlike most getters here, a device failure errors the Single with an SDKInvokeException
     * carrying the code rather than emitting a default.
     */
    public static Single<Integer> getBattery() {
        io.reactivex.SingleOnSubscribe source = emitter -> invokeGetBattery(emitter);
        return new SingleCreate<>(source).subscribeOn(Schedulers.io());
    }

    /**
     * Never errors on its own: invalid or missing device info arrives as a ConnectDevice with null
     * device, empty strings and time 0. Callers detect that case by its empty firmwareVersion, as
     * getFirmwareVersionDateSubscribe does.
     */
    public static Single<ConnectDevice> getConnectDevice() {
        io.reactivex.SingleOnSubscribe source = emitter -> runGetConnectDevice(emitter);
        return new SingleCreate<>(source).subscribeOn(Schedulers.io());
    }

    /**
     * DeviceConnectConsumer.accept runs on the io thread for each success before the value reaches
     * downstream. An exception thrown by accept turns the success into an error.
     */
    public static Single<ConnectDevice> getConnectDeviceNew() {
        Single<ConnectDevice> connectDevice = getConnectDevice();
        DeviceConnectConsumer consumer = new DeviceConnectConsumer();
        return connectDevice.doOnSuccess(consumer::accept);
    }

    /**
     * Besides completing, a successful query stores the device name reply in shared preferences
     * under DEVICE_TYPE. Failures and exceptions also complete, so the bind flow cannot fail at
     * this step except by timeout.
     */
    public static io.reactivex.Completable getDeviceType() {
        CompletableOnSubscribe source = emitter -> invokeGetDeviceType(emitter);
        return new CompletableCreate(source).subscribeOn(Schedulers.io());
    }

    public static Single<Integer> getDisplayDuration() {
        DeviceSdkBridge source = new DeviceSdkBridge();
        return new SingleCreate<Integer>((io.reactivex.SingleOnSubscribe) source).subscribeOn(Schedulers.io());
    }

    /**
     * Emits the reminder converted to MyDrinkWaterReminder. A device failure emits a default
     * MyDrinkWaterReminder rather than an error.
     */
    public static Single<MyDrinkWaterReminder> getDrinkWaterReminder() {
        io.reactivex.SingleOnSubscribe source = emitter -> runGetDrinkWaterReminder(emitter);
        return new SingleCreate<>(source).subscribeOn(Schedulers.io());
    }

    /**
     * id is used as the index of a ReadStringRequest. A device failure emits an empty string.
     */
    public static Single<String> getElectronicCardValue(int id) {
        io.reactivex.SingleOnSubscribe source = emitter -> getElectronicCardValueSubscribe(id, emitter);
        return new SingleCreate<>(source).subscribeOn(Schedulers.io());
    }

    /**
     * Chains getConnectDevice and getVersionUpdate and never errors: any failure on the way emits
     * an empty FirmwareVersionDate.
     */
    public static Single<FirmwareVersionDate> getFirmwareVersionDate() {
        io.reactivex.SingleOnSubscribe source = emitter -> invokeGetFirmwareVersionDate(emitter);
        return new SingleCreate<>(source).subscribeOn(Schedulers.io());
    }

    public static Single<Boolean> getFlipLightUpEnable() {
        io.reactivex.SingleOnSubscribe source = emitter -> runGetFlipLightUpEnable(emitter);
        return new SingleCreate<>(source).subscribeOn(Schedulers.io());
    }

    /**
     * 获取心率监测间隔
     */
    public static Single<Integer> getHeartrateMonitorInterval() {
        // Reads the interval with a GetModeRequest. A device failure emits 0, so 0 means either an
        // unknown interval or one the device reported as 0.
        io.reactivex.SingleOnSubscribe onSubscribe = emitter -> subscribeHeartrateMonitorInterval(emitter);
        return new SingleCreate<>(onSubscribe).subscribeOn(Schedulers.io());
    }

    public static Single<List<DeviceHeartRate>> getHeartrates() {
        io.reactivex.SingleOnSubscribe source = emitter -> runGetHeartrates(emitter);
        return new SingleCreate<>(source).subscribeOn(Schedulers.io());
    }

    /**
     * Heart-rate rows for startTime to endTime, read with a DeviceInfoTask and DailyRangeCallback.
     * getHeartratesToday sends the identical request and conversion, differing only in its log
     * text.
     */
    public static Single<List<DeviceHeartRate>> getHeartratesForLS(long startTime, long endTime) {
        io.reactivex.SingleOnSubscribe source = emitter -> subscribeHeartratesForLS(startTime, endTime, emitter);
        return new SingleCreate<>(source).subscribeOn(Schedulers.io());
    }

    public static Single<List<DeviceHeartRate>> getHeartratesToday(long startTime, long endTime) {
        io.reactivex.SingleOnSubscribe source = emitter -> subscribeHeartratesToday(startTime, endTime, emitter);
        return new SingleCreate<>(source).subscribeOn(Schedulers.io());
    }

    /**
     * Never errors: device failure, a conversion exception and an enqueue exception all emit an
     * empty list.
     */
    public static Single<List<DeviceHRV>> getHrvs() {
        io.reactivex.SingleOnSubscribe source = emitter -> invokeGetHrvs(emitter);
        return new SingleCreate<>(source).subscribeOn(Schedulers.io());
    }

    /**
     * A null list from the device arrives as Collections.emptyList(), which the subscriber cannot
     * modify; a failure arrives as a new empty ArrayList.
     */
    public static Single<List<QuickReply>> getQuickReplies() {
        io.reactivex.SingleOnSubscribe source = emitter -> invokeGetQuickReplies(emitter);
        return new SingleCreate<>(source).subscribeOn(Schedulers.io());
    }

    public static Single<MySedentaryReminder> getSedentaryReminder() {
        StringLongConcatenator source = new StringLongConcatenator();
        return new SingleCreate<>(source).subscribeOn(Schedulers.io());
    }

    public static Single<List<String>> getLordanixCurrentWatchface() {
        io.reactivex.SingleOnSubscribe source = emitter -> runGetLordanixCurrentWatchface(emitter);
        return new SingleCreate<>(source).subscribeOn(Schedulers.io());
    }

    public static Single<String> getSilfiCurrentWatchface() {
        io.reactivex.SingleOnSubscribe source = emitter -> runGetSilfiCurrentWatchface(emitter);
        return new SingleCreate<>(source).subscribeOn(Schedulers.io());
    }

    /**
     * Emits each sleep record paired with its sleep points. A device failure emits an empty list.
     */
    public static Single<List<DeviceSleepWithPoint>> getSleeps() {
        io.reactivex.SingleOnSubscribe source = emitter -> runGetSleeps(emitter);
        return new SingleCreate<>(source).subscribeOn(Schedulers.io());
    }

    /**
     * Reads raw sleep points for the range and folds them into per-day segments: today is
     * excluded, segments are filtered by end hour, and same-day segments are merged.
     */
    public static Single<ArrayList<WatchSleepList>> getSleepsForLS(long startTime, long endTime) {
        io.reactivex.SingleOnSubscribe onSubscribe = emitter -> subscribeSleepsForLS(startTime, endTime, emitter);
        return new SingleCreate<>(onSubscribe).subscribeOn(Schedulers.io());
    }


    /**
     * Same point-to-segment conversion as getSleepsForLS, but today's sleep is kept, the awake gap
     * is filled without the same-day check, and segments are not merged per day.
     */
    public static Single<ArrayList<WatchSleepListBean>> getSleepsToday(final long start, final long end) {
        io.reactivex.SingleOnSubscribe onSubscribe = emitter -> subscribeSleepsToday(start, end, emitter);
        return new SingleCreate<>(onSubscribe).subscribeOn(Schedulers.io());
    }

    public static Single<List<IntBoolPair>> getSocialAppSwitches() {
        io.reactivex.SingleOnSubscribe onSubscribe = emitter -> runGetSocialAppSwitches(emitter);
        return new SingleCreate<>(onSubscribe).subscribeOn(Schedulers.io());
    }

    /**
     * Reads the social-app list with a GetModeListRequest. A null reply becomes an immutable empty
     * list, and a failure becomes an empty ArrayList after correctConnectState.
     */
    public static Single<List<SocialApp>> getSocialApps() {
        io.reactivex.SingleOnSubscribe onSubscribe = emitter -> invokeGetSocialApps(emitter);
        return new SingleCreate<>(onSubscribe).subscribeOn(Schedulers.io());
    }

    /**
     * SpO2 readings are returned as DeviceHRV rows with only time and spo2 filled. This Single
     * never errors, because exceptions also emit an empty list.
     */
    public static Single<List<DeviceHRV>> getSpo2ForLS(final long start, final long end) {
        io.reactivex.SingleOnSubscribe onSubscribe = emitter -> subscribeSpo2ForLS(start, end, emitter);
        return new SingleCreate<>(onSubscribe).subscribeOn(Schedulers.io());
    }

    /**
     * Emits TimeFormat.getValue() on success, 1 when the device returns null, and 0 when it
     * reports failure.
     */
    public static Single<Integer> getTimeFormat() {
        io.reactivex.SingleOnSubscribe onSubscribe = emitter -> invokeGetTimeFormat(emitter);
        return new SingleCreate<>(onSubscribe).subscribeOn(Schedulers.io());
    }

    /**
     * The HTTP request runs asynchronously, and the Single resolves inside its callback, so
     * subscribeOn only moves the setup work to io.
     */
    public static Single<VersionBean> getVersionUpdate(ConnectDevice connectDevice) {
        return new SingleCreate<VersionBean>(emitter -> runGetVersionUpdate(connectDevice, emitter)).subscribeOn(Schedulers.io());
    }

    /**
     * Emits 0 for Centigrade and 1 for any other reply, null included. Device failures and enqueue
     * exceptions both emit 0, so this Single never errors.
     */
    public static Single<Integer> getWeatherUnit() {
        io.reactivex.SingleOnSubscribe onSubscribe = emitter -> subscribeWeatherUnit(emitter);
        return new SingleCreate<>(onSubscribe).subscribeOn(Schedulers.io());
    }

    /**
     * Every workout gets a fresh random number in 0..9998 that seeds its id and deviceId, so the
     * same device workout read twice gets different ids.
     */
    public static Single<List<DeviceWorkoutWithPoint>> getWorkouts() {
        io.reactivex.SingleOnSubscribe onSubscribe = emitter -> invokeGetWorkouts(emitter);
        return new SingleCreate<>(onSubscribe).subscribeOn(Schedulers.io());
    }

    public static Single<List<DeviceWorkoutWithPoint>> getWorkoutsForLS(final long start, final long end) {
        io.reactivex.SingleOnSubscribe onSubscribe = emitter -> subscribeWorkoutsForLS(start, end, emitter);
        return new SingleCreate<>(onSubscribe).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the same SyncTimeRangeRequest and conversion as getWorkoutsForLS.
     */
    public static Single<List<DeviceWorkoutWithPoint>> getWorkoutsNow(long start, long end) {
        io.reactivex.SingleOnSubscribe onSubscribe = emitter -> subscribeWorkoutsNow(start, end, emitter);
        return new SingleCreate<>(onSubscribe).subscribeOn(Schedulers.io());
    }

    // Entry points that run a subscribe body and rethrow its checked exceptions unchecked.
    public static void subscribeSetElectronicCardSorts(List list, io.reactivex.CompletableEmitter emitter) {
        try {
            setElectronicCardSorts(list, emitter);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Body of findDevice; a Control.FindDevice command whose success and failure both complete.
     */
    public static void subscribeFindDevice(io.reactivex.CompletableEmitter emitter) {
        try {
            findDeviceSubscribe(emitter);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Body of the createPair flow: it switches BT on, then bonds if the device is not bonded yet.
     */
    public static void subscribeCreatePair(io.reactivex.CompletableEmitter emitter) {
        try {
            lambda$createPair$85(emitter);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Body of addAlarm.
     */
    public static void subscribeAddAlarm(MyAlarm alarm, io.reactivex.CompletableEmitter emitter) {
        try {
            lambda$addAlarm$62(alarm, emitter);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Logs a failed watch-side BT disconnect during removePair.
     */
    public static void onRemovePairError(Throwable e) {
        try {
            removePairFailed(e);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Runs subscribeSedentaryReminder, which emits a default MySedentaryReminder on device
     * failure.
     */
    public static void subscribeGetSedentaryReminder(io.reactivex.SingleEmitter emitter) {
        try {
            subscribeSedentaryReminder(emitter);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Body of setElectronicCard. Unlike most setters, a device failure errors the Completable.
     */
    public static void subscribeSetElectronicCard(SendRawDataRequest.ContactPayloadBuilder builder, io.reactivex.CompletableEmitter emitter) {
        try {
            setElectronicCard(builder, emitter);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Builds a device Alarm from the MyAlarm. Weekday indexes 0..6 set Monday..Sunday; for example
     * week [0, 4] turns on Monday and Friday only. On success the id assigned on alarm1 is copied
     * back into the caller's object. A device failure is logged and completes with alarm.id
     * unchanged.
     */
    private static void lambda$addAlarm$62(MyAlarm alarm, io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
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
                    alarm.id = alarm1.getId();
                    emitter.onComplete();
                }

                @Override
                public void onFail(int errorCode) {
                    androidx.recyclerview.widget.ErrorCodeLog.log("addAlarm --- onFail ", errorCode, "DeviceSDKProxy");
                    emitter.onComplete();
                }
            };
            BleGateway gateway = BleConnectionHub.gateway;
            // ByteValueRequest holds both the Alarm and the callback; the id read in onSuccess
            // comes from that same alarm1 instance.
            BleConnectionHub.enqueue(new ByteValueTask(new ByteValueRequest(alarm1, callback)));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * Runs the bind steps strictly in order, each awaited with a timeout. Any timeout or step
     * error lands in the outer catch and errors the emitter, with the lock already released by the
     * inner finally. A failed tryLock also lands there, with a TimeoutException.
     */
    private static void _lambda$bind$10(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            Log.i("DeviceSDKProxy", "【设备绑定流程】获取锁...");
            // Waits up to 30 seconds for another bind to finish instead of running two bind flows
            // at once.
            if (!LOCK.tryLock(30, TimeUnit.SECONDS)) {
                throw new java.util.concurrent.TimeoutException("bind lock not acquired");
            }
            try {
                Log.i("DeviceSDKProxy", "【设备绑定流程】绑定...");
                Log.i("DeviceSDKProxy", "【设备绑定流程】打开BT开关...");
                // Turns the watch's BT on first; setBTSwitch completes even on device refusal, so
                // only a 10-second timeout or an enqueue exception stops the flow here.
                setBTSwitch(true).timeout(10, TimeUnit.SECONDS).blockingAwait();

                Log.i("DeviceSDKProxy", "【设备绑定流程】获取设备类型...");
                // Stores the device type in shared preferences under DEVICE_TYPE before startBind
                // runs.
                getDeviceType().timeout(10, TimeUnit.SECONDS).blockingAwait();

                Log.i("DeviceSDKProxy", "【设备绑定流程】开始绑定流程...");
                // startBind completes on device failure and on enqueue exceptions, so it can only
                // fail here by timing out.
                startBind().timeout(10, TimeUnit.SECONDS).blockingAwait();

                endBind().timeout(10, TimeUnit.SECONDS).blockingAwait();

                Log.i("DeviceSDKProxy", "【设备绑定流程】结束绑定流程...");
                // Stores whatever getConnectDevice emits as the current device, which may be the
                // all-empty ConnectDevice. Only the 20-second timeout makes this step fail.
                DeviceConnectManager.setConnectDevice((ConnectDevice) getConnectDevice().timeout(20, TimeUnit.SECONDS).blockingGet());

                Log.i("DeviceSDKProxy", "【设备绑定流程】绑定 -> 成功");
                // A one-second pause separates the bind from the bond request.
                Thread.sleep(1000);
                Log.e("DeviceSDKProxy", "【创建配对流程】开始配对...");
                try {
                    // This is the hub's own createBond with a plain callback, not the createBond()
                    // Completable, so the flow does not wait for bonding. The success log below
                    // runs and the emitter completes even if onFail fires later.
                    BleConnectionHub.createBond(new TaskCallback() {
                        @Override
                        public void onSuccess() {
                            Log.e("DeviceSDKProxy", "【创建配对流程】创建配对 -> 成功");
                        }

                        @Override
                        public void onFail(int errorCode) {
                            Log.e("DeviceSDKProxy", "【创建配对流程】创建配对 -> 失败");
                        }
                    }, false);
                } catch (Exception e) {
                    // Only an exception thrown synchronously by the hub's createBond reaches here;
                    // it is logged and the bind still completes.
                    Log.i("DeviceSDKProxy", "【设备绑定流程】绑定 -> 超时", e);
                }
                Log.e("DeviceSDKProxy", "【创建配对流程】创建配对 -> 成功");
                emitter.onComplete();
            } finally {
                Log.i("DeviceSDKProxy", "【设备绑定流程】释放锁...");
                // Reached on every path after tryLock succeeded. A failed tryLock throws before
                // this try, so unlock never runs without the lock held.
                LOCK.unlock();
            }
        } catch (Exception e) {
            Log.i("DeviceSDKProxy", "【设备绑定流程】绑定 -> 失败", e);
            emitter.onError(e);
        }
    }

    /**
     * Pairing runs before binding, and bind is skipped if createPair throws. Exceptions from
     * either end here and are passed to the emitter.
     */
    private static void _lambda$bindAndPair$9(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            // createPair and bind add no scheduler, so their bodies, including bind's lock wait
            // and pauses, run on this thread one after the other.
            createPair()
                    .blockingAwait();
            bind()
                    .blockingAwait();
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    private static void _lambda$cancelConnect$8(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            // When the hub is not connected there is nothing to cancel, and the Completable
            // completes at once without logging a failure code.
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
     * outcome. markBonding is passed through to createBond.
     */
    private static void _lambda$createBond$78(boolean markBonding, io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            BleConnectionHub.createBond(new TaskCallback() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onFail(int errorCode) {
                    emitter.onComplete();
                }
            }, markBonding);
        } catch (Exception e) {
            emitter.onComplete();
        }
    }

    /**
     * These four methods only log. The createPair hooks call them when the BT switch-on completes
     * or fails in the bonded or unbonded branch.
     */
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
     * Completes after either branch. Both switch-on steps end in onErrorComplete and createBond
     * never errors, so this emitter errors only on something like an interrupt during a pause or
     * await.
     */
    private static void lambda$createPair$85(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            boolean isBonded;
            Log.e("DeviceSDKProxy", "【创建配对流程】创建配对...");
            // True only with a live hub connection and a bonded system record; a disconnected
            // device always takes the unbonded branch.
            isBonded = isBonded();
            io.reactivex.functions.Action emptyAction = Functions.EMPTY_ACTION;
            io.reactivex.functions.Consumer<Object> emptyConsumer = Functions.emptyConsumer();
            if (isBonded) {
                Log.e("DeviceSDKProxy", "【创建配对流程】打开BT（已绑定）...");
                // The bonded branch sends a SwitchCommand through turnOnBTSwitchWithOption, whose
                // body completes on success, failure and exception. Only its 30-second timeout can
                // raise an error here, and that error is logged and then swallowed.
                io.reactivex.Completable timed = turnOnBTSwitchWithOption(true)
                        .timeout(30, TimeUnit.SECONDS);
                io.reactivex.functions.Action onComplete = DeviceSDKProxy::runCreatePairCompletion;
                // The doOnError(emptyConsumer) and doOnComplete(EMPTY_ACTION) stages do nothing.
                // The two-stage chain amounts to one log on completion and one log on error.
                io.reactivex.Completable withComplete =
                        timed.doOnError(emptyConsumer).doOnComplete(onComplete);
                io.reactivex.functions.Consumer<Throwable> onError = DeviceSDKProxy::invokeCreatePairError;
                io.reactivex.Completable withError =
                        withComplete.doOnError(onError).doOnComplete(emptyAction);
                // onErrorComplete turns a timeout into completion, so blockingAwait returns
                // normally either way and no bond is attempted in this branch.
                withError.onErrorComplete().blockingAwait();
            } else {
                Log.e("DeviceSDKProxy", "【创建配对流程】打开BT（未绑定）...");
                // The unbonded branch uses setBTSwitch(true), an EnableCommand. Its 30-second
                // timeout or an enqueue error is logged and swallowed like the bonded branch.
                io.reactivex.Completable timed = setBTSwitch(true)
                        .timeout(30, TimeUnit.SECONDS);
                io.reactivex.functions.Action onComplete = DeviceSDKProxy::runCreatePairAction;
                io.reactivex.Completable withComplete =
                        timed.doOnError(emptyConsumer).doOnComplete(onComplete);
                io.reactivex.functions.Consumer<Throwable> onError = error -> _lambda$createPair$84(error);
                io.reactivex.Completable withError =
                        withComplete.doOnError(onError).doOnComplete(emptyAction);
                withError.onErrorComplete().blockingAwait();
                // Waits two seconds after the switch-on before asking for a bond.
                Thread.sleep(2000);
                Log.e("DeviceSDKProxy", "【创建配对流程】开始配对...");
                // createBond always completes, so the success log below runs whether or not
                // bonding worked.
                createBond(false).blockingAwait();
                Log.e("DeviceSDKProxy", "【创建配对流程】创建配对 -> 成功");
            }

            emitter.onComplete();
        } catch (Exception e) {
            Log.e("DeviceSDKProxy", "【创建配对流程】创建配对 -> 失败", e);
            emitter.onError(e);
        }
    }

    /**
     * index is the alarm index; onFail's errorCode is the failure code.
     */
    private static void lambda$delAlarmBy$65(int index, io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleGateway gateway = BleConnectionHub.gateway;
            // IndexCommand carries the index and the callback. A device failure is logged and
            // still completes.
            BleConnectionHub.enqueue(new IndexCommand(index,
                    new SimpleSuccessCallback() {
                        @Override
                        public void onSuccess() {
                            emitter.onComplete();
                        }

                        @Override
                        public void onFail(int errorCode) {
                            androidx.recyclerview.widget.ErrorCodeLog.log("delAlarmBy --- onFail ", errorCode, "DeviceSDKProxy");
                            emitter.onComplete();
                        }
                    }));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    private static void lambda$delHeartrates$45(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleGateway gateway = BleConnectionHub.gateway;
            // SetModeCommand needs no arguments besides the callback. Its failure code goes to
            // correctConnectState before completing.
            BleConnectionHub.enqueue(new SetModeCommand(new SimpleSuccessCallback() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onFail(int errorCode) {
                    correctConnectState(errorCode);
                    emitter.onComplete();
                }
            }));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    private static void lambda$delHrv$39(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleGateway gateway = BleConnectionHub.gateway;
            BleConnectionHub.enqueue(new SetModeFlagCommand(new SimpleSuccessCallback() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onFail(int errorCode) {
                    androidx.recyclerview.widget.ErrorCodeLog.log("delHrv --- onFail ", errorCode, "DeviceSDKProxy");
                    // The only delete body here that surfaces a device failure, wrapping the code
                    // in SDKInvokeException so correctConnectState can read it further up.
                    emitter.onError(new SDKInvokeException(errorCode));
                }
            }));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    private static void lambda$delSleeps$32(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleGateway gateway = BleConnectionHub.gateway;
            // SetStateCommand needs no arguments besides the callback; a failure is logged, not
            // surfaced.
            BleConnectionHub.enqueue(new SetStateCommand(new SimpleSuccessCallback() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onFail(int errorCode) {
                    androidx.recyclerview.widget.ErrorCodeLog.log("delSleeps --- onFail ", errorCode, "DeviceSDKProxy");
                    emitter.onComplete();
                }
            }));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    private static void lambda$delWorkouts$26(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleGateway gateway = BleConnectionHub.gateway;
            // A failure code goes to correctConnectState, and the Completable still completes.
            BleConnectionHub.enqueue(new SetFlagCommand(new SimpleSuccessCallback() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onFail(int errorCode) {
                    correctConnectState(errorCode);
                    emitter.onComplete();
                }
            }));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * Disconnects the app's BLE link. There is no lock despite the log lines and no
     * requiredBluetoothEnabled check.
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
                Log.i("DeviceSDKProxy", "【设备断连流程】断连 -> 成功");
                // Completes right after the disconnect call returns, without waiting for its
                // callback. Once the Completable has terminated, the callback's later onComplete
                // has no effect on subscribers.
                emitter.onComplete();
            } finally {
                Log.i("DeviceSDKProxy", "【设备断连流程】释放锁...");
            }
        } catch (Exception e) {
            Log.i("DeviceSDKProxy", "【设备断连流程】断连 -> 失败", e);
            emitter.onError(e);
        }
    }

    private static void lambda$disconnectOnlyBt$19(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleGateway gateway = BleConnectionHub.gateway;
            // Control.DisconnectBt goes through the ordinary command queue, so it waits behind any
            // tasks already enqueued.
            BleConnectionHub.enqueue(new ControlCommand(new SimpleSuccessCallback() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onFail(int errorCode) {
                    androidx.recyclerview.widget.ErrorCodeLog.log("disconnectOnlyBt --- onFail ", errorCode, "DeviceSDKProxy");
                    emitter.onComplete();
                }
            }, Control.DisconnectBt));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * Downloads the URL into memory, emitting the whole body as a ByteBuffer. Connection setup, a
     * non-200 status and read failures all end in onError, and the connection is always closed in
     * the finally block.
     */
    private static void downloadFileSubscribe(String url, SingleEmitter emitter) throws Exception {
        try {
            Log.e("DeviceSDKProxy", "\u3010UploadFileUtils\u3011 downloadFile : url = " + url);
            // The connection is instrumented for performance monitoring before any setting is
            // applied, so the timeouts below are set on the wrapped connection.
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url)
                    .openConnection());
            try {
                Log.e("DeviceSDKProxy", "\u3010UploadFileUtils\u3011 downloadFile : connect -> begin");
                // Must stay before connect(): reading request properties after connecting throws
                // IllegalStateException.
                Log.e("DeviceSDKProxy",
                        "\u3010UploadFileUtils\u3011 \u83b7\u53d6\u8bf7\u6c42\u5934 :\n"
                        + getReqeustHeader(connection));
                // 60000 ms is applied separately to connecting and to each read, so a slow body
                // can take longer than 60 s in total as long as each read makes progress.
                connection.setConnectTimeout(60000);
                connection.setReadTimeout(60000);
                connection.connect();
                Log.e("DeviceSDKProxy", "\u3010UploadFileUtils\u3011 downloadFile : connect -> end");
                int responseCode = connection.getResponseCode();
                Log.e("DeviceSDKProxy", "\u3010UploadFileUtils\u3011 responseCode :" + responseCode);
                Log.e("DeviceSDKProxy",
                        "\u3010UploadFileUtils\u3011 \u83b7\u5f97\u54cd\u5e94\u5934 :\n"
                        + getResponseHeader(connection));
                // Only 200 counts as success; a 204 or a redirect status also throws here, which
                // goes to the finally block and then to the outer catch as onError.
                if (200 != responseCode) {
                    throw new IllegalStateException("responseCode = " + responseCode);
                }
                try (InputStream inputStream = connection.getInputStream()) {
                    Log.e("DeviceSDKProxy", "\u3010UploadFileUtils\u3011 downloadFile : readStream -> begin");
                    // The whole body is copied into one byte array, so memory use grows with the
                    // file size.
                    byte[] bytes = StreamUtils.copyToByteArray(inputStream);
                    Log.e("DeviceSDKProxy",
                            "\u3010UploadFileUtils\u3011 downloadFile : readStream -> end : " + bytes.length);
                    emitter.onSuccess(ByteBuffer.wrap(bytes));
                } catch (Exception e) {
                    // Stream read errors are reported here, and the outer catch is skipped; the
                    // finally block still disconnects.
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

    private static void editAlarmSubscribe(MyAlarm alarm, CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            Alarm deviceAlarm = new Alarm();
            // The id selects which alarm on the watch the CRUD.Update changes; weekdays use the
            // same 0 = Monday to 6 = Sunday mapping as addAlarm.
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
            // A failed update is only logged and the Completable completes, so callers cannot tell
            // whether the watch applied it.
            BleConnectionHub.enqueue(new AlarmSetCommand(callback, CRUD.Update, deviceAlarm));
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
            // SetQuickReplyRequest carries the whole QuickReply; there is no separate add or
            // delete path here.
            BleConnectionHub.enqueue(new SetQuickReplyRequest(callback, quickReply));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * Sends an SetTimeCommand. Its result, success or failure, only completes the emitter.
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
            // SetTimeCommand takes only the callback; the time it sends is chosen inside the
            // command.
            BleConnectionHub.enqueue(new SetTimeCommand(callback));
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
            BleConnectionHub.enqueue(new ControlCommand(callback, Control.FindDevice));
        } catch (Exception e) {
            // This catch skips correctConnectState, unlike most bodies.
            emitter.onError(e);
        }
    }

    private static void getAlarmsSubscribe(SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            // A device failure emits an empty list, so "no alarms" and "could not read" look the
            // same to subscribers.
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
                        // A null list from the device also gives an empty list. An exception while
                        // converting goes to onError through the catch below.
                        if (list != null) {
                            for (Alarm alarm : list) {
                                MyAlarm myAlarm = new MyAlarm();
                                myAlarm.id = alarm.getId();
                                myAlarm.on = alarm.isOn();
                                myAlarm.content = alarm.getContent();
                                TimePoint firstTimePoint = alarm.getFirstTimePoint();
                                // Without a first time point, hour and minute keep MyAlarm's
                                // defaults.
                                if (firstTimePoint != null) {
                                    myAlarm.hour = firstTimePoint.getHour();
                                    myAlarm.minute = firstTimePoint.getMinute();
                                }
                                myAlarm.snooze = alarm.getSnooze();
                                // Weekdays are rebuilt in ascending order, Monday as 0 up to
                                // Sunday as 6; an alarm for Monday and Sunday yields week [0, 6].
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
            // The callback is wrapped twice before reaching DualValueTask; the wrappers feed
            // onSuccess or onFail of the AlarmListCallback above.
            ResultCountCallback adapter = new ResultCountCallback(callback);
            ConnectCallbackAdapter handler = new ConnectCallbackAdapter(adapter);
            BleConnectionHub.enqueue(new DualValueTask(handler));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    private static void getAllElectronicCardSubscribe(SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            ValueCallback<List<ElectronicCard>> callback = new ValueCallback<List<ElectronicCard>>() {
                @Override
                public void onSuccess(List<ElectronicCard> list) {
                    // The device's list is passed through as is, with no conversion.
                    emitter.onSuccess(list);
                }

                @Override
                public void onFail(int errcode) {
                    Log.e("DeviceSDKProxy", "getAllElectronicCard --- onFail " + errcode);
                    emitter.onSuccess(new ArrayList<>());
                }
            };
            BleConnectionHub.enqueue(new GetElectronicCardsRequest(callback));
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
                    // The failure code travels in SDKInvokeException, which correctConnectState
                    // can read if the error passes through one of these catch blocks.
                    emitter.onError(new SDKInvokeException(errcode));
                }

                @Override
                public void onSuccess(int battery) {
                    emitter.onSuccess(battery);
                }
            };
            BleConnectionHub.enqueue(new QueryByteTask(callback));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    private static void getConnectDeviceTypeSubscribe(SingleEmitter emitter) throws Exception {
        // Has no try/catch and no requiredBluetoothEnabled, so an exception from enqueue
        // propagates to the caller. A device failure emits an empty string, which
        // getConnectDeviceSubscribe then treats as invalid.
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
        BleConnectionHub.enqueue(new QueryDeviceNameTask(callback));
    }

    private static void getConnectFirmwareVersionSubscribe(SingleEmitter emitter) throws Exception {
        // Like getConnectDeviceTypeSubscribe, but reads the firmware string with a
        // GetAsciiStringRequest; a failure emits an empty string.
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
        BleConnectionHub.enqueue(new GetAsciiStringRequest(callback));
    }

    /**
     * Emits a usable ConnectDevice only when a device is current and both follow-up queries return
     * valid strings. Every other case, including any exception, emits the all-empty ConnectDevice,
     * so this body never calls onError.
     */
    private static void getConnectDeviceSubscribe(SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            // A null current device means no link at all, so the two queries below are skipped.
            Device device = BleConnectionHub.currentDevice();
            if (device == null) {
                Log.e("getConnectDevice", "\u7a7a\u8bbe\u5907");
                emitter.onSuccess(new ConnectDevice(null, "", "", "", "", 0L));
                return;
            }
            // The two queries run one after the other on this thread through SingleCreate with no
            // scheduler or timeout, each waiting for its device callback.
            String deviceType = new SingleCreate<String>(DeviceSDKProxy::getConnectDeviceTypeSubscribe).blockingGet();
            String firmwareVersion =
                    new SingleCreate<String>(DeviceSDKProxy::getConnectFirmwareVersionSubscribe).blockingGet();
            // Accepted only when both strings are non-empty, extractV finds a version in the
            // firmware string, and the firmware differs from the type. A firmware reply identical
            // to the type reply is taken as invalid. Type "A" with firmware "A" falls through to
            // the empty result.
            if (!TextUtils.isEmpty(firmwareVersion) && !TextUtils.isEmpty(deviceType)
                    && !TextUtils.isEmpty(FirmwareVersionUtils.extractV(firmwareVersion))
                    && !firmwareVersion.equals(deviceType)) {
                // The connect time is stamped at the moment the device info is confirmed.
                emitter.onSuccess(new ConnectDevice(device, device.getMac(), deviceType, device.getName(),
                        firmwareVersion, System.currentTimeMillis()));
                return;
            }
            emitter.onSuccess(new ConnectDevice(null, "", "", "", "", 0L));
        } catch (Exception e) {
            correctConnectState(e);
            Log.e("getConnectDevice", e.toString());
            emitter.onSuccess(new ConnectDevice(null, "", "", "", "", 0L));
        }
    }

    // Result is intentionally ignored.
    private static void _lambda$getConnectDeviceNew$77(ConnectDevice device) throws Exception {}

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
                    // The device type is saved before completing, so the bind flow's later steps
                    // can read it from shared preferences.
                    SM.spSaveString(ApplicationHolder.sApplication, "DEVICE_TYPE", result);
                    emitter.onComplete();
                }
            };
            BleConnectionHub.enqueue(new QueryDeviceNameTask(callback));
        } catch (Exception e) {
            // Exceptions complete instead of erroring, so the bind flow cannot fail at this step
            // except by its timeout.
            correctConnectState(e);
            emitter.onComplete();
        }
    }

    private static void getDisplayDurationSubscribe(SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            IntCallback callback = new IntCallback() {
                @Override
                public void onFail(int errcode) {
                    Log.e("DeviceSDKProxy", "getDisplayDuration --- onFail " + errcode);
                    // 0 is emitted on failure, indistinguishable from a device that reports 0.
                    emitter.onSuccess(0);
                }

                @Override
                public void onSuccess(int duration) {
                    emitter.onSuccess(duration);
                }
            };
            BleConnectionHub.enqueue(new QueryCountTask(callback));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    private static void getDrinkWaterReminderSubscribe(SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            DrinkWaterReminderCallback callback = new DrinkWaterReminderCallback() {
                @Override
                public void onFail(int errcode) {
                    Log.e("DeviceSDKProxy", "getDrinkWaterReminder --- onFail" + errcode);
                    // A device failure emits a default MyDrinkWaterReminder rather than an error.
                    emitter.onSuccess(new MyDrinkWaterReminder());
                }

                @Override
                public void onSuccess(DrinkWaterReminder result) {
                    try {
                        MyDrinkWaterReminder reminder = new MyDrinkWaterReminder();
                        // A null result from the device also yields the default reminder, since
                        // none of the fields below are set.
                        if (result != null) {
                            reminder.on = result.on;
                            TimePoint startTime = result.startTime;
                            // Start and end times are optional; a missing one keeps
                            // MyDrinkWaterReminder's default hour and minute.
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
                            // weekDays is a bitmask. A bit that is set adds that day's index,
                            // Monday as 0 through Sunday as 6, in ascending order. A mask with the
                            // Monday and Sunday bits set yields week [0, 6].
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
            BleConnectionHub.enqueue(new GetDrinkWaterReminderRequest(callback));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * index is passed to ReadStringRequest; a device failure emits an empty string.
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
            BleConnectionHub.enqueue(new ReadStringRequest(index, callback));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * Combines the connected device's firmware string with the server's update reply into a
     * FirmwareVersionDate. Every failure along the way emits an empty FirmwareVersionDate, so the
     * Single never errors.
     */
    private static void getFirmwareVersionDateSubscribe(SingleEmitter emitter) throws Exception {
        ConnectDevice connectDevice;
        VersionBean versionBean;
        try {
            // Waits up to 60 seconds for the device info. getVersionUpdate is awaited without a
            // timeout and resolves only when the HTTP callback fires.
            connectDevice = getConnectDevice()
                    .timeout(60L, TimeUnit.SECONDS)
                    .blockingGet();
            versionBean = getVersionUpdate(connectDevice).blockingGet();
        } catch (Exception e) {
            emitter.onSuccess(new FirmwareVersionDate());
            return;
        }

        // The all-empty ConnectDevice from getConnectDeviceSubscribe has an empty firmwareVersion,
        // so a missing or invalid device ends here.
        if (connectDevice == null ||
                versionBean == null ||
                connectDevice.firmwareVersion.equals("")) {
            emitter.onSuccess(new FirmwareVersionDate());
            return;
        }

        FirmwareVersionDate firmwareVersionDate;
        try {
            firmwareVersionDate = new FirmwareVersionDate();

            // The old version is the extractV part, the letter B, then the extractB part of the
            // firmware string.
            firmwareVersionDate.setOld_version(
                    FirmwareVersionUtils.extractV(connectDevice.firmwareVersion)
                            + "B" + FirmwareVersionUtils.extractB(connectDevice.firmwareVersion)
            );
            // Clears stored upgrade info first, so a reply with no update never leaves info from
            // an earlier check behind.
            DeviceUpgradeManager.setDeviceUpgradeInfo(null);
            // Status 3 means the server returned code 0 with update data; the new version is
            // data.version, B, data.build, so version 1.2 and build 7 give 1.2B7.
            if (versionBean.getCode() == 0 && versionBean.getData() != null) {
                DeviceUpgradeManager.setDeviceUpgradeInfo(versionBean.getData());
                firmwareVersionDate.setUpdateStatus(3);
                firmwareVersionDate.setOld_version(
                        FirmwareVersionUtils.extractV(connectDevice.firmwareVersion)
                                + "B" + FirmwareVersionUtils.extractB(connectDevice.firmwareVersion)
                );
                firmwareVersionDate.setNew_verson(versionBean.getData().version
                        + "B"
                        + versionBean.getData().build);
            } else {
                // Status 2 means code 0 with no data; status 1 covers any other code, including
                // the empty VersionBean emitted after an HTTP failure.
                firmwareVersionDate.setUpdateStatus(versionBean.getCode() == 0 && versionBean.getData() == null ? 2 : 1);
            }
            emitter.onSuccess(firmwareVersionDate);
            return;
        } catch (Exception e) {
            // An exception while filling the object discards it and emits an empty
            // FirmwareVersionDate.
            firmwareVersionDate = new FirmwareVersionDate();
        }
        emitter.onSuccess(firmwareVersionDate);
    }

    private static void subscribeFlipLightUpEnable(SingleEmitter e) throws Exception {
        try {
            requiredBluetoothEnabled();
            BooleanCallback callback = new BooleanCallback() {
                @Override
                public void onFail(final int code) {
                    Log.e("DeviceSDKProxy", "getFlipLightUpEnable --- onFail " + code);
                    // A failed read reports false, the same as a disabled switch.
                    e.onSuccess(false);
                }

                @Override
                public void onSuccess(final boolean t) {
                    e.onSuccess(t);
                }
            };

            // The builder wraps the BooleanCallback, and the request names which feature switch to
            // read.
            BleConnectionHub.enqueue(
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
            BleConnectionHub.enqueue(
                    new GetModeRequest(
                            new IntCallback() {
                                @Override
                                public void onFail(final int code) {
                                    Log.e("DeviceSDKProxy", "getHeartrateMonitorInterval --- onFail " + code);
                                    // 0 is emitted on failure, indistinguishable from an interval
                                    // the device reports as 0.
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
            // StepCountCallback adapts the device reply to the ItemListCallback, whose onSuccess
            // converts each reading.
            BleConnectionHub.enqueue(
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
                                                // New rows start as not uploaded and not synced, so
                                                // downstream sync logic treats every reading as new.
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
            // The range is passed to both DeviceInfoTask and DailyRangeCallback, so the request
            // and the reply filter use the same bounds.
            BleConnectionHub.enqueue(new DeviceInfoTask(startTime, endTime, new DailyRangeCallback(startTime, endTime, new ItemListCallback() {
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
            // Same request, callback chain and conversion as subscribeHeartratesForLS.
            BleConnectionHub.enqueue(new DeviceInfoTask(startTime, endTime,new DailyRangeCallback(startTime, endTime, new ItemListCallback() {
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

    /**
     * Never errors: device failures, conversion exceptions and enqueue exceptions all emit an
     * empty list.
     */
    private static void subscribeHrvs(SingleEmitter e) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleConnectionHub.enqueue(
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
                                                        // id, userId and deviceId are fixed placeholders of
                                                        // "0", 0 and "0"; only the measured fields come from
                                                        // the device.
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
                                                // A conversion exception drops every row converted
                                                // so far and emits an empty list.
                                                e.onSuccess(new ArrayList<>());
                                            }
                                        }
                                    }
                            )
                    )
            );
        } catch (Exception e2) {
            correctConnectState(e2);
            e.onSuccess(new ArrayList<>());
        }
    }

    private static void subscribeQuickReplies(SingleEmitter e) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleConnectionHub.enqueue(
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
                                            // A null list becomes Collections.emptyList(), which
                                            // the subscriber cannot modify.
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
            BleConnectionHub.enqueue(
                    new DeviceInfoTask2(
                            new ModelCallback() {
                                @Override
                                public void onFail(final int code) {
                                    Log.e("DeviceSDKProxy", "getSedentaryReminder --- onFail " + code);
                                    // A device failure emits a default MySedentaryReminder rather
                                    // than an error.
                                    e.onSuccess(new MySedentaryReminder());
                                }

                                @Override
                                public void onSuccess(SedentaryReminder reminder) {
                                    try{
                                        MySedentaryReminder mySedentaryReminder = new MySedentaryReminder();
                                        if (reminder != null) {
                                            mySedentaryReminder.on = reminder.on;
                                            // Missing start or end times keep the default hour and
                                            // minute; weekDays bits map to indexes 0 (Monday)
                                            // through 6 (Sunday), as in the drink-water reader.
                                            if (reminder.startTime != null) {
                                                mySedentaryReminder.startHour = reminder.startTime.getHour();
                                                mySedentaryReminder.startMinute = reminder.startTime.getMinute();
                                            }
                                            if (reminder.endTime != null) {
                                                mySedentaryReminder.endHour = reminder.endTime.getHour();
                                                mySedentaryReminder.endMinute = reminder.endTime.getMinute();
                                            }
                                            mySedentaryReminder.interval = reminder.interval;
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
            BleConnectionHub.enqueue(
                    new QueryStringListTask(
                            new StringListCallback() {
                                @Override
                                public void onFail(final int code) {
                                    Log.e("DeviceSDKProxy", "getLordanixWatchfaces --- onFail " + code);
                                    e.onSuccess(new ArrayList<String>());
                                }

                                @Override
                                public void onSuccess(final List<String> list) {
                                    // The list is passed through as received.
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
            BleConnectionHub.enqueue(
                    new QueryStringTask(
                            new StringCallback() {
                                @Override
                                public void onFail(final int code) {
                                    Log.e("DeviceSDKProxy", "getLordanixCurrentWatchface --- onFail " + code);
                                    e.onSuccess("");
                                }

                                @Override
                                public void onSuccess(final String s) {
                                    // Empty or null replies become an empty string; other replies
                                    // have surrounding whitespace trimmed.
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
            // SleepPointsCallback and SleepRecordCallback wrap the ConfigListCallback, and only
            // the outer wrapper is handed to the request, so conversion happens when the innermost
            // callback fires.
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
                                                // Each Sleep is copied into a new DeviceSleep marked
                                                // not uploaded and not synced.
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
                                                        // Each point takes deviceSleep.id as it stands when
                                                        // the point is built.
                                                        deviceSleepPoint.sleepId = deviceSleep.id;
                                                        deviceSleepPoint.time = sleepPoint.time;
                                                        deviceSleepPoint.index = sleepPoint.index;
                                                        // state is stored as its numeric getValue().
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
            BleConnectionHub.enqueue(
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
            requiredBluetoothEnabled();
            // NetwordUtils supplies the calendar checks isSameDay, isToday and getDateHour used
            // below.
            NetwordUtils utils = new NetwordUtils();
            SleepRangeCallback sleepRangeCallback = new SleepRangeCallback(startTime, endTime, new DeviceListCallback() {
                @Override
                public void onFail(final int ecode) {
                    Log.e("DeviceSDKProxy", "getSleepPointsForLS --- onFail " + ecode);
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
                    // lastTime holds the previous point's time; it is only read after an Enter has
                    // set a state, so its start value of 0 is never used in a bean.
                    long lastTime = 0;
                    for (int i = 0; i < sleepPoints.size(); i++) {
                        SleepPoint sleepPoint = sleepPoints.get(i);
                        long nowTime = sleepPoint.time;
                        if (sleepPoint.state == SleepPointState.Enter) {
                            //进入点：开始新的一段睡眠
                            //若与上一段睡眠同一天且在12点前，补上两者之间的清醒段（类型0表示清醒）
                            lastState = SleepPointState.Awake;
                            sleepBeans = new ArrayList<>();
                            watchSleepList = new WatchSleepList(new Date(sleepPoint.time), new ArrayList<>());
                            // The gap check compares against the last kept segment, whose date is
                            // its Exit time. A segment dropped by the filter below never produces
                            // a gap bean. With a kept segment ending 03:00 and a new Enter at
                            // 03:45 on the same day, a 45-minute awake bean is added first.
                            if (list.size() > 0 && utils.isSameDay(new Date(nowTime),list.get(list.size() - 1).getDate()) && utils.getDateHour(new Date(nowTime)) < 12) {
                                long previousEndTime = list.get(list.size() - 1).getDate().getTime();
                                // Integer division truncates, so a gap of 90,500 ms gives 1
                                // minute. A gap under 60 s gives 0 and is skipped by the check
                                // below.
                                int minutes = (int) ((nowTime - previousEndTime) / 1000L / 60L);
                                if (minutes > 0) {
                                    sleepBeans.add(new SleepBean(previousEndTime, nowTime, minutes, 0));
                                }
                            }
                        } else {
                            //上一个点到当前点之间的睡眠状态
                            if (lastState == SleepPointState.Deep) {
                                // The bean describes the state in force before this point. Deep is
                                // type 2, Light and REM both type 1, and Awake type 0. Exit and
                                // Enter match none of these branches and add nothing.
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
                            lastState = sleepPoint.state;
                            if (lastState == SleepPointState.Exit) {
                                if (watchSleepList == null) {
                                    Log.e("DeviceSDKProxy", "getSleepPointsForLS --- Exit ---  SDK睡眠 --- " + sleepPoint.toString());
                                } else {
                                    watchSleepList.setSleepList(sleepBeans);
                                    //以结束点的时间作为该段睡眠的日期
                                    watchSleepList.setDate(new Date(sleepPoint.time));
                                    // Kept when the end is not today and getDateHour of the end is
                                    // at most 12 or at least 20. An end hour of 12 passes; hours
                                    // 13 through 19 are dropped.
                                    if (!utils.isToday(watchSleepList.getDate()) && (utils.getDateHour(watchSleepList.getDate()) <= 12 || utils.getDateHour(watchSleepList.getDate()) >= 20)) {
                                        //排除今天的睡眠，只保留结束于12点前（含）或20点后的睡眠
                                        list.add(watchSleepList);
                                    }

                                }
                            }
                        }
                        lastTime = nowTime;
                    }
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
                    // datediff1 stays at the first date of the current group. Each later entry on
                    // that calendar day with a non-empty bean list is merged into the group's last
                    // entry. Entries ending day A 02:00, day A 06:00 and day B 23:00 give two
                    // results: day A with both bean lists and date 06:00, and day B.
                    for (int cle = 1; cle < list.size(); cle++) {
                        WatchSleepList sleep1 = list.get(cle);
                        Date datediff = sleep1.getDate();
                        // A same-day entry with an empty bean list is not merged; it starts a new
                        // group and becomes the new comparison date.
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
            // StatisticsRangeRequest and SleepRangeCallback both receive the same range, so
            // request and reply filter agree.
            BleConnectionHub.enqueue(
                    new StatisticsRangeRequest(startTime, endTime, sleepRangeCallback)
            );
        } catch (Exception e3) {
            correctConnectState(e3);
            e.onError(e3);
        }
    }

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
                    if (data.size() == 0) {
                        Log.e("DeviceSDKProxy", "getSleepsToday --- 没数据 --- ");
                    } else {
                        SleepPointState lastState = SleepPointState.Awake;

                        // enterTime holds the previous point's time, not the time of the Enter
                        // point, so each bean spans from the preceding point to this one.
                        long enterTime = 0L;
                        WatchSleepListBean cur = null;
                        for (int i = 0; i < data.size(); ++i) {
                            SleepPoint item = data.get(i);
                            long thisItemTime = item.time;
                            //找到入睡
                            if (item.state == SleepPointState.Enter) {
                                lastState = SleepPointState.Awake;
                                dataSleepItems = new ArrayList<>();
                                cur = new WatchSleepListBean(new Date(item.time), new ArrayList<>());
                                // Unlike the ForLS version, the gap bean is added whenever an
                                // earlier segment was kept, with no same-day or morning check.
                                if (sleepList.size() > 0) {
                                    WatchSleepListBean preSleepItem = sleepList.get(sleepList.size() - 1);
                                    long thisExitTime = preSleepItem.getDate().getTime();
                                    // Truncating integer division: a 125,000 ms gap gives 2
                                    // minutes, and 0-minute gaps are skipped.
                                    int itemTime = (int)((thisItemTime - thisExitTime) / 1000 / 60);
                                    if (itemTime > 0) {
                                        SleepBean sleepBean = new SleepBean(thisExitTime, thisItemTime, itemTime, 0);
                                        dataSleepItems.add(sleepBean);
                                    }
                                }
                            } else {
                                // Type codes match subscribeSleepsForLS: Deep 2, Light and REM 1,
                                // Awake 0.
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

                                lastState = item.state;

                                if (lastState == SleepPointState.Exit) {
                                    if (cur == null) {
                                        Log.e("DeviceSDKProxy", "getSleepPointsForLS --- Exit --- " + " SDK睡眠 --- " + item.toString());
                                    } else {
                                        cur.setSleepList(dataSleepItems);
                                        cur.setDate(new Date(item.time));
                                        // 只保留在 12 点前或 20 点后结束的睡眠
                                        if (networdUtils.getDateHour(cur.getDate()) <= 12 || networdUtils.getDateHour(cur.getDate()) >= 20) {
                                            sleepList.add(cur);
                                        }
                                    }
                                }
                            }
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
                    emitter.onSuccess(sleepList);
                }
            };

            BleConnectionHub.enqueue(new StatisticsRangeRequest(startTime, endTime, new SleepRangeCallback(startTime, endTime, callback)));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    private static void subscribeSocialAppSwitches(io.reactivex.SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled(); // 特殊行为：只允许蓝牙状态下使用接口

            RecordListCallback callback = new RecordListCallback() {
                @Override
                public void onSuccess(List<IntBoolPair> data) {
                    // A null list becomes Collections.emptyList(), which cannot be modified.
                    emitter.onSuccess(data == null ? Collections.emptyList() : data);
                }

                @Override
                public void onFail(int code) {
                    correctConnectState(code); // 特殊行为：根据错误码修正连接状态
                    emitter.onSuccess(new ArrayList<>());
                }
            };
            BleConnectionHub.enqueue(new GetSwitchStatesRequest(callback));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    private static void subscribeSocialApps(io.reactivex.SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled(); // 特殊行为：只允许蓝牙状态下使用接口

            MetricListCallback callback = new MetricListCallback() {
                @Override
                public void onSuccess(List<SocialApp> data) {
                    // A null list becomes Collections.emptyList(), which cannot be modified; a
                    // device failure gives an empty ArrayList after correctConnectState.
                    emitter.onSuccess(data == null ? Collections.emptyList() : data);
                }

                @Override
                public void onFail(int code) {
                    correctConnectState(code); // 特殊行为：根据错误码修正连接状态
                    emitter.onSuccess(new ArrayList<>());
                }
            };
            BleConnectionHub.enqueue(new GetModeListRequest(callback));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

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
                                // Each Spo2 reading becomes a DeviceHRV with placeholder ids and
                                // index, fatigue and stress all 0, so only time and spo2 carry
                                // data.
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
                        emitter.onSuccess(new ArrayList<>());
                    }
                }

                @Override
                public void onFail(int code) {
                    Log.e("DeviceSDKProxy", "getSpo2ForLS --- onFail " + code);
                    emitter.onSuccess(new ArrayList<>());
                }
            };

            // HeartRateRangeCallback and QueryDailySummaryTask receive the same range.
            BleConnectionHub.enqueue(new QueryDailySummaryTask(startTime, endTime, new HeartRateRangeCallback(startTime, endTime, callback)));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onSuccess(new ArrayList<>());
        }
    }

    private static void subscribeTimeFormat(io.reactivex.SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled(); // 特殊行为：只允许蓝牙状态下使用接口

            TimeFormatCallback callback = new TimeFormatCallback() {
                @Override
                public void onSuccess(TimeFormat data) {
                    // A null reply is reported as 1 and a failed read as 0, so the two cases emit
                    // different values.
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
            BleConnectionHub.enqueue(new QueryTimeFormatTask(callback));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }

    }

    /**
     * Builds the update-check body from the device: extractB of the firmware as currentBuild, the
     * device type as productCode, extractV as currentVersion, plus a fixed customer code. A null
     * device or firmware string throws inside the try and errors the Single.
     */
    private static void subscribeVersionUpdate(ConnectDevice device, io.reactivex.SingleEmitter emitter) throws Exception {
        try {
            // The server URL is read from shared preferences under smart_url on each call, so
            // changing that value redirects the next check.
            String url = SM.spLoadStringno(ApplicationHolder.sApplication, "smart_url");
            JSONObject json = new JSONObject();
            json.put("currentBuild", FirmwareVersionUtils.extractB(device.firmwareVersion));
            json.put("productCode", device.deviceType);
            json.put("customerCode", "HaWoFit");
            json.put("currentVersion", FirmwareVersionUtils.extractV(device.firmwareVersion));

            HttpEnum.RequestMethod method = HttpEnum.RequestMethod.POST;
            request.HttpRequest.Builder builder = new request.HttpRequest.Builder(url);
            // The request is always sent as POST, with two fixed headers and the JSON body.
            if (method != null) {
                builder.method = method;
            }
            builder.header("appVersion", "1.0.0");
            builder.header("appId", "com.prisavan.sdk");
            builder.jsonBody(json);
            builder.execute(new callback.ActivityResultListener() {
                @Override
                public void onSuccess(request.HttpResponse response) {
                    String data = response.body;
                    Gson gson = new Gson();
                    // Gson maps the response body onto VersionBean;
                    // getFirmwareVersionDateSubscribe then reads its code and data.
                    VersionBean bean = gson.fromJson(data, VersionBean.class);
                    emitter.onSuccess(bean);
                }

                @Override
                public void onFailure(HttpException e) {
                    Log.e("DeviceSDKProxy", "getVersionUpdate --- onFail " + e.toString());
                    // An HTTP failure emits an empty VersionBean. getFirmwareVersionDateSubscribe
                    // reads its code and data fields and falls into its status-1 or status-2
                    // branch.
                    emitter.onSuccess(new VersionBean());
                }
            });
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    private static void subscribeWeatherUnit(io.reactivex.SingleEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled(); // 特殊行为：只允许蓝牙状态下使用接口

            WeatherUnitCallback callback = new WeatherUnitCallback() {
                @Override
                public void onSuccess(WeatherUnit data) {
                    // Only Centigrade maps to 0; any other unit, or null, maps to 1.
                    emitter.onSuccess(data == WeatherUnit.Centigrade ? 0 : 1);
                }

                @Override
                public void onFail(int code) {
                    Log.e("DeviceSDKProxy", "getWeatherUnit --- onFail " + code);
                    emitter.onSuccess(0);
                }
            };
            BleConnectionHub.enqueue(new GetWeatherUnitRequest(callback));
        } catch (Exception e) {
            // Exceptions emit 0 here instead of an error, and correctConnectState is not called.
            emitter.onSuccess(0);
        }
    }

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
                                // A new Random per workout gives a number from 0 to 9998 that
                                // seeds the ids. With 42 and endTime 5000 the workout id is
                                // "42_5000" and deviceId is "42".
                                int profileNo = new Random().nextInt(9999);
                                DeviceWorkout workout = new DeviceWorkout();
                                // Every point and suspended section below copies this id as
                                // workoutId, which links them to the workout.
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
                                        // Points and sections get random UUIDs, so rereading the
                                        // same workout produces new ids.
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
                    Log.e("DeviceSDKProxy", "getWorkouts --- onFail " + code);
                    // Only this workout reader passes its failure code to correctConnectState; the
                    // range readers below just log.
                    correctConnectState(code); // 特殊行为：根据错误码修正连接状态
                    emitter.onSuccess(new ArrayList<>());
                }
            };

            // SessionCountCallback wraps the ResultListCallback, and GetUnsignedByteRequest starts
            // the read without a time range.
            BleConnectionHub.enqueue(new GetUnsignedByteRequest(new SessionCountCallback(workoutCallback)));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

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
                                // Same conversion as subscribeWorkouts: random seed, id of
                                // seed_endTime, userId 1, and UUIDs for points and sections.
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
                    emitter.onSuccess(new ArrayList<>());
                }
            };

            // SyncTimeRangeRequest and SessionRangeCallback both receive the same range.
            BleConnectionHub.enqueue(new SyncTimeRangeRequest(startTime, endTime, new SessionRangeCallback(startTime, endTime, workoutCallback)));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * Same request and conversion as subscribeWorkoutsForLS; its failure log also reads
     * getWorkoutsForLS.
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
                    emitter.onSuccess(new ArrayList<>());
                }
            };

            BleConnectionHub.enqueue(new SyncTimeRangeRequest(startTime, endTime, new SessionRangeCallback(startTime, endTime, workoutCallback)));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    /**
     * 手机寻找接口
     */
    private static void phoneFound(CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    Log.e("DeviceSDKProxy", "phoneFound --- onFail " + errorCode);
                    // Unlike most commands here, a device failure errors the Completable, with an
                    // SDKInvokeException carrying the code.
                    emitter.onError(new SDKInvokeException(errorCode));
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleConnectionHub.enqueue(new ControlCommand(callback, Control.PhoneFound));
        } catch (Exception ex) {
            correctConnectState(ex);
            emitter.onError(ex);
        }
    }

    /**
     * 设置BT打开或断开
     * @param turnOn true:打开, false:关闭
     */
    private static void setBTSwitch(final boolean turnOn, final CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    // A device failure completes after correctConnectState, so callers such as the
                    // bind and createPair flows move on.
                    correctConnectState(errorCode);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleConnectionHub.enqueue(new EnableCommand(callback, turnOn));
        } catch (Exception ex) {
            correctConnectState(ex);
            emitter.onError(ex);
        }
    }

    /**
     * 设置显示屏幕亮度时间长度
     */
    private static void setDisplayDuration(int lengthSec, CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    Log.e("DeviceSDKProxy", "setDisplayDuration --- onFail " + errorCode);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            // lengthSec goes into a LengthCommand unchanged; a device failure is logged and
            // completes.
            BleConnectionHub.enqueue(new LengthCommand(lengthSec, callback));
        } catch (Exception ex) {
            correctConnectState(ex);
            emitter.onError(ex);
        }
    }

    /**
     * 抬腕点亮
     *
     * @param enable 是否启用抬腕点亮
     */
    private static void setFlipLightUpEnable(boolean enable, CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errCode) {
                    Log.e("DeviceSDKProxy", "setFlipLightUpEnable --- onFail " + errCode);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            // The same RaiseHandToActive switch is read by subscribeFlipLightUpEnable, so a set
            // followed by a get reads back this value.
            FeatureSwitch tgc = new FeatureSwitch(FeatureSwitchType.RaiseHandToActive, enable);
            BleConnectionHub.enqueue(new SwitchToggleRequest(callback, tgc));
        } catch (Exception ex) {
            correctConnectState(ex);
            emitter.onError(ex);
        }
    }

    /**
     * 设置界面语言
     */
    private static void setLanguage(String language, CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    Log.e("DeviceSDKProxy", "setLanguage --- onFail " + errorCode);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            // The language goes through BleConnectionHub.setLanguage rather than a queued request
            // object.
            BleConnectionHub.setLanguage(callback, language);
        } catch (Exception ex) {
            correctConnectState(ex);
            emitter.onError(ex);
        }
    }

    /**
     * 设置时间格式
     */
    private static void setTimeFormat(final int format, CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            // The int is converted to a TimeFormat before the callback is built, so an error from
            // valueOf lands in the catch and errors the emitter.
            TimeFormat timeStyle = TimeFormat.valueOf(format);
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    Log.e("DeviceSDKProxy", "setTimeFormat --- onFail " + errorCode);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleConnectionHub.enqueue(new SetTimeFormatTask(callback, timeStyle));
        } catch (Exception ex) {
            correctConnectState(ex);
            emitter.onError(ex);
        }
    }

    /**
     * 单位设置
     */
    private static void setUnit(Unit unit, CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    // A device failure passes its code to correctConnectState and still completes.
                    correctConnectState(errorCode);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleConnectionHub.enqueue(new SetUnitRequest(callback, unit));
        } catch (Exception ex) {
            correctConnectState(ex);
            emitter.onError(ex);
        }
    }

    /**
     * 设置心率监测间隔
     */
    private static void setHeartrateMonitorInterval(int intervalMinutes, CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    Log.e("DeviceSDKProxy", "setHeartrateMonitorInterval --- onFail " + errorCode);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            // intervalMinutes goes into a SetModeRequest; the matching read is
            // subscribeHeartrateMonitorInterval.
            BleConnectionHub.enqueue(new SetModeRequest(intervalMinutes, callback));
        } catch (Exception ex) {
            correctConnectState(ex);
            emitter.onError(ex);
        }
    }

    /**
     * 日期时间设置
     */
    private static void setDeviceTime(Date time, CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errCode) {
                    correctConnectState(errCode);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            // A null time means the current moment, taken at subscribe time rather than when the
            // Completable was built.
            if (time == null) {
                time = new Date();
            }
            // Uses format 0; setDeviceTimeStyle is the variant that lets callers choose the
            // format.
            BleConnectionHub.enqueue(new DateTimeCommand(/*format*/0, callback, time));
        } catch (Exception ex) {
            correctConnectState(ex);
            emitter.onError(ex);
        }
    }

    private static void setDeviceTimeStyle(Date time, Integer format, CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            // Unboxing here throws NullPointerException for a null format, which lands in the
            // catch and errors the emitter.
            int formatValue = format;
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errCode) {
                    correctConnectState(errCode);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            if (time == null) {
                time = new Date();
            }
            BleConnectionHub.enqueue(new DateTimeCommand(formatValue, callback, time));
        } catch (Exception ex) {
            correctConnectState(ex);
            emitter.onError(ex);
        }
    }

    /**
     * 在线表盘同步
     */
    private static void setOnlineWatchface(final String dstFile,
                                             final byte[] byteArr,
                                             final String fileUrl,
                                             final OnWatchFaceTransListener watchFaceTransListener,
                                             final ObservableEmitter emitter) throws Exception {
        // Writes the downloaded bytes to dstFile and then loads the face from that path, so the
        // file must be fully written before syncOnlineZip starts. Progress percents go to the
        // emitter. Completion and every failure also complete the emitter; the listener alone
        // learns of the error.
        try {
            requiredBluetoothEnabled();
            File file = new File(dstFile);
            // writeBytes replaces any existing file at that path.
            kotlin.io.FilesKt.writeBytes(file, byteArr);
            final QjsWatchface qjsWatchface =
                    new QjsWatchface(file.getPath(), ApplicationHolder.sApplication);
            qjsWatchface.syncOnlineZip(fileUrl, new QjsWatchfaceCallback() {
                @Override
                public void onReady() {
                }

                @Override
                public void onProccess(int percent) {
                    // Each percent reported by the watch face SDK becomes an onNext value on the
                    // Observable.
                    emitter.onNext(percent);
                }

                @Override
                public void onSuccess() {
                    // The listener hears of success before the Observable completes.
                    watchFaceTransListener.onTransCompleted();
                    emitter.onComplete();
                }

                @Override
                public void onFail(int errCode) {
                    Log.e("DeviceSDKProxy", "syncOnlineZip --- onFail " + errCode);
                    // Same code-to-kind mapping as SyncCustomWatchFace: 1, 4, 6 and 38 are
                    // Disconnected, 37 NotEnoughSpace, and 66 and all others Other. For example,
                    // code 6 reports Disconnected.
                    switch (errCode) {
                        case 1:
                        case 4:
                            watchFaceTransListener.onTransError(THDError.Disconnected, "蓝牙断链或同步超时");
                            break;
                        case 6:
                            watchFaceTransListener.onTransError(THDError.Disconnected, "蓝牙断链或同步超时");
                            break;
                        case 38:
                            watchFaceTransListener.onTransError(THDError.Disconnected, "蓝牙断链或同步超时");
                            break;
                        case 66: //省电模式中
                            watchFaceTransListener.onTransError(THDError.Other, "省电模式中");
                            break;
                        case 37: //空间不足
                            watchFaceTransListener.onTransError(THDError.NotEnoughSpace, "空间不足");
                            break;
                        default:
                            watchFaceTransListener.onTransError(THDError.Other, "其他功能运行中");
                            break;
                    }
                    // The Observable completes after a failure rather than erroring, so
                    // subscribers must rely on the listener to see the error.
                    emitter.onComplete();
                }
            });
        } catch (Exception ex) {
            correctConnectState(ex);
            emitter.onError(ex);
        }
    }

    /**
     * 设置饮水提醒
     */
    private static void setDrinkWaterReminder(MyDrinkWaterReminder drinkWaterReminder, CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            DrinkWaterReminder reminder = new DrinkWaterReminder();
            reminder.on = drinkWaterReminder.on;
            reminder.startTime = new TimePoint(drinkWaterReminder.startHour, drinkWaterReminder.startMinute);
            reminder.endTime = new TimePoint(drinkWaterReminder.endHour, drinkWaterReminder.endMinute);
            reminder.interval = drinkWaterReminder.interval;
            reminder.duration = drinkWaterReminder.duration;

            // Each weekday bit is set or cleared explicitly, so bits outside the chosen days never
            // carry over. For example, week [0, 2] leaves only the Monday and Wednesday bits set.
            if (drinkWaterReminder.week.contains(0)) {
                reminder.weekDays |= WeekDay.Monday.getValue();
            } else {
                reminder.weekDays &= ~WeekDay.Monday.getValue();
            }

            if (drinkWaterReminder.week.contains(1)) {
                reminder.weekDays |= WeekDay.Tuesday.getValue();
            } else {
                reminder.weekDays &= ~WeekDay.Tuesday.getValue();
            }

            if (drinkWaterReminder.week.contains(2)) {
                reminder.weekDays |= WeekDay.Wednesday.getValue();
            } else {
                reminder.weekDays &= ~WeekDay.Wednesday.getValue();
            }

            if (drinkWaterReminder.week.contains(3)) {
                reminder.weekDays |= WeekDay.Thursday.getValue();
            } else {
                reminder.weekDays &= ~WeekDay.Thursday.getValue();
            }

            if (drinkWaterReminder.week.contains(4)) {
                reminder.weekDays |= WeekDay.Friday.getValue();
            } else {
                reminder.weekDays &= ~WeekDay.Friday.getValue();
            }

            if (drinkWaterReminder.week.contains(5)) {
                reminder.weekDays |= WeekDay.Saturday.getValue();
            } else {
                reminder.weekDays &= ~WeekDay.Saturday.getValue();
            }

            if (drinkWaterReminder.week.contains(6)) {
                reminder.weekDays |= WeekDay.Sunday.getValue();
            } else {
                reminder.weekDays &= ~WeekDay.Sunday.getValue();
            }

            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    Log.e("DeviceSDKProxy", "setDrinkWaterReminder --- onFail " + errorCode);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleConnectionHub.enqueue(new SetReminderScheduleRequest(callback, reminder));
        } catch (Exception ex) {
            correctConnectState(ex);
            emitter.onError(ex);
        }
    }

    /**
     * 设置久坐提醒
     */
    private static void setSedentaryReminder(MySedentaryReminder sedentaryReminder, CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SedentaryReminder reminder = new SedentaryReminder();
            reminder.on = sedentaryReminder.on;
            reminder.startTime = new TimePoint(sedentaryReminder.startHour, sedentaryReminder.startMinute);
            reminder.endTime = new TimePoint(sedentaryReminder.endHour, sedentaryReminder.endMinute);
            reminder.interval = sedentaryReminder.interval;

            // Same bit handling as setDrinkWaterReminder: for example, week [6] leaves only the
            // Sunday bit set.
            if (sedentaryReminder.week.contains(0)) {
                reminder.weekDays |= WeekDay.Monday.getValue();
            } else {
                reminder.weekDays &= ~WeekDay.Monday.getValue();
            }

            if (sedentaryReminder.week.contains(1)) {
                reminder.weekDays |= WeekDay.Tuesday.getValue();
            } else {
                reminder.weekDays &= ~WeekDay.Tuesday.getValue();
            }

            if (sedentaryReminder.week.contains(2)) {
                reminder.weekDays |= WeekDay.Wednesday.getValue();
            } else {
                reminder.weekDays &= ~WeekDay.Wednesday.getValue();
            }

            if (sedentaryReminder.week.contains(3)) {
                reminder.weekDays |= WeekDay.Thursday.getValue();
            } else {
                reminder.weekDays &= ~WeekDay.Thursday.getValue();
            }

            if (sedentaryReminder.week.contains(4)) {
                reminder.weekDays |= WeekDay.Friday.getValue();
            } else {
                reminder.weekDays &= ~WeekDay.Friday.getValue();
            }

            if (sedentaryReminder.week.contains(5)) {
                reminder.weekDays |= WeekDay.Saturday.getValue();
            } else {
                reminder.weekDays &= ~WeekDay.Saturday.getValue();
            }

            if (sedentaryReminder.week.contains(6)) {
                reminder.weekDays |= WeekDay.Sunday.getValue();
            } else {
                reminder.weekDays &= ~WeekDay.Sunday.getValue();
            }

            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    Log.e("DeviceSDKProxy", "setSedentaryReminder --- onFail " + errorCode);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            // The sedentary reminder is sent with SetAlarmScheduleTask; a device failure is logged
            // and completes.
            BleConnectionHub.enqueue(new SetAlarmScheduleTask(callback, reminder));
        } catch (Exception ex) {
            correctConnectState(ex);
            emitter.onError(ex);
        }
    }

    /**
     * 设置各社交APP通知提醒，上传进度通过 emitter 发出
     */
    private static void setSocialApps(List apps, ObservableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            final UploadListener listener = new UploadListener() {
                @Override
                public void onUpload(float progress) {
                    // Upload progress floats are forwarded as onNext values on the Observable.
                    emitter.onNext(progress);
                }

                @Override
                public void onFail(int errorCode) {
                    correctConnectState(errorCode);
                    // A failed upload completes the Observable after correctConnectState, so
                    // subscribers see no error.
                    emitter.onComplete();
                }

                @Override
                public void onReady() {
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            // SocialOtaStarter takes the listener and the app list, and GetVersionRequest is the
            // task that starts it.
            SocialOtaStarter task = new SocialOtaStarter(listener, apps);
            BleConnectionHub.enqueue(new GetVersionRequest(task));
        } catch (Exception ex) {
            correctConnectState(ex);
            emitter.onError(ex);
        }
    }

    /**
     * 设置社交APP通知提醒功能开关
     */
    private static void setSocialAppSwitch(IntBoolPair appSwitch, CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    Log.e("DeviceSDKProxy", "setSocialAppSwitch --- onFail" + errorCode);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            // The IntBoolPair goes straight into a SetDoNotDisturbTask; a device failure is logged
            // and completes.
            BleConnectionHub.enqueue(new SetDoNotDisturbTask(callback, appSwitch));
        } catch (Exception ex) {
            correctConnectState(ex);
            emitter.onError(ex);
        }
    }

    /**
     * 设置电子名片
     */
    private static void setElectronicCard(SendRawDataRequest.ContactPayloadBuilder contactPayloadBuilder, CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    Log.e("DeviceSDKProxy", "setElectronicCard --- onFail " + errorCode);
                    // On a device failure this emitter first receives a Disposable whose dispose
                    // does nothing and whose isDisposed returns false, then onError carrying the
                    // failure code.
                    emitter.setDisposable(new Disposable() {
                        @Override
                        public void dispose() {

                        }

                        @Override
                        public boolean isDisposed() {
                            return false;
                        }
                    });
                    emitter.onError(new SDKInvokeException(errorCode));
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleConnectionHub.enqueue(new SendRawDataRequest(callback, contactPayloadBuilder));
        } catch (Exception ex) {
            correctConnectState(ex);
            emitter.onError(ex);
        }
    }

    /**
     * 设置电子名片排序
     */
    private static void setElectronicCardSorts(List sorts, CompletableEmitter emitter) throws Exception {
        // Unlike the other setters, this skips requiredBluetoothEnabled, and its catch does not
        // call correctConnectState.
        try {
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    Log.e("DeviceSDKProxy", "setElectronicCardSorts --- onFail " + errorCode);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleConnectionHub.enqueue(new SetEntriesRequest(callback, sorts));
        } catch (Exception ex) {
            emitter.onError(ex);
            Log.e("DeviceSDKProxy", "Exception + " + ex);
        }
    }

    /**
     * Three steps run in order. First the watch is told to drop its BT link, with any error
     * swallowed. Then, only if the phone holds a bond for mac, that bond is removed within 20
     * seconds. Finally the Completable completes. Only bond removal, a timeout there, or a bad mac
     * can error it.
     */
    private static void removePairFlow(final String mac, final CompletableEmitter emitter) throws Exception {
        try {
            Log.e("DeviceSDKProxy", "【删除配对流程】删除配对...");
            Log.e("DeviceSDKProxy", "【删除配对流程】断开设备BT连接...");
            Log.e("DeviceSDKProxy", "【删除配对流程】断开应用与设备的连接...");
            TimeUnit unit = TimeUnit.SECONDS;
            // The watch gets 15 seconds to confirm the BT disconnect before the timeout error that
            // is logged and swallowed below.
            io.reactivex.Completable timedDisconnect = disconnectOnlyBt().timeout(15L, unit);
            // log the outcome of the BT disconnect, then swallow any error
            io.reactivex.Completable withSuccessLog =
                    timedDisconnect.doOnError(Functions.emptyConsumer()).doOnComplete(DeviceSDKProxy::removePairSucceeded);
            io.reactivex.Completable withFailureLog =
                    withSuccessLog.doOnError(DeviceSDKProxy::removePairFailed).doOnComplete(Functions.EMPTY_ACTION);
            // onErrorComplete lets the flow continue to bond removal even if the watch never
            // confirmed the disconnect.
            withFailureLog.onErrorComplete().blockingAwait();

            // Skipping when no bond exists keeps removeBond from running against a device the
            // phone has no bond record for.
            if (isBonded(mac)) {
                Log.e("DeviceSDKProxy", "【删除配对流程】删除本机配对信息...");
                // removeBondFlow completes on both success and failure of disconnectProfiles, so
                // only its 20-second timeout can error this step.
                removeBond(mac).timeout(20L, unit).blockingAwait();
                Log.e("DeviceSDKProxy", "【删除配对流程】删除配对 -> 成功");
            } else {
                Log.e("DeviceSDKProxy", "【删除配对流程】删除配对 -> 跳过");
            }

            emitter.onComplete();
        } catch (Exception e) {
            Log.e("DeviceSDKProxy", "【删除配对流程】删除配对 -> 失败", e);
            emitter.onError(e);
        }
    }

    private static void removeBondFlow(final String mac, final CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            // Completes whether the profile disconnect succeeds or fails; only an exception from
            // the call errors the emitter.
            BleConnectionHub.disconnectProfiles(mac, new EmptyCallback() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onFail(int errCode) {
                    Log.e("DeviceSDKProxy", "removeBond --- onFail " + errCode);
                    emitter.onComplete();
                }
            });
        } catch (Exception ex) {
            correctConnectState(ex);
            emitter.onError(ex);
        }
    }

    private static void removePairSucceeded() throws Exception {
        Log.e("DeviceSDKProxy", "【删除配对流程】成功通知设备断开设备BT连接");
    }


    private static void removePairFailed(Throwable e) throws Exception {
        Log.e("DeviceSDKProxy", "【删除配对流程】通知设备断开BT连接失败", e);
    }

    private static void onSubscribeSetUserInfo(UserInfo userInfo, io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    androidx.recyclerview.widget.ErrorCodeLog.log("setUserInfo --- onFail ", errorCode, "DeviceSDKProxy");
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
                    androidx.recyclerview.widget.ErrorCodeLog.log("setWeatherUnit --- onFail ", errorCode, "DeviceSDKProxy");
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
     * Exceptions complete rather than error, so the bind flow continues past startBind even when
     * enqueueing fails.
     */
    private static void onSubscribeStartBind(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    androidx.recyclerview.widget.ErrorCodeLog.log("startLordanixBindWithoutConfirm --- onFail ", errorCode, "DeviceSDKProxy");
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
            correctConnectState(e);
            emitter.onComplete();
        }
    }

    private static void onSubscribeStartMeasureSpo2(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    androidx.recyclerview.widget.ErrorCodeLog.log("startMeasureSpo2 --- onFail ", errorCode, "DeviceSDKProxy");
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleGateway gateway = BleConnectionHub.gateway;
            Task task = new Spo2MeasureRequest(callback, true);
            // Urgent priority is set before enqueue so the start request can be handled ahead of
            // normal-priority tasks.
            task.priority = Task.Priority.Urgent;
            BleConnectionHub.enqueue(task);
        } catch (Exception e) {
            // Exceptions complete the Completable without correctConnectState, unlike the stop
            // request below, which errors.
            emitter.onComplete();
        }
    }

    private static void onSubscribeStopMeasureSpo2(io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    androidx.recyclerview.widget.ErrorCodeLog.log("stopSpO2Monitoring --- onFail ", errorCode, "DeviceSDKProxy");
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleGateway gateway = BleConnectionHub.gateway;
            // false selects stopping; Urgent priority is set, as in the start request.
            Task task = new Spo2MeasureRequest(callback, false);
            task.priority = Task.Priority.Urgent;
            BleConnectionHub.enqueue(task);
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    private static void onSubscribeSwitchOtherApps(boolean isCrankOn, io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            // Sends the switch for SocialType.Other and waits for it; setSocialAppSwitch completes
            // on device failure, so only an enqueue exception or an interrupt errors this.
            setSocialAppSwitch(new IntBoolPair(SocialType.Other.getValue(), isCrankOn)).blockingAwait();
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
                    androidx.recyclerview.widget.ErrorCodeLog.log("switchLordanixWatchfaceBy --- onFail ", errorCode, "DeviceSDKProxy");
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleGateway gateway = BleConnectionHub.gateway;
            // The watch-face name is sent as text with a SendTextRequest.
            BleConnectionHub.enqueue(new SendTextRequest(callback, watchfaceName));
        } catch (Exception e) {
            correctConnectState(e);
            emitter.onError(e);
        }
    }

    private static void onSubscribeTurnOnBTSwitchWithOption(boolean isOn, io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    // Success, device failure and exceptions all complete, so
                    // turnOnBTSwitchWithOption can only fail through a timeout added by its
                    // caller.
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleGateway gateway = BleConnectionHub.gateway;
            BleConnectionHub.enqueue(new SwitchCommand(callback, isOn));
        } catch (Exception e) {
            emitter.onComplete();
        }
    }

    /**
     * Cancels the connection, removes pairing and clears the stored device. A disconnect that does
     * not finish within 15 seconds errors the whole unbind before pairing is touched.
     */
    private static void onSubscribeUnbind(String mac, io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            Log.i("DeviceSDKProxy",
                    "\u3010\u8bbe\u5907\u89e3\u7ed1\u6d41\u7a0b\u3011\u53d6\u6d88\u6b63\u5728\u8fdb\u884c\u7684\u8fde\u63a5...");
            // disconnect has no scheduler, so its body runs on this thread, and it completes
            // without waiting for the hub's callback.
            disconnect().timeout(15L, TimeUnit.SECONDS).blockingAwait();
            try {
                Log.i("DeviceSDKProxy", "\u3010\u8bbe\u5907\u89e3\u7ed1\u6d41\u7a0b\u3011\u89e3\u7ed1...");
                Log.i("DeviceSDKProxy",
                        "\u3010\u8bbe\u5907\u89e3\u7ed1\u6d41\u7a0b\u3011\u5220\u9664\u672c\u5730\u7ed1\u5b9a\u6570\u636e...");
                Log.i("DeviceSDKProxy", "\u3010\u8bbe\u5907\u89e3\u7ed1\u6d41\u7a0b\u3011\u5220\u9664\u914d\u5bf9...");
                // removePair also has no scheduler; its blocking steps run here, and
                // onErrorComplete turns any of its errors into completion.
                io.reactivex.Completable removePairCompletable = removePair(mac);
                removePairCompletable.onErrorComplete().blockingAwait();
                // A failed removePair is swallowed above, so the current device is cleared all the same.
                DeviceConnectManager.setConnectDevice(null);
                Log.i("DeviceSDKProxy", "\u3010\u8bbe\u5907\u89e3\u7ed1\u6d41\u7a0b\u3011\u89e3\u7ed1 -> \u6210\u529f");
                emitter.onComplete();
            } finally {
                // This block only logs; no lock is held by unbind.
                Log.i("DeviceSDKProxy", "\u3010\u8bbe\u5907\u89e3\u7ed1\u6d41\u7a0b\u3011\u91ca\u653e\u9501...");
            }
        } catch (Exception e) {
            Log.i("DeviceSDKProxy", "\u3010\u8bbe\u5907\u89e3\u7ed1\u6d41\u7a0b\u3011\u89e3\u7ed1 -> \u5931\u8d25", e);
            emitter.onError(e);
        }
    }

    private static void onSubscribeUploadContacts(List list, io.reactivex.CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            // Contacts go through BleConnectionHub.sendContacts rather than a queued request
            // object; a device failure is logged and completes.
            BleConnectionHub.sendContacts(new SimpleSuccessCallback() {
                @Override
                public void onFail(int errorCode) {
                    androidx.recyclerview.widget.ErrorCodeLog.log("setContacts --- onFail ", errorCode, "DeviceSDKProxy");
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
            subscribeQuickReplies(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeGetDeviceType(io.reactivex.CompletableEmitter emitter) {
        try {
            getDeviceTypeSubscribe(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeGetConnectDevice(io.reactivex.SingleEmitter emitter) {
        try {
            getConnectDeviceSubscribe(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeGetHrvs(io.reactivex.SingleEmitter emitter) {
        try {
            subscribeHrvs(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeGetSocialApps(io.reactivex.SingleEmitter emitter) {
        try {
            subscribeSocialApps(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Stream with the io scheduler; DeviceDataCallback supplies the subscribe logic.
     */
    public static io.reactivex.Completable phoneFound() {
        DeviceDataCallback onSubscribe = new DeviceDataCallback();
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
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
            getBatterySubscribe(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Runs removeBondFlow on the io scheduler, which disconnects the profiles for mac and
     * completes on success or failure.
     */
    @t0.a_2
    public static io.reactivex.Completable removeBond(@androidx.annotation.NonNull String mac) {
        CompletableOnSubscribe onSubscribe = emitter -> removeBondFlow(mac, emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    /**
     * No scheduler is added, so removePairFlow's blocking steps run on the thread that subscribes;
     * onSubscribeUnbind subscribes from its own blocking body.
     */
    public static io.reactivex.Completable removePair(String mac) {
        CompletableOnSubscribe onSubscribe = emitter -> runRemovePair(mac, emitter);
        return new CompletableCreate(onSubscribe);
    }

    // Only logs when Bluetooth is off; the command is still sent.
    private static void requiredBluetoothEnabled() {
        BluetoothAdapter adapter = BleConnectionHub.gateway.adapter;
        // A null adapter is treated the same as a disabled one.
        if (adapter == null || !adapter.isEnabled()) {
            Log.e("BluetoothSDK", "The bluetooth service is disabled");
        }
    }

    public static void invokeGetTimeFormat(io.reactivex.SingleEmitter emitter) {
        try {
            subscribeTimeFormat(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeGetAlarms(io.reactivex.SingleEmitter emitter) {
        try {
            getAlarmsSubscribe(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * 发送BT切换状态
     */
    public static io.reactivex.Completable setBTSwitch(boolean isOn) {
        // The bind and unbonded createPair flows await this with timeouts of 10 and 30 seconds.
        CompletableOnSubscribe onSubscribe = emitter -> setBTSwitch(isOn, emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    /**
     * 设置设备时间
     */
    public static io.reactivex.Completable setDeviceTime(Date date) {
        SharedPrefsDateHandler onSubscribe = new SharedPrefsDateHandler(date);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    public static io.reactivex.Completable setDeviceTimeStyle(Date date, Integer style) {
        CompletableOnSubscribe onSubscribe = emitter -> runSetDeviceTimeStyle(date, style, emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    /**
     * time goes to the device unchanged as lengthSec.
     */
    public static io.reactivex.Completable setDisplayDuration(int time) {
        CompletableOnSubscribe onSubscribe = emitter -> setDisplayDuration(time, emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    public static io.reactivex.Completable setDrinkWaterReminder(MyDrinkWaterReminder reminder) {
        CompletableOnSubscribe onSubscribe = emitter -> runSetDrinkWaterReminder(reminder, emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    public static io.reactivex.Completable setElectronicCard(SendRawDataRequest.ContactPayloadBuilder cardBuilder) {
        CompletableOnSubscribe onSubscribe = emitter -> subscribeSetElectronicCard(cardBuilder, emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    public static io.reactivex.Completable setElectronicCardSorts(List<Sorting> cardSorts) {
        // cardSorts.toString() runs when this method is called, before any subscription, so a null
        // list throws NullPointerException to the caller directly.
        Log.e("DeviceSDKProxy", "errorCode + " + cardSorts.toString());
        CompletableOnSubscribe onSubscribe = emitter -> subscribeSetElectronicCardSorts(cardSorts, emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    public static io.reactivex.Completable setFlipLightUpEnable(boolean enabled) {
        CompletableOnSubscribe onSubscribe = emitter -> setFlipLightUpEnable(enabled, emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    /**
     * 设置监测时间间隔
     */
    public static io.reactivex.Completable setHeartrateMonitorInterval(int interval) {
        CompletableOnSubscribe onSubscribe = emitter -> setHeartrateMonitorInterval(interval, emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    /**
     * 设置语言
     */
    public static io.reactivex.Completable setLanguage(String language) {
        CompletableOnSubscribe onSubscribe = emitter -> invokeSetLanguage(language, emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    /**
     * The arguments are passed on in this order: watchfaceId becomes the file path the bytes are
     * written to, and mac becomes the string given to syncOnlineZip. Emits progress percents and
     * completes on success or failure alike.
     */
    public static io.reactivex.Observable<Integer> setOnlineWatchface(byte[] data, String watchfaceId, String mac,
            OnWatchFaceTransListener listener) {
        return io.reactivex.Observable.<Integer>create(emitter -> runSetOnlineWatchface(watchfaceId, data, mac, listener, emitter)).subscribeOn(Schedulers.io());
    }

    public static io.reactivex.Completable setSedentaryReminder(MySedentaryReminder reminder) {
        CompletableOnSubscribe onSubscribe = emitter -> runSetSedentaryReminder(reminder, emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    public static io.reactivex.Completable setSocialAppSwitch(IntBoolPair socialSwitch) {
        CompletableOnSubscribe onSubscribe = emitter -> runSetSocialAppSwitch(socialSwitch, emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    /**
     * Emits upload progress as Float values and completes on success or failure; it errors only
     * when the upload cannot be started.
     */
    public static io.reactivex.Observable<Float> setSocialApps(List<SocialApp> list) {
        return io.reactivex.Observable.<Float>create(emitter -> setSocialApps(list, emitter)).subscribeOn(Schedulers.io());
    }

    /**
     * 设置时间制
     */
    public static io.reactivex.Completable setTimeFormat(int type) {
        CompletableOnSubscribe onSubscribe = emitter -> setTimeFormat(type, emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    /**
     * 设置公英制
     */
    public static io.reactivex.Completable setUnit(Unit unit) {
        SharedPrefsUnitHandler onSubscribe = new SharedPrefsUnitHandler(unit);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    public static io.reactivex.Completable setUserInfo(UserInfo userInfo) {
        CompletableOnSubscribe onSubscribe = emitter -> runSetUserInfo(userInfo, emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    /**
     * 设置公英制
     */
    public static io.reactivex.Completable setWeatherUnit(WeatherUnit unit) {
        CompletableOnSubscribe onSubscribe = emitter -> runSetWeatherUnit(unit, emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    public static io.reactivex.Completable startBind() {
        CompletableOnSubscribe onSubscribe = emitter -> runStartBind(emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    /**
     * 开启测量Spo2
     */
    public static io.reactivex.Completable startMeasureSpo2() {
        CompletableOnSubscribe onSubscribe = emitter -> invokeStartMeasureSpo2(emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    public static io.reactivex.Completable stopMeasureSpo2() {
        CompletableOnSubscribe onSubscribe = emitter -> onSubscribeStopMeasureSpo2(emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    public static io.reactivex.Completable switchOtherApps(boolean isCrankOn) {
        CompletableOnSubscribe onSubscribe = emitter -> onSubscribeSwitchOtherApps(isCrankOn, emitter);
        // CodeWrapper.speedLimit wraps the create source before the hooks are added. The hooks
        // below leave the signal unchanged, so the stream completes or errors as
        // onSubscribeSwitchOtherApps does.
        io.reactivex.Completable limited = CodeWrapper.speedLimit(true, new CompletableCreate(onSubscribe));
        io.reactivex.functions.Action onComplete = DeviceSDKProxy::runSwitchOtherApps;
        io.reactivex.functions.Consumer<Object> emptyConsumer = Functions.emptyConsumer();
        io.reactivex.Completable withComplete =
                limited.doOnError(emptyConsumer).doOnComplete(onComplete);
        io.reactivex.functions.Consumer<Throwable> onError = DeviceSDKProxy::invokeSwitchOtherAppsError;
        io.reactivex.functions.Action emptyAction = Functions.EMPTY_ACTION;
        return withComplete.doOnError(onError).doOnComplete(emptyAction).subscribeOn(Schedulers.io());
    }

    public static io.reactivex.Completable switchSilfiWatchfaceBy(String watchfaceName) {
        CompletableOnSubscribe onSubscribe = emitter -> runSwitchSilfiWatchfaceBy(watchfaceName, emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    public static void invokeGetWorkouts(io.reactivex.SingleEmitter emitter) {
        try {
            subscribeWorkouts(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeSetUnit(Unit unit, io.reactivex.CompletableEmitter emitter) {
        try {
            setUnit(unit, emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static io.reactivex.Completable turnOnBTSwitchWithOption(boolean isOn) {
        CompletableOnSubscribe onSubscribe = emitter -> onSubscribeTurnOnBTSwitchWithOption(isOn, emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    public static void invokeGetFirmwareVersionDate(io.reactivex.SingleEmitter emitter) {
        try {
            getFirmwareVersionDateSubscribe(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * No scheduler: subscribing blocks the caller through disconnect, which is capped at 15 s, and
     * removePair, where bond removal is capped at 20 s.
     */
    public static io.reactivex.Completable unbind(String mac) {
        CompletableOnSubscribe onSubscribe = emitter -> onSubscribeUnbind(mac, emitter);
        return new CompletableCreate(onSubscribe);
    }

    public static io.reactivex.Completable uploadContacts(List<Contact> list) {
        CompletableOnSubscribe onSubscribe = emitter -> onSubscribeUploadContacts(list, emitter);
        return new CompletableCreate(onSubscribe).subscribeOn(Schedulers.io());
    }

    public static void invokePhoneFound(io.reactivex.CompletableEmitter emitter) {
        try {
            phoneFound(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeDisconnect(io.reactivex.CompletableEmitter emitter) {
        try {
            _lambda$disconnect$15(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeSetLanguage(String language, io.reactivex.CompletableEmitter emitter) {
        try {
            setLanguage(language, emitter);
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
            setDeviceTime(date, emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeCancelConnect(io.reactivex.CompletableEmitter emitter) {
        try {
            _lambda$cancelConnect$8(emitter);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void invokeCreatePairError(Throwable e) {
        try {
            _lambda$createPair$82(e);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged,
        // checked or not. The method never returns normally.
        throw (T) thrown;
    }

    /**
     * Fixes T to RuntimeException so callers need no throws clause. The RuntimeException return
     * type lets each wrapper write throw rethrow$(t), which satisfies the compiler's flow analysis
     * even though nothing is ever returned.
     */
    private static RuntimeException rethrow$(Throwable thrown) {
        return DeviceSDKProxy.<RuntimeException>sneakyThrow(thrown);
    }
}
