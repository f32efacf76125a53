package com.transsion.dalnolix.qiwo;

import android.util.Log;

import com.prisavan.qjs.QjsWatchface;
import com.prisavan.qjs.callback.QjsWatchfaceCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Control;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitchType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimeFormat;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimePoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeekDay;
import com.transsion.wearablelinksdk.bean.THDError;
import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener;
import com.transsion.dalnolix.qiwo.bean.MyDrinkWaterReminder;
import com.transsion.dalnolix.qiwo.bean.MySedentaryReminder;
import com.transsion.dalnolix.qiwo.http.SDKInvokeException;

import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ble.connect.BleConnectionHub;
import app.ble.connect.SocialOtaStarter;
import app.ble.request.ControlCommand;
import app.ble.request.DateTimeCommand;
import app.ble.request.EnableCommand;
import app.ble.request.GetVersionRequest;
import app.ble.request.LengthCommand;
import app.ble.request.SendRawDataRequest;
import app.ble.request.SetAlarmScheduleTask;
import app.ble.request.SetDoNotDisturbTask;
import app.ble.request.SetEntriesRequest;
import app.ble.request.SetModeRequest;
import app.ble.request.SetReminderScheduleRequest;
import app.ble.request.SetTimeFormatTask;
import app.ble.request.SetUnitRequest;
import app.ble.request.SwitchToggleRequest;
import device.callback.EmptyCallback;
import device.callback.SimpleSuccessCallback;
import device.callback.UploadListener;
import device.model.DrinkWaterReminder;
import device.model.FeatureSwitch;
import device.model.IntBoolPair;
import device.model.SedentaryReminder;
import io.reactivex.CompletableEmitter;
import io.reactivex.ObservableEmitter;
import ty.Disposable;

/**
 * Wraps callback-style BleConnectionHub calls as Rx emitter events. Most setters call
 * requiredBluetoothEnabled first. Any exception thrown while the request is built or queued goes
 * to correctConnectState and then to emitter.onError. A device failure reported through onFail
 * usually ends in onComplete, so subscribers cannot tell it from success. phoneFound and
 * setElectronicCard handle onFail differently.
 */
public class DeviceSDKProxy {

    /**
     * 手机寻找接口
     */
    private static void phoneFound(CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int i) {
                    Log.e("DeviceSDKProxy", "phoneFound --- onFail " + i);
                    // A device failure becomes a stream error here, with SDKInvokeException
                    // carrying the failure code. The other setters complete on onFail instead.
                    emitter.onError(new SDKInvokeException(i));
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleConnectionHub.execute(new ControlCommand(callback, Control.PhoneFound));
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
                public void onFail(int i) {
                    // The failure code goes to correctConnectState before completing. setUnit and
                    // both device-time setters do the same.
                    correctConnectState(i);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            // turnOn true asks the device to enable BT, false to disable it.
            BleConnectionHub.execute(new EnableCommand(callback, turnOn));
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
                public void onFail(int i) {
                    Log.e("DeviceSDKProxy", "setDisplayDuration --- onFail " + i);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            // lengthSec is forwarded unchanged. No range check happens here.
            BleConnectionHub.execute(new LengthCommand(lengthSec, callback));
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
            // Raise-to-wake is sent as a FeatureSwitch of type RaiseHandToActive carrying enable.
            FeatureSwitch tgc = new FeatureSwitch(FeatureSwitchType.RaiseHandToActive, enable);
            BleConnectionHub.execute(new SwitchToggleRequest(callback, tgc));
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
                public void onFail(int i) {
                    Log.e("DeviceSDKProxy", "setLanguage --- onFail " + i);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            // Language goes through BleConnectionHub.setLanguage rather than execute, with the
            // string forwarded unchanged.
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
            // The int is converted inside the try, so any exception from TimeFormat.valueOf goes
            // to correctConnectState and onError before a request is sent.
            TimeFormat timeStyle = TimeFormat.valueOf(format);
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int i) {
                    Log.e("DeviceSDKProxy", "setTimeFormat --- onFail " + i);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleConnectionHub.execute(new SetTimeFormatTask(callback, timeStyle));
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
                public void onFail(int i) {
                    correctConnectState(i);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleConnectionHub.execute(new SetUnitRequest(callback, unit));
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
                public void onFail(int i) {
                    Log.e("DeviceSDKProxy", "setHeartrateMonitorInterval --- onFail " + i);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            // intervalMinutes is forwarded unchanged to SetModeRequest. No range check happens
            // here.
            BleConnectionHub.execute(new SetModeRequest(intervalMinutes, callback));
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
            // A null time means the phone's current time at the moment of the call.
            if (time == null) {
                time = new Date();
            }
            // The format argument is always 0 here. setDeviceTimeStyle is the variant where the
            // caller chooses it.
            BleConnectionHub.execute(new DateTimeCommand(/*format*/0, callback, time));
        } catch (Exception ex) {
            correctConnectState(ex);
            emitter.onError(ex);
        }
    }

    private static void setDeviceTimeStyle(Date time, Integer format, CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            // Unboxing a null format throws NullPointerException here. The catch passes it to
            // correctConnectState and onError, and no request is sent.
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
            // A null time means the phone's current time at the moment of the call.
            if (time == null) {
                time = new Date();
            }
            BleConnectionHub.execute(new DateTimeCommand(formatValue, callback, time));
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
        try {
            requiredBluetoothEnabled();
            File file = new File(dstFile);
            // This call takes file and byteArr and runs before QjsWatchface is built on file's
            // path.
            kotlin.io.d_2.c(file, byteArr);
            final QjsWatchface qjsWatchface =
                    new QjsWatchface(file.getPath(), ApplicationHolder.sApplication);
            qjsWatchface.syncOnlineZip(fileUrl, new QjsWatchfaceCallback() {
                @Override
                public void onReady() {
                }

                @Override
                public void onProccess(int percent) {
                    // Progress is the integer percent the watchface SDK reports. setSocialApps
                    // emits a float instead, so the two streams carry different number types.
                    emitter.onNext(percent);
                }

                @Override
                public void onSuccess() {
                    // The listener is told of success before the emitter completes.
                    watchFaceTransListener.onTransCompleted();
                    emitter.onComplete();
                }

                @Override
                public void onFail(int errCode) {
                    Log.e("DeviceSDKProxy", "syncOnlineZip --- onFail " + errCode);
                    // Codes 1, 4, 6 and 38 all become THDError.Disconnected with the same
                    // "Bluetooth disconnected or sync timed out" message. Code 66 (power saving)
                    // becomes Other and 37 (not enough space) becomes NotEnoughSpace. Every other
                    // code is reported as Other with an "another feature is running" message.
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
                    // The emitter completes normally after a failure as well, so the error reaches
                    // callers only through watchFaceTransListener.onTransError.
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

            // Index 0 is Monday, up to 6 for Sunday. Every bit is either set or cleared, so the
            // result does not depend on the starting weekDays value. Duplicate indices are
            // harmless, and values outside 0..6 are ignored. Example: week [0, 4] gives Monday |
            // Friday with the other five bits cleared. A null week or reminder throws inside the
            // try and ends in onError.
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
                public void onFail(int i) {
                    Log.e("DeviceSDKProxy", "setDrinkWaterReminder --- onFail " + i);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleConnectionHub.execute(new SetReminderScheduleRequest(callback, reminder));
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
            // Unlike the drink-water reminder there is no duration field, and the request is a
            // SetAlarmScheduleTask.
            SedentaryReminder reminder = new SedentaryReminder();
            reminder.on = sedentaryReminder.on;
            reminder.startTime = new TimePoint(sedentaryReminder.startHour, sedentaryReminder.startMinute);
            reminder.endTime = new TimePoint(sedentaryReminder.endHour, sedentaryReminder.endMinute);
            reminder.interval = sedentaryReminder.interval;

            // Same mapping as in setDrinkWaterReminder: 0 is Monday, 6 is Sunday, and every day
            // bit is explicitly set or cleared.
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
                public void onFail(int i) {
                    Log.e("DeviceSDKProxy", "setSedentaryReminder --- onFail " + i);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleConnectionHub.execute(new SetAlarmScheduleTask(callback, reminder));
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
                    // Each progress value is emitted as reported, and the stream completes on both
                    // success and failure.
                    emitter.onNext(progress);
                }

                @Override
                public void onFail(int i) {
                    // The failure code goes to correctConnectState, then the stream completes
                    // rather than erroring.
                    correctConnectState(i);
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
            SocialOtaStarter task = new SocialOtaStarter(listener, apps);
            // The starter is not executed on its own but passed into a GetVersionRequest. The
            // listener above is handed only to the starter.
            BleConnectionHub.execute(new GetVersionRequest(task));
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
                public void onFail(int i) {
                    Log.e("DeviceSDKProxy", "setSocialAppSwitch --- onFail" + i);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            // The IntBoolPair is forwarded unchanged through a SetDoNotDisturbTask.
            BleConnectionHub.execute(new SetDoNotDisturbTask(callback, appSwitch));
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
                public void onFail(int i) {
                    Log.e("DeviceSDKProxy", "setElectronicCard --- onFail " + i);
                    // On a device failure this emitter only receives a Disposable whose dispose
                    // does nothing and whose isDisposed returns false. Neither onComplete nor
                    // onError is called on this path, so a subscriber sees no terminal event from
                    // it.
                    emitter.setDisposable(new Disposable() {
                        @Override
                        public void dispose() {

                        }

                        @Override
                        public boolean isDisposed() {
                            return false;
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleConnectionHub.execute(new SendRawDataRequest(callback, contactPayloadBuilder));
        } catch (Exception ex) {
            correctConnectState(ex);
            emitter.onError(ex);
        }
    }

    /**
     * 设置电子名片排序
     */
    private static void setElectronicCardSorts(List sorts, CompletableEmitter emitter) throws Exception {
        try {
            SimpleSuccessCallback callback = new SimpleSuccessCallback() {
                @Override
                public void onFail(int i) {
                    Log.e("DeviceSDKProxy", "setElectronicCardSorts --- onFail " + i);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }
            };
            BleConnectionHub.execute(new SetEntriesRequest(callback, sorts));
        } catch (Exception ex) {
            // Exceptions reach onError first and are logged afterwards. This method has no
            // requiredBluetoothEnabled call and no correctConnectState call.
            emitter.onError(ex);
            Log.e("DeviceSDKProxy", "Exception + " + ex);
        }
    }

    private static void removePairFlow(final String mac, final CompletableEmitter emitter) throws Exception {
        try {
            Log.e("DeviceSDKProxy", "【删除配对流程】删除配对...");
            Log.e("DeviceSDKProxy", "【删除配对流程】断开设备BT连接...");
            Log.e("DeviceSDKProxy", "【删除配对流程】断开应用与设备的连接...");
            TimeUnit unit = TimeUnit.SECONDS;
            // The BT disconnect step runs before the bond check below. removePairSucceeded and
            // removePairFailed are attached as its success and failure log actions.
            io.reactivex.internal.operators.completable.d_2 timedDisconnect = disconnectOnlyBt().f(15L, unit);
            // log the outcome of the BT disconnect, then swallow any error
            io.reactivex.internal.operators.completable.c_2 withSuccessLog =
                    new io.reactivex.internal.operators.completable.c_2(timedDisconnect,
                            Functions.d, DeviceSDKProxy::removePairSucceeded);
            io.reactivex.internal.operators.completable.c_2 withFailureLog =
                    new io.reactivex.internal.operators.completable.c_2(withSuccessLog,
                            DeviceSDKProxy::removePairFailed, Functions.c);
            new io.reactivex.internal.operators.completable.b_2(withFailureLog).c();

            // The local bond is only removed when the phone still holds one for mac. Otherwise the
            // step is logged as skipped and the flow still completes.
            if (isBonded(mac)) {
                Log.e("DeviceSDKProxy", "【删除配对流程】删除本机配对信息...");
                removeBond(mac).f(20L, unit).c();
                Log.e("DeviceSDKProxy", "【删除配对流程】删除配对 -> 成功");
            } else {
                Log.e("DeviceSDKProxy", "【删除配对流程】删除配对 -> 跳过");
            }

            emitter.onComplete();
        } catch (Exception e) {
            // Errors in this flow go to onError without passing through correctConnectState.
            Log.e("DeviceSDKProxy", "【删除配对流程】删除配对 -> 失败", e);
            emitter.onError(e);
        }
    }

    private static void removeBondFlow(final String mac, final CompletableEmitter emitter) throws Exception {
        try {
            requiredBluetoothEnabled();
            BleConnectionHub.removeBond(mac, new EmptyCallback() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onFail(int errCode) {
                    // A failed bond removal is only logged and then completes, the same as
                    // success.
                    Log.e("DeviceSDKProxy", "removeBond --- onFail " + errCode);
                    emitter.onComplete();
                }
            });
        } catch (Exception ex) {
            correctConnectState(ex);
            emitter.onError(ex);
        }
    }

    /**
     * Success log action wired into the disconnect chain in removePairFlow.
     */
    private static void removePairSucceeded() throws Exception {
        Log.e("DeviceSDKProxy", "【删除配对流程】成功通知设备断开设备BT连接");
    }


    /**
     * Failure log action for the same chain. It receives the disconnect error and logs it with its
     * stack trace.
     */
    private static void removePairFailed(Throwable e) throws Exception {
        Log.e("DeviceSDKProxy", "【删除配对流程】通知设备断开BT连接失败", e);
    }
}
