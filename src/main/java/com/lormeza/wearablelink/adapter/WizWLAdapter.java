/*
 * Implements ITransHealthDevice by delegating to the sub-providers of the shared WizDeviceProvider
 * instance, turning interface beans and enums into WizManager beans before each send. Queries
 * mostly answer from fields cached on those providers. When a cache is empty, a query posts a
 * numbered message to a provider handler and returns a default at once. Setters send to the watch
 * in every case, but usually update the cache only while connected and WizManager is not busy;
 * some post a re-query instead. History queries set a querying flag on the provider and post a
 * delayed message 10 seconds later.
 */
package com.lormeza.wearablelink.adapter;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.SmsManager;
import android.text.TextUtils;

import com.transsion.wearablelinksdk.ITransHealthDevice;
import com.transsion.wearablelinksdk.bean.GoalType;
import com.transsion.wearablelinksdk.bean.Menstrual3ElementsBean;
import com.transsion.wearablelinksdk.bean.OnTransDialBackgroundListener;
import com.transsion.wearablelinksdk.bean.RepeatMode;
import com.transsion.wearablelinksdk.bean.SalesStatisticsBean;
import com.transsion.wearablelinksdk.bean.SosContactBean;
import com.transsion.wearablelinksdk.bean.THDError;
import com.transsion.wearablelinksdk.bean.TemperatureFormat;
import com.transsion.wearablelinksdk.bean.TimeFormat;
import com.transsion.wearablelinksdk.bean.VolumeAction;
import com.transsion.wearablelinksdk.bean.WatchAlarmBean;
import com.transsion.wearablelinksdk.bean.WatchBrightScreenPeriodBean;
import com.transsion.wearablelinksdk.bean.WatchCallInfoBean;
import com.transsion.wearablelinksdk.bean.WatchContactBean;
import com.transsion.wearablelinksdk.bean.WatchDialBackgroundBean;
import com.transsion.wearablelinksdk.bean.WatchDialBean;
import com.transsion.wearablelinksdk.bean.WatchDialLayoutBean;
import com.transsion.wearablelinksdk.bean.WatchDoNotDisturbBean;
import com.transsion.wearablelinksdk.bean.WatchDrinkWaterBean;
import com.transsion.wearablelinksdk.bean.WatchDynamicDialBackgroundBean;
import com.transsion.wearablelinksdk.bean.WatchElectronCardBean;
import com.transsion.wearablelinksdk.bean.WatchElectronCardInfoBean;
import com.transsion.wearablelinksdk.bean.WatchFutureWeatherBean;
import com.transsion.wearablelinksdk.bean.WatchPushMessageBean;
import com.transsion.wearablelinksdk.bean.WatchSedentaryBean;
import com.transsion.wearablelinksdk.bean.WatchTodayWeatherBean;
import com.transsion.wearablelinksdk.listener.OnAlarmChangedListener;
import com.transsion.wearablelinksdk.listener.OnBatterySavingListener;
import com.transsion.wearablelinksdk.listener.OnBloodOxygenChangeListener;
import com.transsion.wearablelinksdk.listener.OnBrightScreenTimeListener;
import com.transsion.wearablelinksdk.listener.OnCallOperationListener;
import com.transsion.wearablelinksdk.listener.OnConnectionStateListener;
import com.transsion.wearablelinksdk.listener.OnContactsListener;
import com.transsion.wearablelinksdk.listener.OnFirmwareUpgradeListener;
import com.transsion.wearablelinksdk.listener.OnGoalsListener;
import com.transsion.wearablelinksdk.listener.OnHeartRateChangeListener;
import com.transsion.wearablelinksdk.listener.OnMediaControlActionListener;
import com.transsion.wearablelinksdk.listener.OnMusicFileTransListener;
import com.transsion.wearablelinksdk.listener.OnQuickReplyMessageListener;
import com.transsion.wearablelinksdk.listener.OnSleepChangeListener;
import com.transsion.wearablelinksdk.listener.OnSportDataListener;
import com.transsion.wearablelinksdk.listener.OnWatchBatteryChangeListener;
import com.transsion.wearablelinksdk.listener.OnWatchCameraListener;
import com.transsion.wearablelinksdk.listener.OnWatchDialSwitchListener;
import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener;
import com.transsion.wearablelinksdk.listener.OnWatchFindPhoneListener;
import com.transsion.wearablelinksdk.listener.OnWatchStepChangeListener;
import com.transsion.wearablelinksdk.listener.OnWatchStepsDataListener;
import com.lormeza.syncservice.ota.network.OtaData;
import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.activity.SportTargetBean;
import com.lormeza.syncservice.sdk.beans.alarm.AlarmItemBean;
import com.lormeza.syncservice.sdk.beans.contacts.ContactItemInfoBean;
import com.lormeza.syncservice.sdk.beans.contacts.ContactsInfoBean;
import com.lormeza.syncservice.sdk.beans.deviceinfo.DataAndTimeBean;
import com.lormeza.syncservice.sdk.beans.deviceinfo.DeviceInfoBean;
import com.lormeza.syncservice.sdk.beans.deviceinfo.UserInfoBean;
import com.lormeza.syncservice.sdk.beans.health.DrinkWaterRemindInfoBean;
import com.lormeza.syncservice.sdk.beans.health.HrRemindInfoBean;
import com.lormeza.syncservice.sdk.beans.health.SedentaryRemindInfoBean;
import com.lormeza.syncservice.sdk.beans.media.MusicInfoBean;
import com.lormeza.syncservice.sdk.beans.notify.NoticeSwitchBean;
import com.lormeza.syncservice.sdk.beans.notify.NoticeSwitchItemBean;
import com.lormeza.syncservice.sdk.beans.settings.DNDSettingsBean;
import com.lormeza.syncservice.sdk.beans.settings.RaiseToWakeupSettingsBean;
import com.lormeza.syncservice.sdk.beans.watchface.CustomWatchFaceConfig;
import com.lormeza.syncservice.sdk.beans.weather.WeatherDayItemBean;
import com.lormeza.syncservice.sdk.beans.weather.WeatherInfoBean;
import com.lormeza.syncservice.sdk.property.WizAlarmRepeatType;
import com.lormeza.syncservice.sdk.property.WizCallStatus;
import com.lormeza.syncservice.sdk.property.WizCustomWatchFaceBgType;
import com.lormeza.syncservice.sdk.property.WizCustomWatchFaceTimePosition;
import com.lormeza.syncservice.sdk.property.WizCustomWatchFaceWidget;
import com.lormeza.syncservice.sdk.property.WizDNDMode;
import com.lormeza.syncservice.sdk.property.WizDeviceShape;
import com.lormeza.syncservice.sdk.property.WizDistanceUnit;
import com.lormeza.syncservice.sdk.property.WizGender;
import com.lormeza.syncservice.sdk.property.WizMusicStatus;
import com.lormeza.syncservice.sdk.property.WizRaiseToWakeupMode;
import com.lormeza.syncservice.sdk.property.WizSwitchState;
import com.lormeza.syncservice.sdk.property.WizTemperatureUnit;
import com.lormeza.syncservice.sdk.property.WizTimeFormat;
import com.lormeza.syncservice.sdk.property.WizWeatherType;
import com.lormeza.syncservice.watchface.WfDescriptionInfo;
import com.lormeza.syncservice.watchface.WfDescriptionProcess;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Triple;

import app.provider2.ActivityDataProvider;
import app.provider2.AlarmDataProvider;
import app.provider2.BindDataProvider;
import app.provider2.ContactProvider;
import app.provider2.DeviceInfoProvider;
import app.provider2.DeviceStatusProvider;
import app.provider2.WatchFaceProvider;
import app.provider2.StringBuilderUtils;
import app.provider2.MenstrualProvider;
import app.provider2.MessageBuilder;
import app.provider2.FileTransferProvider;
import app.provider2.HealthProvider;
import app.provider2.MediaProvider;
import app.provider2.NotifyProvider;
import app.provider2.SettingsProvider;
import app.provider2.WeatherFeature;

import app.wiz.log.SleepDataStore;

import app.wiz.core.WizDeviceProvider;

import model.MenstrualElements;

import app.wiz.date.DateUtil;

import audio.VolumeUtil;

import annotation.NonNull;
import annotation.Nullable;

public class WizWLAdapter implements ITransHealthDevice {
    private static final String TAG = "WizWLAdapter";


    /**
     * The singleton must be initialised here before any other method runs, because every method
     * reads WizDeviceProvider.InstanceHolder.instance and its providers.
     */
    public WizWLAdapter(Application application) {
        // 初始化设备服务单例
        WizDeviceProvider.InstanceHolder.instance.init(application);
    }

    @Override
    public void sendMenstrual3Elements(long stamp, int element1, int element2) {
        // The provider call takes the two elements first and the timestamp last, so the arguments
        // are reordered here.
        WizDeviceProvider.InstanceHolder.instance.sendMenstrual3Elements(element1, element2, stamp);
    }

    /**
     * Forwards element1, element2 and stamp exactly as the override above does, to the one device
     * held by the singleton.
     */
    public void sendMenstrual3Elements(String deviceAddress, long stamp, int element1, int element2) {
        WizDeviceProvider.InstanceHolder.instance.sendMenstrual3Elements(element1, element2, stamp);
    }

    @Override
    public boolean isSupportSos() {
        // 设备不支持SOS相关功能
        return false;
    }

    /**
     * Like the other listener setters, this only stores the object in a provider field. The last
     * call wins, and passing null leaves no listener there.
     */
    @Override
    public void setOnHeartRateChangeListener(@Nullable OnHeartRateChangeListener onHeartRateChangeListener) {
        // 设置心率实时测试后心率值改变监听
        WizDeviceProvider.InstanceHolder.instance.healthProvider.heartRateListener = onHeartRateChangeListener;
    }

    @Override
    public void setBloodOxygenChangeListener(@Nullable OnBloodOxygenChangeListener onBloodOxygenChangeListener) {
        // 设置血氧实时测试后血氧值改变监听
        WizDeviceProvider.InstanceHolder.instance.healthProvider.bloodOxygenListener = onBloodOxygenChangeListener;
    }

    @Override
    public void setSleepChangeListener(@Nullable OnSleepChangeListener onSleepChangeListener) {
        // 睡眠数据改变监听
        WizDeviceProvider.InstanceHolder.instance.healthProvider.sleepChangeListener = onSleepChangeListener;
    }

    @Override
    public void setWatchStepsDataListener(@Nullable OnWatchStepsDataListener onWatchStepsDataListener) {
        // 步数数据监听
        WizDeviceProvider.InstanceHolder.instance.activityProvider.stepsDataListener = onWatchStepsDataListener;
    }

    @Override
    public void setOnWatchStepChangeListener(@Nullable OnWatchStepChangeListener onWatchStepChangeListener) {
        // 设置手表步数发生改变监听，并在未查询时触发一次当日活动数据查询
        ActivityDataProvider activityProvider = WizDeviceProvider.InstanceHolder.instance.activityProvider;
        activityProvider.stepChangeListener = onWatchStepChangeListener;
        Handler handler = activityProvider.handler;
        // Either check skips the post, so only one today-activity query is started: a 4098 message
        // already queued on the handler, or isQueryingTodayActivity being set. The flag is set
        // before the message is posted and is not cleared in this method, so while it stays true,
        // later calls only replace the listener.
        if (!handler.hasMessages(4098) && !activityProvider.isQueryingTodayActivity) {
            activityProvider.isQueryingTodayActivity = true;
            SleepDataStore.logDebug("ProviderActivity", "setOnWatchStepChangeListener start query TODAY_ACTIVITY_DATA");
            handler.obtainMessage(4098).sendToTarget();
        }
    }

    @Override
    public void syncLanguage() {
        WizDeviceProvider.InstanceHolder.instance.deviceInfoProvider.syncLanguage();
    }

    @Override
    public void sendMessage(@NonNull String phoneNumber, @NonNull String message) {
        // 短信超过67个字符时分条发送
        NotifyProvider notifyProvider = WizDeviceProvider.InstanceHolder.instance.notifyProvider;
        SleepDataStore.logInfo("ProviderNotify", " sendMessage, phoneNumber: " + phoneNumber + ", message: " + message);

        boolean isNeedSpilt = false;
        // Only messages longer than 67 characters take the multipart path. For example, 67
        // characters go out through sendTextMessage and 68 are split. An empty or null message
        // never takes the split path.
        if (!TextUtils.isEmpty(message) && message.length() > 67) {
            isNeedSpilt = true;
        }
        SleepDataStore.logInfo("Utils", "sendSMS isNeedSpilt:" + isNeedSpilt);
        SmsManager smsManager = SmsManager.getDefault();
        Context context = notifyProvider.context;
        if (isNeedSpilt) {
            // The number of parts comes from SmsManager.divideMessage, which splits by SMS
            // encoding limits, so the part count is not derived from 67.
            ArrayList<String> contentList = smsManager.divideMessage(message);
            ArrayList<PendingIntent> sentIntents = new ArrayList<>();
            ArrayList<PendingIntent> deliveryIntents = new ArrayList<>();
            for (int i = 0; i < contentList.size(); i++) {
                Intent sentIntent;
                Intent deliveryIntent;
                // On API levels above 33 the PendingIntents use FLAG_IMMUTABLE, otherwise
                // FLAG_MUTABLE. Both branches build the same SMS_SENT and SMS_DELIVERED actions.
                if (Build.VERSION.SDK_INT > 33) {
                    sentIntent = new Intent("SMS_SENT");
                    // The loop index is the request code, so each part gets its own PendingIntent.
                    // With equal intents and equal request codes, getBroadcast would return one
                    // shared PendingIntent for every part.
                    sentIntents.add(PendingIntent.getBroadcast(context, i, sentIntent,
                            PendingIntent.FLAG_IMMUTABLE));

                    deliveryIntent = new Intent("SMS_DELIVERED");
                    deliveryIntents.add(PendingIntent.getBroadcast(context, i, deliveryIntent,
                            PendingIntent.FLAG_IMMUTABLE));
                } else {
                    sentIntent = new Intent("SMS_SENT");
                    sentIntents.add(PendingIntent.getBroadcast(context, i, sentIntent,
                            PendingIntent.FLAG_MUTABLE));

                    deliveryIntent = new Intent("SMS_DELIVERED");
                    deliveryIntents.add(PendingIntent.getBroadcast(context, i, deliveryIntent,
                            PendingIntent.FLAG_MUTABLE));
                }

            }
            // The three lists line up by index: part i reports through sentIntents entry i and
            // deliveryIntents entry i.
            smsManager.sendMultipartTextMessage(phoneNumber, null, contentList, sentIntents, deliveryIntents);
        }
        else {
            Intent sentIntent;
            PendingIntent sentPendingIntent;
            if (Build.VERSION.SDK_INT > 33) {
                sentIntent = new Intent("SMS_SENT");
                sentPendingIntent = PendingIntent.getBroadcast(context, 0, sentIntent,
                        PendingIntent.FLAG_IMMUTABLE);
            } else {
                sentIntent = new Intent("SMS_SENT");
                sentPendingIntent = PendingIntent.getBroadcast(context, 0, sentIntent,
                        PendingIntent.FLAG_MUTABLE);
            }

            // The single-part path uses request code 0 and passes null for the delivery intent, so
            // only the sent broadcast is requested.
            smsManager.sendTextMessage(phoneNumber, null, message, sentPendingIntent, null);
        }
    }

    @Override
    public void sendWatchContacts(@NonNull List<WatchContactBean> contactList) {
        ContactProvider contactProvider = WizDeviceProvider.InstanceHolder.instance.contactProvider;
        SleepDataStore.logDebug("ProviderContact", "sendWatchContacts contactList:" + contactList);
        ContactsInfoBean contactsInfo = new ContactsInfoBean();
        ArrayList<ContactItemInfoBean> items = new ArrayList<>();
        // pendingContacts is replaced only for a non-empty list, and it stores the caller's list
        // object itself. An empty list leaves the previous value in place but still sends a
        // ContactsInfoBean with zero items.
        if (!contactList.isEmpty()) {
            contactProvider.pendingContacts = contactList;
            for (WatchContactBean contact : contactList) {
                SleepDataStore.logInfo("ProviderContact", "sendWatchContacts bean:" + contact.toString());
                ContactItemInfoBean item = new ContactItemInfoBean();
                // Each entry maps getName to setName and getNumber to setPhone; no other field of
                // WatchContactBean is sent.
                item.setName(contact.getName());
                item.setPhone(contact.getNumber());
                items.add(item);
            }
        }
        SleepDataStore.logInfo("ProviderContact", "sendWatchContacts contactList items:" + items.size());
        contactsInfo.setContactItemList(items);
        contactProvider.wizManager.setContactList(contactsInfo);
    }

    @Override
    public void connect(@NonNull String macAddress) {
        DeviceStatusProvider statusProvider = WizDeviceProvider.InstanceHolder.instance.deviceStatusProvider;
        SleepDataStore.logDebug("ProviderDeviceContect",
                "connect mac:" + macAddress + " mOnConnectionStateListener:" + statusProvider.connectionStateListener);
        // Connects with a fixed bind key literal and passes true as the third argument, the slot
        // the three-argument overload fills from needUpdateDevice.
        statusProvider.connect(macAddress, "YOUR_BIND_KEY", true);
    }

    @Override
    public void connect(@NonNull String macAddress, boolean needUpdateDevice, @NonNull String bindKey) {
        // The provider takes mac, bindKey and then needUpdateDevice, which is a different order
        // from this method's parameters.
        WizDeviceProvider.InstanceHolder.instance.deviceStatusProvider.connect(macAddress, bindKey, needUpdateDevice);
    }

    @Override
    public void disconnect() {
        DeviceStatusProvider statusProvider = WizDeviceProvider.InstanceHolder.instance.deviceStatusProvider;
        SleepDataStore.logInfo("ProviderDeviceContect", "disconnect");
        // An empty string is passed to disconnectBleDevice rather than the connected address.
        statusProvider.wizManager.disconnectBleDevice("");
    }

    @Override
    public void sendWatchDialLayout(@NonNull WatchDialLayoutBean watchDialLayoutBean) {
        // 未实现
    }

    @NonNull
    @Override
    public WatchDialLayoutBean queryWatchDialLayout() {
        WatchFaceProvider faceProvider = WizDeviceProvider.InstanceHolder.instance.watchFaceProvider;
        // Returns the layout bean cached on the face provider without contacting the watch, so it
        // reflects whatever was last stored there.
        WatchDialLayoutBean layout = faceProvider.layoutBean;
        SleepDataStore.logInfo("ProviderFace", "queryWatchDialLayout mCacheWatchDialLayoutBean:" + layout);
        return layout;
    }

    @Override
    public void sendWatchDialBackground(@NonNull WatchDialBackgroundBean watchDialBackgroundBean, @NonNull OnTransDialBackgroundListener onTransDialBackgroundListener) {
        // 未实现
    }

    @Override
    public void sendWatchDynamicDialBackground(@NonNull WatchDynamicDialBackgroundBean watchDynamicDialBackgroundBean, @NonNull OnTransDialBackgroundListener onTransDialBackgroundListener) {
        // 未实现
    }

    @Override
    public void sendAbortWatchDialBackground() {
        // 未实现
    }

    /**
     * Builds a custom watch face from one image. A GIF is sent as a background file; any other
     * image is first rendered into a raw face file and then sent. Only one custom face transfer
     * can run at a time. A second call while mIsWatchFaceTransferring is true does nothing and never
     * calls the listener.
     */
    @Override
    public void sendCustomWatchDialFile(@NonNull WatchDialLayoutBean watchDialLayoutBean, @NonNull String imagePath, @NonNull OnWatchFaceTransListener onWatchFaceTransListener) {
        FileTransferProvider fileProvider = WizDeviceProvider.InstanceHolder.instance.fileTransferProvider;
        SleepDataStore.logInfo("ProviderFile", "sendCustomWatchDialFile isCustomFaceSending:" + fileProvider.mIsWatchFaceTransferring
                + " mDeviceInfoBean:" + fileProvider.mDeviceInfoBean + " imagePath:" + imagePath);
        if (!fileProvider.mIsWatchFaceTransferring) {
            // isFailed starts true and is cleared only when a send call is actually issued. Every
            // way the still-image path can stop early therefore reaches the failure block at the
            // end.
            boolean isFailed = true;
            // The busy flag is set before any work. On success it is still set when this method
            // returns; the only place this method clears it is the failure block.
            fileProvider.mIsWatchFaceTransferring = true;
            SleepDataStore.logInfo("ProviderFile", "sendCustomWatchDialFile watchDialLayoutBean:" + watchDialLayoutBean);
            CustomWatchFaceConfig config = new CustomWatchFaceConfig();
            int height = watchDialLayoutBean.getHeight();
            int width = watchDialLayoutBean.getWidth();
            // A non-positive width or height replaces both sides. With no device info, both become
            // 466. With device info, the width comes from getScreenWidth and the height from
            // getScreenHeight. For example, 0 by 300 with no info becomes 466 by 466.
            if (height <= 0 || width <= 0) {
                SleepDataStore.logWarn("ProviderFile",
                        StringBuilderUtils.buildString("sendCustomWatchDialFile watchDialLayoutBean height or width is invalid, width = ",
                        width, ", height = ", height, ", reset to default, ").toString());
                // 尺寸无效时使用设备屏幕尺寸，没有设备信息时默认466
                DeviceInfoBean deviceInfo = fileProvider.mDeviceInfoBean;
                width = 466;
                if (deviceInfo == null) {
                    height = 466;
                } else {
                    height = deviceInfo.getScreenHeight();
                }
                DeviceInfoBean currentDeviceInfo = fileProvider.mDeviceInfoBean;
                if (currentDeviceInfo != null) {
                    width = currentDeviceInfo.getScreenWidth();
                }
            }
            config.setHeight(height);
            config.setWidth(width);
            // The mask keeps only the low 24 bits, so 0xFF336699 becomes 0x336699 and the top byte
            // never reaches the config.
            config.setTextColor(watchDialLayoutBean.getTextColor() & 0xffffff);
            int thumbHeight = watchDialLayoutBean.getThumHeight();
            int thumbWidth = watchDialLayoutBean.getThumWidth();
            // The thumbnail falls back to 220 by 220 when either side is not positive. For
            // example, 0 by 300 becomes 220 by 220.
            if (thumbHeight <= 0 || thumbWidth <= 0) {
                SleepDataStore.logWarn("ProviderFile",
                        StringBuilderUtils.buildString("sendCustomWatchDialFile watchDialLayoutBean thumbHeight or thumbWidth is invalid, thumbWidth = ",
                        thumbWidth, ", thumbHeight = ", thumbHeight, ", reset to default,").toString());
                thumbHeight = 220;
                thumbWidth = 220;
            }
            config.setThumbHeight(thumbHeight);
            config.setThumbWidth(thumbWidth);
            // Whatever the layout bean holds, the top widget is always heart rate and the bottom
            // widget is always date.
            config.setTopWidget(WizCustomWatchFaceWidget.WIZ_CUSTOM_WATCH_WIDGET_HEART_RATE);
            config.setBottomWidget(WizCustomWatchFaceWidget.WIZ_CUSTOM_WATCH_WIDGET_DATE);
            // When fromValue yields null for the layout's position value, the time position falls
            // back to bottom after a warning is logged.
            WizCustomWatchFaceTimePosition position = WizCustomWatchFaceTimePosition.fromValue(watchDialLayoutBean.getTimePosition());
            if (position == null) {
                SleepDataStore.logWarn("ProviderFile",
                        "sendCustomWatchDialFile can not get time position setting for " + watchDialLayoutBean.getTimePosition());
                position = WizCustomWatchFaceTimePosition.WIZ_CUSTOM_WATCH_FACE_TIME_POS_BOTTOM;
            }
            config.setTimePosition(position);
            SleepDataStore.logInfo("ProviderFile", "sendCustomWatchDialFile faceConfig:" + config);
            // Only the file name is examined, and the dot must sit after the first character.
            // "face.GIF" counts as a GIF through equalsIgnoreCase. "face" and ".gif" do not, and
            // take the still-image path.
            String fileName = new File(imagePath).getName();
            int dotIndex = fileName.lastIndexOf('.');
            boolean isGif;
            if (dotIndex > 0) {
                String extension = fileName.substring(dotIndex + 1);
                SleepDataStore.logInfo("ProviderFile", "sendCustomWatchDialFile extension:" + extension);
                isGif = "gif".equalsIgnoreCase(extension);
            } else {
                isGif = false;
            }
            SleepDataStore.logInfo("ProviderFile", "sendCustomWatchDialFile isGif:" + isGif);
            config.setBgType(isGif ? WizCustomWatchFaceBgType.WIZ_CUSTOM_WATCH_FACE_BG_TYPE_GIF
                    : WizCustomWatchFaceBgType.WIZ_CUSTOM_WATCH_FACE_BG_TYPE_PIC);
            WizManager wizManager = fileProvider.mWizManager;
            // The config is handed to WizManager before either file send, even when the
            // still-image branch later fails.
            wizManager.setCustomWfConfig(config);
            // The listener is stored before branching, so the failure block at the end reads it
            // back from this provider field.
            fileProvider.mOnWatchFaceTransListener = onWatchFaceTransListener;
            if (isGif) {
                // The GIF path goes into mSendingFacePath, which sendAbortTransCustomDial checks
                // first. mSendingFace is left as it was.
                fileProvider.mSendingFacePath = imagePath;
                WizDeviceProvider deviceProvider = fileProvider.mDeviceProvider;
                // With no device info yet, message 20481 is posted to the device-info handler, but
                // the send does not wait for it. The check just below still sees null in this
                // call.
                if (deviceProvider.mDeviceInfoBean == null) {
                    DeviceInfoProvider deviceInfoProvider = deviceProvider.deviceInfoProvider;
                    if (deviceInfoProvider != null) {
                        deviceInfoProvider.handler.sendEmptyMessage(20481);
                    }
                }
                DeviceInfoBean deviceInfo = deviceProvider.mDeviceInfoBean;
                boolean isCircle;
                // The GIF branch reads deviceProvider.mDeviceInfoBean and falls back to square. The
                // still-image branch reads fileProvider.mDeviceInfoBean and falls back to round. The
                // two defaults differ when no info has arrived.
                if (deviceInfo != null) {
                    isCircle = deviceInfo.getShape() == WizDeviceShape.WIZ_SHAPE_ROUND;
                    SleepDataStore.logInfo("ProviderFile", "sendCustomWatchDialFile isCircle:" + isCircle);
                } else {
                    SleepDataStore.logInfo("ProviderFile", "sendCustomWatchDialFile no device info received, default to square");
                    isCircle = false;
                }
                wizManager.sendCustomWatchFaceBgFile(imagePath, isCircle);
                isFailed = false;
            } else {
                DeviceInfoBean deviceInfo = fileProvider.mDeviceInfoBean;
                // isRound is true when no device info exists or the shape is round; every other
                // shape gives false.
                boolean isRound = deviceInfo == null || deviceInfo.getShape() == WizDeviceShape.WIZ_SHAPE_ROUND;
                Context context = fileProvider.mcontext;
                // The image is rendered at the final width and height chosen above, so a fallback
                // size also applies to the generated face. A null description leaves isFailed
                // true.
                WfDescriptionInfo info = WfDescriptionProcess.generateCustomWfDescription(context, imagePath, width, height, isRound);
                SleepDataStore.logInfo("ProviderFile", "sendCustomWatchDialFile WfDescriptionInfo info:" + info);
                if (info != null) {
                    // An empty or null raw path also leaves isFailed true, so the listener then
                    // receives THDError.Other.
                    String rawPath = WfDescriptionProcess.generateWfRaw(context, info);
                    SleepDataStore.logInfo("ProviderFile", "sendCustomWatchDialFile path:" + rawPath);
                    if (!TextUtils.isEmpty(rawPath)) {
                        // Clearing mSendingFacePath makes a later abort fall through to
                        // mSendingFace. Otherwise a GIF path left from an earlier transfer would
                        // be chosen first.
                        fileProvider.mSendingFacePath = null;
                        fileProvider.mSendingFace = rawPath;
                        wizManager.sendWatchFaceFile(rawPath);
                        isFailed = false;
                    }
                }
            }
            // On failure the busy flag is cleared so the next call can start, and the stored
            // listener receives onTransError with THDError.Other and a fixed message.
            if (isFailed) {
                fileProvider.mIsWatchFaceTransferring = false;
                OnWatchFaceTransListener listener = fileProvider.mOnWatchFaceTransListener;
                if (listener != null) {
                    listener.onTransError(THDError.Other, "make WatchDial error");
                }
            }
        }
    }

    /**
     * Sends a prebuilt dial file. The call is ignored while mIsWatchFaceSending is true. isFileSending
     * is also read by sendAbortFirmwareUpgrade, so setting it here lets that method interrupt this
     * transfer.
     */
    @Override
    public void sendDialBinFile(@NonNull File dialFile, @NonNull OnWatchFaceTransListener onWatchFaceTransListener) {
        SleepDataStore.logWarn(TAG, "sendDialBinFile");
        FileTransferProvider fileProvider = WizDeviceProvider.InstanceHolder.instance.fileTransferProvider;
        SleepDataStore.logInfo("ProviderFile", "sendDialBinFile isFaceSending:" + fileProvider.mIsWatchFaceSending);
        if (!fileProvider.mIsWatchFaceSending) {
            fileProvider.mIsWatchFaceSending = true;
            fileProvider.isFileSending = true;
            fileProvider.mOnWatchFaceTransListener = onWatchFaceTransListener;
            // mSendingFace records the path so the abort methods can interrupt the same file.
            // mSendingFacePath is not touched, so a GIF path from an earlier custom face transfer
            // can still be present.
            String path = fileProvider.mSendingFace = dialFile.getPath();
            fileProvider.mWizManager.sendWatchFaceFile(path);
        }
    }

    /**
     * Interrupts a custom face transfer, preferring the GIF path over the raw face path. If both
     * are empty, nothing is sent.
     */
    @Override
    public void sendAbortTransCustomDial() {
        FileTransferProvider fileProvider = WizDeviceProvider.InstanceHolder.instance.fileTransferProvider;
        SleepDataStore.logInfo("ProviderFile", "sendAbortTransCustomDial isCustomFaceSending:" + fileProvider.mIsWatchFaceTransferring
                + " mSendingFace:" + fileProvider.mSendingFace);
        SleepDataStore.logInfo("ProviderFile", "sendAbortTransCustomDial mSendingFace:" + fileProvider.mSendingFace);
        SleepDataStore.logInfo("ProviderFile", "sendAbortTransCustomDial mGifFace:" + fileProvider.mSendingFacePath);
        // This method is gated only by mIsWatchFaceTransferring, the flag set by
        // sendCustomWatchDialFile. A dial file started by sendDialBinFile sets mIsWatchFaceSending
        // instead and is not interrupted here.
        if (fileProvider.mIsWatchFaceTransferring) {
            if (!TextUtils.isEmpty(fileProvider.mSendingFacePath)) {
                fileProvider.mWizManager.interruptCustomWatchFaceBgFileSending(fileProvider.mSendingFacePath);
                // The early return means at most one interrupt is sent, even when both paths are
                // set.
                return;
            }
            if (!TextUtils.isEmpty(fileProvider.mSendingFace)) {
                fileProvider.mWizManager.interruptWatchFaceFileSending(fileProvider.mSendingFace);
            }
        }
    }

    @Override
    public void sendAbortDialBinFile() {
        SleepDataStore.logWarn(TAG, "sendAbortDialBinFile");
        WizDeviceProvider deviceProvider = WizDeviceProvider.InstanceHolder.instance;
        SleepDataStore.logWarn("WizProvider", "sendAbortDialBinFile");
        FileTransferProvider fileProvider = deviceProvider.fileTransferProvider;
        SleepDataStore.logWarn("ProviderFile", "sendAbortDialBinFile isFaceSending:" + fileProvider.mIsWatchFaceSending
                + " mSendingFace:" + fileProvider.mSendingFace);
        // This is gated on mIsWatchFaceSending from sendDialBinFile. Unlike
        // sendAbortTransCustomDial there is no early return, so when both paths are non-empty,
        // both interrupt calls are made, the face file first.
        if (fileProvider.mIsWatchFaceSending) {
            WizManager wizManager = fileProvider.mWizManager;
            if (!TextUtils.isEmpty(fileProvider.mSendingFace)) {
                wizManager.interruptWatchFaceFileSending(fileProvider.mSendingFace);
            }
            if (!TextUtils.isEmpty(fileProvider.mSendingFacePath)) {
                wizManager.interruptCustomWatchFaceBgFileSending(fileProvider.mSendingFacePath);
            }
        }
    }

    @Override
    public void sendMusicFiles(@NonNull List<? extends File> list, @NonNull OnMusicFileTransListener onMusicFileTransListener) {
        // 未实现
    }

    @Override
    public void setOnMediaControlActionListener(@Nullable OnMediaControlActionListener onMediaControlActionListener) {
        WizDeviceProvider.InstanceHolder.instance.mediaProvider.mediaControlListener = onMediaControlActionListener;
    }

    @Nullable
    @Override
    public SalesStatisticsBean querySaleStatisticInfo() {
        DeviceInfoProvider deviceInfoProvider = WizDeviceProvider.InstanceHolder.instance.deviceInfoProvider;
        SleepDataStore.logInfo("ProviderDevice", "querySaleStatisticInfo mDeviceInfoBean:" + deviceInfoProvider.deviceInfo);
        DeviceInfoBean deviceInfo = deviceInfoProvider.deviceInfo;
        String sn = "";
        SalesStatisticsBean bean;
        // With device info, the bean carries name, serial, code 2 and a version built as V
        // followed by major.minor.micro; for example, 1, 2 and 3 give V1.2.3. An empty name or
        // serial is sent as an empty string.
        if (deviceInfo != null) {
            String deviceName;
            if (TextUtils.isEmpty(deviceInfo.getDeviceName())) {
                deviceName = "";
            } else {
                deviceName = deviceInfoProvider.deviceInfo.getDeviceName();
            }
            if (!TextUtils.isEmpty(deviceInfoProvider.deviceInfo.getDeviceSn())) {
                sn = deviceInfoProvider.deviceInfo.getDeviceSn();
            }
            String version = new StringBuffer("V").append(deviceInfoProvider.deviceInfo.getMajorVer()).append(".")
                    .append(deviceInfoProvider.deviceInfo.getMinorVer()).append(".")
                    .append(deviceInfoProvider.deviceInfo.getMicroVer()).toString();
            SleepDataStore.logDebug("ProviderDevice",
                    new StringBuilder("querySaleStatisticInfo deviceName:").append(deviceName).append(" sn:").append(sn).append(" version:")
                    .append(version).toString());
            bean = new SalesStatisticsBean(deviceName, sn, version, 2);
        } else {
            // Without device info, message 20481 is posted and an all-empty bean with code 1 is
            // returned at once, without waiting for any reply.
            deviceInfoProvider.handler.sendEmptyMessage(20481);
            bean = new SalesStatisticsBean("", "", "", 1);
        }
        return bean;
    }

    @Override
    @NonNull
    public Triple<Integer, String, String> queryFirmwareVersion() {
        FileTransferProvider fileProvider = WizDeviceProvider.InstanceHolder.instance.fileTransferProvider;
        SleepDataStore.logInfo("ProviderFile", "queryFirmwareVersion mOtaVersionInfo:" + fileProvider.mOtaVersionInfo
                + " mDeviceInfoBean:" + fileProvider.mDeviceInfoBean);
        String currentVersion = "";
        String deviceVersion;
        // The device version is major.minor.micro without a prefix, for example 1.2.3, or empty
        // when nothing is cached. Unlike querySaleStatisticInfo, it reads
        // fileProvider.mDeviceInfoBean.
        if (fileProvider.mDeviceInfoBean != null) {
            deviceVersion = new StringBuffer().append(fileProvider.mDeviceInfoBean.getMajorVer()).append(".")
                    .append(fileProvider.mDeviceInfoBean.getMinorVer()).append(".")
                    .append(fileProvider.mDeviceInfoBean.getMicroVer()).toString();
        } else {
            deviceVersion = "";
        }
        OtaData otaData = fileProvider.mOtaVersionInfo;
        String newVersion;
        // newVersion is the OTA version only when OTA data reports a new version; otherwise it
        // repeats the device version.
        if (otaData != null && otaData.isHasNewVersion()) {
            newVersion = fileProvider.mOtaVersionInfo.getVersion();
        } else {
            newVersion = deviceVersion;
        }
        // Both branches leave currentVersion equal to deviceVersion, and isEmpty also turns a null
        // OTA version into an empty string. For example, device 1.2.3 with OTA 1.3.0 gives (3,
        // 1.2.3, 1.3.0), and no OTA data gives (2, 1.2.3, 1.2.3).
        if (TextUtils.isEmpty(newVersion)) {
            newVersion = "";
            currentVersion = deviceVersion;
        } else if (!TextUtils.isEmpty(deviceVersion)) {
            currentVersion = deviceVersion;
        }
        SleepDataStore.logInfo("ProviderFile",
                "queryFirmwareVersion final currentVersion:" + currentVersion + " newVersion:" + newVersion);
        OtaData latestOtaData = fileProvider.mOtaVersionInfo;
        // 3：有新版本，2：无新版本
        return latestOtaData != null && latestOtaData.isHasNewVersion()
                ? new Triple<>(Integer.valueOf(3), currentVersion, newVersion)
                : new Triple<>(Integer.valueOf(2), currentVersion, newVersion);
    }

    @Override
    @NonNull
    public String querySoftSdkVersionInfo() {
        return "1.0.46";
    }

    @Override
    public void sendShowQuickReplyEntrance(boolean isShow) {
        NotifyProvider notifyProvider = WizDeviceProvider.InstanceHolder.instance.notifyProvider;
        SleepDataStore.logInfo("ProviderNotify", " sendShowQuickReplyEntrance show:" + isShow);
        WizSwitchState state = isShow ? WizSwitchState.WIZ_ON : WizSwitchState.WIZ_OFF;
        notifyProvider.wizManager.setMessageReplySwitch(state);
    }

    @Override
    public void sendQuickReplyMessages(@NonNull List<String> messageList) {
        NotifyProvider notifyProvider = WizDeviceProvider.InstanceHolder.instance.notifyProvider;
        SleepDataStore.logInfo("ProviderNotify", " sendQuickReplyMessages");
        WizManager wizManager = notifyProvider.wizManager;
        // The list is sent to the watch on every call, but the local cache is rewritten only while
        // connected and not busy, so queryQuickReplyMessages can lag behind what was sent.
        wizManager.setMessageReplyList(messageList);
        if (notifyProvider.appState.isConnected && !wizManager.isBusy()) {
            ArrayList<String> cachedMessages = notifyProvider.replyList;
            cachedMessages.clear();
            // A null or empty list leaves the cache empty after the clear above.
            if (messageList != null && !messageList.isEmpty()) {
                cachedMessages.addAll(messageList);
            }
        }
    }

    @Override
    @NonNull
    public List<String> queryQuickReplyMessages() {
        NotifyProvider notifyProvider = WizDeviceProvider.InstanceHolder.instance.notifyProvider;
        ArrayList<String> cachedMessages = notifyProvider.replyList;
        SleepDataStore.logInfo("ProviderNotify", " queryQuickReplyMessages final mMessageList:" + cachedMessages.size());
        // Returns the provider's own replyList object, not a copy, so any change the caller makes
        // alters the cache.
        return cachedMessages;
    }

    @Override
    public void setOnQuickReplyMessageListener(@NonNull OnQuickReplyMessageListener onQuickReplyMessageListener) {
        NotifyProvider notifyProvider = WizDeviceProvider.InstanceHolder.instance.notifyProvider;
        SleepDataStore.logInfo("ProviderNotify", " setOnQuickReplyMessageListener");
        notifyProvider.quickReplyListener = onQuickReplyMessageListener;
    }

    @Nullable
    @Override
    public Menstrual3ElementsBean queryMenstrual3Elements() {
        MenstrualProvider menstrualProvider = WizDeviceProvider.InstanceHolder.instance.menstrualProvider;
        MenstrualElements elements = menstrualProvider.menstrualSettings;
        SleepDataStore.logInfo("ProviderFemal", "queryMenstrual3Elements mMenstrual3ElementsBean:" + elements);
        // The bean is built from the provider's cached MenstrualElements in the order last period
        // date, length, cycle; nothing is requested from the watch.
        return new Menstrual3ElementsBean(elements.lastMenstrualDateMillis, elements.menstrualLength, elements.menstrualCycle);
    }

    @Override
    public void sendMenstrualStartDay(@NonNull String menstrualStartDay) {
        MenstrualProvider menstrualProvider = WizDeviceProvider.InstanceHolder.instance.menstrualProvider;
        SleepDataStore.logDebug("ProviderFemal", "sendMenstrualStartDay date:" + menstrualStartDay);
        WizManager wizManager = menstrualProvider.wizManager;
        // An empty or null date cancels the manual start-day correction instead of setting one.
        if (TextUtils.isEmpty(menstrualStartDay)) {
            SleepDataStore.logDebug("ProviderFemal", "sendMenstrualStartDay, date is empty, need to cancel manual start day setting");
            wizManager.cancelCorrectMenstrualStartTime();
        } else {
            Date targetDate = DateUtil.parseDate(menstrualStartDay);
            // The parsed date becomes whole seconds since the epoch, cast to int; for example,
            // 86,400,500 ms gives 86,400.
            int timeStamp = (int) (targetDate.getTime() / 1000L);
            SleepDataStore.logDebug("ProviderFemal", "sendMenstrualStartDay, targetDate = " + targetDate + ", timeStamp = " + timeStamp);
            wizManager.correctMenstrualStartTime(timeStamp);
        }
    }

    @Override
    public void sendMenstrualEndDay(@NonNull String menstrualEndDay) {
        MenstrualProvider menstrualProvider = WizDeviceProvider.InstanceHolder.instance.menstrualProvider;
        SleepDataStore.logDebug("ProviderFemal", "sendMenstrualEndDay date:" + menstrualEndDay);
        WizManager wizManager = menstrualProvider.wizManager;
        // Mirrors sendMenstrualStartDay for the end day: empty input cancels the end-day
        // correction, otherwise the parsed date is sent as int seconds.
        if (TextUtils.isEmpty(menstrualEndDay)) {
            SleepDataStore.logDebug("ProviderFemal", "sendMenstrualEndDay, date is empty, need to cancel manual end day setting");
            wizManager.cancelCorrectMenstrualEndTime();
        } else {
            Date targetDate = DateUtil.parseDate(menstrualEndDay);
            int timeStamp = (int) (targetDate.getTime() / 1000L);
            SleepDataStore.logDebug("ProviderFemal", "sendMenstrualEndDay, targetDate = " + targetDate + ", timeStamp = " + timeStamp);
            wizManager.correctMenstrualEndTime(timeStamp);
        }
    }

    @Override
    @NonNull
    public List<Integer> queryMenstrualDataForMonth(@NonNull String monthTime) {
        MenstrualProvider menstrualProvider = WizDeviceProvider.InstanceHolder.instance.menstrualProvider;
        ConcurrentHashMap<String, CompletableFuture<List<Integer>>> pendingQueries = menstrualProvider.monthDataRequests;
        SleepDataStore.logDebug("ProviderFemal",
                "queryMenstrualDataForMonth start isMenstrualDateQuerying:false mMenstrualDate:" + menstrualProvider.menstrualDates.size()
                + " month:" + monthTime);
        List<Integer> result;
        // Only the length is validated. A six-character value that is not numeric fails in
        // parseInt, which the catch below turns into an empty list.
        try {
            // 月份格式为 yyyyMM
            if (monthTime.length() != 6) {
                SleepDataStore.logDebug("ProviderFemal", "queryMenstrualDataForMonth invalid param");
                result = new ArrayList<>();
            } else {
                // putIfAbsent lets concurrent calls for the same month share one future. The
                // future is registered before the watch request goes out, so a quick reply still
                // finds it in monthDataRequests.
                pendingQueries.putIfAbsent(monthTime, new CompletableFuture<>());
                CompletableFuture<List<Integer>> future = pendingQueries.get(monthTime);
                // The first four characters give the year and the last two the month; a trailing
                // "07" gives month 7, since parseInt drops the leading zero.
                int year = Integer.parseInt(monthTime.substring(0, 4));
                int month = Integer.parseInt(monthTime.substring(4));
                // After this request the caller blocks until another thread completes the future
                // or 4 seconds pass. A timeout throws TimeoutException, which the catch turns into
                // an empty list.
                menstrualProvider.wizManager.getMenstrualMonthData(year, month);
                // 等待手表回传当月数据，最多4秒
                result = future.get(4L, TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SleepDataStore.logDebug("ProviderFemal", "queryMenstrualDataForMonth exception");
            result = new ArrayList<>();
        } finally {
            // The key is removed on every path, including the invalid-length one, so this call
            // leaves no entry of its own in the map.
            pendingQueries.remove(monthTime);
        }
        // The result is copied into a new list before it is returned, so the caller never holds
        // the list the future delivered.
        ArrayList<Integer> dataList = new ArrayList<>();
        dataList.addAll(result);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < dataList.size(); i++) {
            buffer.append(dataList.get(i));
            if (i != dataList.size() - 1) {
                buffer.append(", ");
            }
        }
        SleepDataStore.logInfo("ProviderFemal", "queryMenstrualDataForMonth final value:" + buffer.toString());
        SleepDataStore.logInfo("ProviderFemal", "queryMenstrualDataForMonth final dataList:" + dataList.size());
        return dataList;
    }

    @Override
    public boolean isSupportMenstrual() {
        return true;
    }

    @Override
    public void startMeasureBloodOxygen() {
        HealthProvider healthProvider = WizDeviceProvider.InstanceHolder.instance.healthProvider;
        SleepDataStore.logInfo("ProviderHealth", "startMeasureBloodOxygen");
        healthProvider.wizManager.startMeasureSpo2();
    }

    /**
     * Repeat calls are dropped while isQueryingHisSpo2 is set, and this method never clears it.
     * Message 534 is posted 10 seconds after the request.
     */
    @Override
    public void queryHistoryBloodOxygen() {
        HealthProvider healthProvider = WizDeviceProvider.InstanceHolder.instance.healthProvider;
        WizDeviceProvider deviceProvider = healthProvider.wizDeviceProvider;
        SleepDataStore.logInfo("ProviderHealth", "queryHistoryBloodOxygen isQueryingHisSPO:" + deviceProvider.isQueryingHisSpo2);
        if (!deviceProvider.isQueryingHisSpo2) {
            deviceProvider.isQueryingHisSpo2 = true;
            // The list is emptied before the request goes out, so nothing from an earlier query
            // remains in it when this one starts.
            healthProvider.todayBloodOxygenList.clear();
            healthProvider.wizManager.getTodaySpo2Data(0);
            healthProvider.msgProcessing.sendEmptyMessageDelayed(534, 10000L);
        }
    }

    @Override
    public void stopMeasureBloodOxygen() {
        HealthProvider healthProvider = WizDeviceProvider.InstanceHolder.instance.healthProvider;
        SleepDataStore.logInfo("ProviderHealth", "stopMeasureBloodOxygen");
        healthProvider.wizManager.stopMeasureSpo2();
    }

    @Override
    public boolean query24hHeartRateSwitchState() {
        HealthProvider healthProvider = WizDeviceProvider.InstanceHolder.instance.healthProvider;
        SleepDataStore.logInfo("ProviderHealth", "query24hHeartRateSwitchState final mHrRemindInfoBean:" + healthProvider.hrRemindInfo);
        // With no cached setting, this posts message 592 but still answers at once from the null
        // cache, so such a call returns false.
        if (healthProvider.hrRemindInfo == null) {
            healthProvider.msgProcessing.sendEmptyMessage(592);
        }
        HrRemindInfoBean hrRemindInfo = healthProvider.hrRemindInfo;
        // Returns true only when a setting is cached and its auto switch is WIZ_ON.
        return hrRemindInfo != null && hrRemindInfo.getAutoSwitch() == WizSwitchState.WIZ_ON;
    }

    @Override
    public void send24hHeartRateSwitchState(boolean isEnable) {
        HealthProvider healthProvider = WizDeviceProvider.InstanceHolder.instance.healthProvider;
        SleepDataStore.logInfo("ProviderHealth", "send24hHeartRateSwitchState enable:" + isEnable);
        HrRemindInfoBean hrSetting = new HrRemindInfoBean();
        hrSetting.setAutoSwitch(isEnable ? WizSwitchState.WIZ_ON : WizSwitchState.WIZ_OFF);
        HrRemindInfoBean cachedSetting = healthProvider.hrRemindInfo;
        boolean isNeedQuery = false;
        WizManager wizManager = healthProvider.wizManager;
        // With a cached setting, its remind switch and both thresholds are copied into the
        // outgoing bean so they reach the watch unchanged. Without one, only the auto switch is
        // set, isNeedQuery stays false and no re-query is posted.
        if (cachedSetting != null) {
            // The cache is updated only while connected and not busy. Otherwise message 592 is
            // posted 500 ms after the send below.
            if (!wizManager.isBusy() && healthProvider.wizDeviceProvider.isConnected) {
                healthProvider.hrRemindInfo.setAutoSwitch(isEnable ? WizSwitchState.WIZ_ON : WizSwitchState.WIZ_OFF);
            } else {
                isNeedQuery = true;
            }
            hrSetting.setRemindSwitch(healthProvider.hrRemindInfo.getRemindSwitch());
            hrSetting.setHighThreshold(healthProvider.hrRemindInfo.getHighThreshold());
            hrSetting.setLowThreshold(healthProvider.hrRemindInfo.getLowThreshold());
        }
        wizManager.setHeartRateSetting(hrSetting);
        SleepDataStore.logInfo("ProviderHealth", "send24hHeartRateSwitchState isNeedQuery:" + isNeedQuery);
        if (isNeedQuery) {
            healthProvider.msgProcessing.sendEmptyMessageDelayed(592, 500L);
        }
    }

    @Override
    public void queryTodaySleepData() {
        HealthProvider healthProvider = WizDeviceProvider.InstanceHolder.instance.healthProvider;
        boolean isQuerying = healthProvider.wizDeviceProvider.isQueryingTodaySleep;
        SleepDataStore.logInfo("ProviderHealth", "queryTodaySleepData isQueryingTodaySleep:" + isQuerying);
        if (!isQuerying) {
            healthProvider.wizDeviceProvider.isQueryingTodaySleep = true;
            SleepDataStore.logInfo("ProviderHealth", "queryTodaySleepData begin to call sdk fun");
            // The getTodaySleepData call sits inside the log argument, so this line both issues
            // the request and logs its result. Removing the log line would also remove the
            // request.
            SleepDataStore.logInfo("ProviderHealth", "queryTodaySleepData call sdk fun res = " + healthProvider.wizManager.getTodaySleepData(0));
            // isQueryingTodaySleep is set but not cleared here, and message 535 follows 10 seconds
            // after the request.
            healthProvider.msgProcessing.sendEmptyMessageDelayed(535, 10000L);
        }
    }

    @Override
    public void queryHistorySleepData() {
        HealthProvider healthProvider = WizDeviceProvider.InstanceHolder.instance.healthProvider;
        WizDeviceProvider deviceProvider = healthProvider.wizDeviceProvider;
        SleepDataStore.logInfo("ProviderHealth", "queryHistorySleepData isQueryingHisSleep:" + deviceProvider.isQueryingHisSleep);
        // Guarded by isQueryingHisSleep, which this method sets and does not clear. Message 536 is
        // posted 10 seconds after the request. Unlike the heart-rate and blood-oxygen queries, no
        // local list is emptied first.
        if (!deviceProvider.isQueryingHisSleep) {
            deviceProvider.isQueryingHisSleep = true;
            healthProvider.wizManager.getHistorySleepData();
            healthProvider.msgProcessing.sendEmptyMessageDelayed(536, 10000L);
        }
    }

    @Override
    public void queryDeviceBattery() {
        DeviceInfoProvider deviceInfoProvider = WizDeviceProvider.InstanceHolder.instance.deviceInfoProvider;
        SleepDataStore.logInfo("ProviderDevice", "queryDeviceBattery");
        deviceInfoProvider.wizManager.getBatteryInfo();
    }

    @Override
    public void setOnWatchBatteryChangeListener(@Nullable OnWatchBatteryChangeListener onWatchBatteryChangeListener) {
        WizDeviceProvider.InstanceHolder.instance.deviceInfoProvider.batteryListener = onWatchBatteryChangeListener;
    }

    @Override
    public void sendElectronicCard(@NonNull WatchElectronCardBean watchElectronCardBean) {
        // 未实现
    }

    @NonNull
    @Override
    public WatchElectronCardInfoBean queryElectronCard() {
        return null;
    }

    @Override
    public void sendRemoveElectronCard(int id) {
        SleepDataStore.logInfo("WizProvider", " sendRemoveElectronCard ");
    }

    @Override
    public void sendSortElectronicCards(@NonNull List<Integer> cardIds) {
        // 未实现
    }

    @Override
    public void syncTime() {
        DeviceInfoProvider deviceInfoProvider = WizDeviceProvider.InstanceHolder.instance.deviceInfoProvider;
        SleepDataStore.logDebug("ProviderDevice", "syncTime start");
        DataAndTimeBean dateTime = new DataAndTimeBean();
        // Every field below is read from this one Calendar snapshot in the default time zone, so
        // the fields agree with each other.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added before the value reaches the watch.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        // 时区偏移，单位为小时
        int zoneOffset = TimeZone.getDefault().getOffset(calendar.getTimeInMillis()) / 3600000;
        StringBuilder builder = StringBuilderUtils.buildString("syncTime year:", year, " || month:", month, " || day:");
        builder.append(day).append(" || hour:").append(hour).append(" || min:");
        builder.append(minute).append(" || sec:").append(second).append(" || zoneId:");
        SleepDataStore.logInfo("ProviderDevice", builder.append(zoneOffset).toString());
        // The offset sent is in whole hours. getOffset at the current instant includes daylight
        // saving, and the integer division truncates toward zero, so 19,800,000 ms (UTC+5:30)
        // becomes 5 and -12,600,000 ms (UTC-3:30) becomes -3.
        dateTime.init(year, month, day, hour, minute, second, zoneOffset);
        deviceInfoProvider.wizManager.setDeviceTime(dateTime);
    }

    @Override
    public void sendTimeFormat(@NonNull TimeFormat timeFormat) {
        SettingsProvider settingsProvider = WizDeviceProvider.InstanceHolder.instance.settingsProvider;
        SleepDataStore.logInfo("ProviderSettings", "sendTimeFormat, " + timeFormat);
        // Any format other than TIME_FORMAT_12, including null, maps to the 24-hour format.
        WizTimeFormat wizTimeFormat = WizTimeFormat.WIZ_TIME_FORMAT_24;
        if (timeFormat == TimeFormat.TIME_FORMAT_12) {
            wizTimeFormat = WizTimeFormat.WIZ_TIME_FORMAT_12;
        }
        WizManager wizManager = settingsProvider.wizManager;
        // The cache is written only while connected and not busy. Unlike sendTemperatureFormat, no
        // re-query is posted when this step is skipped.
        if (!wizManager.isBusy() && settingsProvider.appState.isConnected) {
            settingsProvider.timeFormat = wizTimeFormat;
        }
        wizManager.setTimeFormat(wizTimeFormat);
    }

    @NonNull
    @Override
    public TimeFormat queryTimeFormat() {
        SettingsProvider settingsProvider = WizDeviceProvider.InstanceHolder.instance.settingsProvider;
        SleepDataStore.logInfo("ProviderSettings", "queryTimeFormat  mTimeFormat:" + settingsProvider.timeFormat);
        return settingsProvider.timeFormat == WizTimeFormat.WIZ_TIME_FORMAT_12 ? TimeFormat.TIME_FORMAT_12 : TimeFormat.TIME_FORMAT_24;
    }

    @Override
    public void sendTemperatureFormat(@NonNull TemperatureFormat temperatureFormat) {
        SettingsProvider settingsProvider = WizDeviceProvider.InstanceHolder.instance.settingsProvider;
        SleepDataStore.logInfo("ProviderSettings", "sendTemperatureFormat format:" + temperatureFormat);
        WizManager wizManager = settingsProvider.wizManager;
        boolean isNeedQuery;
        // When connected and not busy, both the settings cache and appState.temperatureUnit are
        // updated. Otherwise message 1282 is posted right after the send, with no delay.
        if (!wizManager.isBusy() && settingsProvider.appState.isConnected) {
            settingsProvider.temperatureUnit = temperatureFormat == TemperatureFormat.TEMPERATURE_CELSIUS
                    ? WizTemperatureUnit.WIZ_CELSIUS : WizTemperatureUnit.WIZ_FAHRENHEIT;
            settingsProvider.appState.temperatureUnit = settingsProvider.temperatureUnit;
            isNeedQuery = false;
        } else {
            isNeedQuery = true;
        }
        // The distance unit is always kilometre, since this call sends both units together.
        wizManager.setUnitSetting(temperatureFormat == TemperatureFormat.TEMPERATURE_CELSIUS ? WizTemperatureUnit.WIZ_CELSIUS
                : WizTemperatureUnit.WIZ_FAHRENHEIT, WizDistanceUnit.WIZ_KILOMETER);
        SleepDataStore.logInfo("ProviderSettings", "sendTemperatureFormat isNeedQuery:" + isNeedQuery);
        if (isNeedQuery) {
            settingsProvider.handler.obtainMessage(1282).sendToTarget();
        }
    }

    @NonNull
    @Override
    public TemperatureFormat queryTemperatureFormat() {
        SettingsProvider settingsProvider = WizDeviceProvider.InstanceHolder.instance.settingsProvider;
        SleepDataStore.logInfo("ProviderSettings", "queryTemperatureFormat mUnit:" + settingsProvider.temperatureUnit);
        // Anything other than WIZ_CELSIUS, including a null cache, reports Fahrenheit.
        return settingsProvider.temperatureUnit == WizTemperatureUnit.WIZ_CELSIUS ? TemperatureFormat.TEMPERATURE_CELSIUS
                : TemperatureFormat.TEMPERATURE_FAHRENHEIT;
    }

    @Override
    public void sendStepGoal(int stepGoal) {
        ActivityDataProvider activityProvider = WizDeviceProvider.InstanceHolder.instance.activityProvider;
        SleepDataStore.logInfo("ProviderActivity", "sendStepGoal goal:" + stepGoal);
        // sportTarget is edited in place before the send, so the cache changes whether or not the
        // send reaches the watch. When no goal is cached, nothing is sent at all.
        SportTargetBean sportTarget = activityProvider.sportTarget;
        if (sportTarget != null) {
            sportTarget.setSteps(stepGoal);
            activityProvider.wizManager.setDailyActivityGoal(sportTarget);
        }
    }

    @Override
    public void queryWatchGoal(@NonNull GoalType goalType) {
        ActivityDataProvider activityProvider = WizDeviceProvider.InstanceHolder.instance.activityProvider;
        SleepDataStore.logInfo("ProviderActivity", "queryWatchGoal type:" + goalType);
        // goalType is only logged; the full daily goal is requested in every case.
        activityProvider.wizManager.getDailyActivityGoal();
    }

    @Override
    public void sendWatchGoal(@NonNull GoalType goalType, int targetValue) {
        ActivityDataProvider activityProvider = WizDeviceProvider.InstanceHolder.instance.activityProvider;
        SleepDataStore.logInfo("ProviderActivity", "sendWatchGoal type:" + goalType + " || goal:" + targetValue);
        // Values below 1 become 1, and calorie goals are also capped: 0 becomes 1, and 5000
        // calories become 3000. Step and duration goals have no upper limit here.
        if (targetValue < 1) {
            targetValue = 1;
        }
        SportTargetBean sportTarget = activityProvider.sportTarget;
        // A goal type other than the three handled leaves the target unchanged but still resends
        // it. A null cached target sends nothing.
        if (sportTarget != null) {
            if (goalType == GoalType.STEP) {
                sportTarget.setSteps(targetValue);
            } else if (goalType == GoalType.CALORIES) {
                // 卡路里目标最大3000
                sportTarget.setCalories(targetValue > 3000 ? 3000 : targetValue);
            } else if (goalType == GoalType.SPORT_DURATION) {
                sportTarget.setDuration(targetValue);
            }
            SleepDataStore.logInfo("ProviderActivity", "sendWatchGoal " + sportTarget);
            activityProvider.wizManager.setDailyActivityGoal(sportTarget);
        }
    }

    @Override
    public void setOnGoalsListener(@NonNull OnGoalsListener onGoalsListener) {
        WizDeviceProvider.InstanceHolder.instance.activityProvider.goalsListener = onGoalsListener;
    }

    @Override
    public void sendTodayWeatherInfo(@NonNull WatchTodayWeatherBean todayWeatherBean) {
        WeatherFeature weatherFeature = WizDeviceProvider.InstanceHolder.instance.weatherFeature;
        // The temperature unit is only logged; the temperatures are passed on without conversion.
        WizTemperatureUnit temperatureUnit = weatherFeature.deviceProvider.temperatureUnit;
        SleepDataStore.logDebug("ProviderWeather",
                "sendTodayWeatherInfo todayWeatherBean:" + todayWeatherBean + ", temperatureUnit = " + temperatureUnit);
        if (weatherFeature.weatherInfo != null) {
            weatherFeature.weatherInfo = null;
        }
        int temp = todayWeatherBean.getTemp();
        int highTemperature = todayWeatherBean.getHighTemperature();
        int lowTemperature = todayWeatherBean.getLowTemperature();
        WizManager wizManager = weatherFeature.wizManager;
        // The weather switch is turned on before the weather itself is sent, on every call.
        wizManager.setWeatherSwitch(WizSwitchState.WIZ_ON);
        // A new bean replaces the cached one on every call. Future-day data from an earlier
        // sendFutureWeatherInfo is therefore discarded in favour of the seven OTHER days below.
        weatherFeature.weatherInfo = new WeatherInfoBean();
        weatherFeature.weatherInfo.setCityName(todayWeatherBean.getCity());
        weatherFeature.weatherInfo.setTodayTmp(temp);
        weatherFeature.weatherInfo.setTodayMaxTemp(highTemperature);
        weatherFeature.weatherInfo.setTodayMinTemp(lowTemperature);
        weatherFeature.weatherInfo.setWeatherType(WeatherFeature.toWizWeatherType(todayWeatherBean.getWeatherId()));
        long nowSeconds = System.currentTimeMillis() / 1000L;
        // The update time is whole seconds since the epoch, cast to int.
        weatherFeature.weatherInfo.setUpdateTimestamp((int) nowSeconds);
        WeatherInfoBean weatherInfo = weatherFeature.weatherInfo;
        // 未来7天天气先填充空数据
        ArrayList<WeatherDayItemBean> dayItems = new ArrayList<>();
        // Seven days of type OTHER at 0/0 are added, the same fixed seven-day length that
        // sendFutureWeatherInfo writes.
        for (int i = 0; i < 7; i++) {
            WeatherDayItemBean dayItem = new WeatherDayItemBean();
            dayItem.setWeatherType(WizWeatherType.OTHER);
            dayItem.setMaxTemp(0);
            dayItem.setMinTemp(0);
            dayItems.add(dayItem);
        }
        weatherInfo.addWeatherDayItemBean(dayItems);
        SleepDataStore.logInfo("ProviderWeather", "sendTodayWeatherInfo mWeatherInfoBean:" + weatherFeature.weatherInfo);
        wizManager.setWeather(weatherFeature.weatherInfo);
    }

    @Override
    public void sendFutureWeatherInfo(@NonNull List<WatchFutureWeatherBean> futureWeatherBeans) {
        WeatherFeature weatherFeature = WizDeviceProvider.InstanceHolder.instance.weatherFeature;
        WizTemperatureUnit temperatureUnit = weatherFeature.deviceProvider.temperatureUnit;
        SleepDataStore.logDebug("ProviderWeather",
                "sendFutureWeatherInfo futureWeatherBeans:" + futureWeatherBeans.size() + ", temperatureUnit = " + temperatureUnit);
        // This method works only after sendTodayWeatherInfo has created weatherInfo. Before that,
        // it returns without sending anything.
        if (weatherFeature.weatherInfo != null) {
            SleepDataStore.logDebug("ProviderWeather", "sendFutureWeatherInfo sendweather switch");
            WizManager wizManager = weatherFeature.wizManager;
            wizManager.setWeatherSwitch(WizSwitchState.WIZ_ON);
            ArrayList<WeatherDayItemBean> dayItems = new ArrayList<>();
            int size = futureWeatherBeans.size();
            boolean hasTodayData = false;
            // 固定发送7天，不足部分填充空数据
            for (int i = 0; i < 7; i++) {
                WeatherDayItemBean dayItem = new WeatherDayItemBean();
                // Entry i fills day i. With 3 entries, days 0 to 2 carry real values and days 3 to
                // 6 are OTHER at 0/0. Entries past the seventh are ignored.
                if (i < size) {
                    int highTemperature = futureWeatherBeans.get(i).getHighTemperature();
                    int lowTemperature = futureWeatherBeans.get(i).getLowTemperature();
                    dayItem.setMaxTemp(highTemperature);
                    dayItem.setMinTemp(lowTemperature);
                    WizWeatherType weatherType = WeatherFeature.toWizWeatherType(futureWeatherBeans.get(i).getWeatherId());
                    SleepDataStore.logDebug("ProviderWeather", "sendFutureWeatherInfo send weather weatherType = " + weatherType);
                    dayItem.setWeatherType(weatherType);
                } else {
                    dayItem.setWeatherType(WizWeatherType.OTHER);
                    dayItem.setMaxTemp(0);
                    dayItem.setMinTemp(0);
                }
                dayItems.add(dayItem);
            }
            // The old day list is cleared first; without the clear, a second set of seven days
            // would be appended to the cached bean.
            weatherFeature.weatherInfo.getWeatherDayItemList().clear();
            weatherFeature.weatherInfo.addWeatherDayItemBean(dayItems);
            int timestamp = (int) (System.currentTimeMillis() / 1000L);
            weatherFeature.weatherInfo.setUpdateTimestamp(timestamp);
            WeatherInfoBean weatherInfo = weatherFeature.weatherInfo;
            if (weatherInfo != null) {
                String cityName = weatherInfo.getCityName();
                int todayTmp = weatherInfo.getTodayTmp();
                int todayMaxTemp = weatherInfo.getTodayMaxTemp();
                int todayMinTemp = weatherInfo.getTodayMinTemp();
                WizWeatherType weatherType = weatherInfo.getWeatherType();
                // hasTodayData is true when any of type, city, current, max or min temperature
                // differs from its empty value. It is only logged and does not change what is
                // sent.
                if (WizWeatherType.OTHER != weatherType || cityName != null && cityName.length() != 0 || todayTmp != 0
                        || todayMaxTemp != 0 || todayMinTemp != 0) {
                    hasTodayData = true;
                }
            }
            SleepDataStore.logDebug("ProviderWeather",
                    "sendFutureWeatherInfo send weather data, timestamp = " + timestamp + ", hasTodayData = " + hasTodayData);
            SleepDataStore.logInfo("ProviderWeather", "sendFutureWeatherInfo mWeatherInfoBean:" + weatherFeature.weatherInfo);
            wizManager.setWeather(weatherFeature.weatherInfo);
        }
    }

    @Override
    public void sendCallInfo(@NonNull WatchCallInfoBean callEntity) {
        MediaProvider mediaProvider = WizDeviceProvider.InstanceHolder.instance.mediaProvider;
        SleepDataStore.logInfo("ProviderMedia", "sendCallInfo callEntity:" + callEntity);
        // The incoming-call reminder switch is sent on every call, even when disabled. The call
        // status follows only when the entity is enabled and a number or name is present.
        WizSwitchState state = callEntity.getEnable() ? WizSwitchState.WIZ_ON : WizSwitchState.WIZ_OFF;
        WizManager wizManager = mediaProvider.wizManager;
        wizManager.setIncomingCallReminderSwitch(state);
        if (callEntity.getEnable()) {
            String phoneNum = callEntity.getPhoneNum();
            String name = callEntity.getName();
            if (!TextUtils.isEmpty(phoneNum) || !TextUtils.isEmpty(name)) {
                int timestamp = (int) (System.currentTimeMillis() / 1000L);
                int action = callEntity.getAction();
                // Action 1 maps to incoming, 2 to incoming missed, 3 to outgoing reject, and any
                // other value to outgoing.
                wizManager.setCallStatusInfo(phoneNum, name,
                        action == 1 ? WizCallStatus.WIZ_CALL_STATUS_INCOMING
                        : action == 2 ? WizCallStatus.WIZ_CALL_STATUS_INCOMING_MISSED
                        : action == 3 ? WizCallStatus.WIZ_CALL_STATUS_OUTGOING_REJECT
                        : WizCallStatus.WIZ_CALL_STATUS_OUTGOING, timestamp);
            }
        }
    }

    @Override
    public void sendPushMessageInfo(@NonNull WatchPushMessageBean messageEntity) {
        NotifyProvider notifyProvider = WizDeviceProvider.InstanceHolder.instance.notifyProvider;
        SleepDataStore.logDebug("ProviderNotify", "sendPushMessageInfo messageEntity:" + messageEntity);
        // 将消息类型转换为应用包名
        String packageName;
        // The message type code selects an Android package name. Codes 2 and 5 share one package,
        // and any unlisted code yields the marker string handled below.
        switch (messageEntity.getType()) {
            case 1:
                packageName = "com.android.mms";
                break;
            case 2:
            case 5:
                packageName = "com.tencent.mm";
                break;
            case 3:
                packageName = "com.tencent.mobileqq";
                break;
            case 4:
                packageName = "com.whatsapp";
                break;
            case 6:
                packageName = "com.instagram.android";
                break;
            case 7:
                packageName = "com.skype.raider";
                break;
            case 8:
                packageName = "com.kakao.talk";
                break;
            case 9:
                packageName = "jp.naver.line.android";
                break;
            case 10:
                packageName = "com.facebook.katana";
                break;
            case 11:
                packageName = "com.twitter.android";
                break;
            case 12:
                packageName = "com.whatsapp.w4b";
                break;
            case 13:
                packageName = "com.facebook.orca";
                break;
            case 14:
                packageName = "com.snapchat.android";
                break;
            case 15:
                packageName = "com.google.android.youtube";
                break;
            case 16:
                packageName = "org.telegram.messenger";
                break;
            case 17:
                packageName = "com.linkedin.android";
                break;
            default:
                packageName = "wizzzzzhzjJeBTw5UgP";
                break;
        }
        // For the marker string, the caller's own package name is used when it is non-empty. If it
        // is empty, the marker string itself is sent as the package name.
        if ("wizzzzzhzjJeBTw5UgP".equals(packageName)) {
            String originalPkg = messageEntity.getPkg();
            SleepDataStore.logDebug("ProviderNotify",
                    "sendPushMessageInfo, pkg convert result is DEFAULT, need to use original pkg, orgPkg = " + originalPkg);
            if (!TextUtils.isEmpty(originalPkg)) {
                packageName = originalPkg;
            }
        }
        // A one-item switch list for this package is sent whether the message is enabled or not,
        // with total and count both 1. Only enabled messages then send the notification.
        NoticeSwitchItemBean switchItem = new NoticeSwitchItemBean();
        switchItem.setPkgName(packageName);
        switchItem.setSwitch(messageEntity.getEnable() ? WizSwitchState.WIZ_ON : WizSwitchState.WIZ_OFF);
        ArrayList<NoticeSwitchItemBean> switchItems = new ArrayList<>();
        switchItems.add(switchItem);
        NoticeSwitchBean noticeSwitch = new NoticeSwitchBean();
        noticeSwitch.setItems(switchItems);
        int size = switchItems.size();
        SleepDataStore.logDebug("ProviderNotify", "sendPushMessageInfo number:" + size);
        noticeSwitch.setSwitchTotalNum(size);
        noticeSwitch.setSwitchNum(size);
        SleepDataStore.logInfo("ProviderNotify", "sendPushMessageInfo NoticeSwitchBean:" + noticeSwitch.toString());
        WizManager wizManager = notifyProvider.wizManager;
        wizManager.setMessageSwitchList(noticeSwitch);
        if (!messageEntity.getEnable()) {
            SleepDataStore.logWarn("ProviderNotify", "don't sendPushMessageInfo messageEntity");
        } else {
            int time = (int) (System.currentTimeMillis() / 1000L);
            String title = messageEntity.getTitle();
            String content = messageEntity.getContent();
            SleepDataStore.logInfo("ProviderNotify",
                    MessageBuilder.buildIntMessage("sendPushMessageInfo first time:", time, " title:", title, " packageName:").append(packageName)
                    .append(" content:").append(content).toString());
            // 无标题时，从内容中以冒号拆分出标题
            if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
                // The split happens at the first colon only and keeps the rest as is: "Team: meet
                // at 5" gives title "Team" and content " meet at 5" with its leading space.
                // Without a colon, both stay unchanged and the title stays empty.
                int colonIndex = content.indexOf(':');
                if (colonIndex != -1) {
                    title = content.substring(0, colonIndex);
                    content = content.substring(colonIndex + 1);
                }
            }
            SleepDataStore.logInfo("ProviderNotify",
                    MessageBuilder.buildIntMessage("sendPushMessageInfo sec time:", time, " title:", title, " packageName:").append(packageName)
                    .append(" content:").append(content).toString());
            // The time is seconds since the epoch cast to int, taken once and used in both logs
            // and the send.
            wizManager.sendNotification(time, title, packageName, content);
        }
    }

    @Override
    public void setOnCallOperationListener(@NonNull OnCallOperationListener onCallOperationListener) {
        WizDeviceProvider.InstanceHolder.instance.mediaProvider.mOnCallOperationListener = onCallOperationListener;
    }

    @Override
    public void sendUserInfo(float ruWeight, int ruHeight, int ruSex, int ruAge) {
        DeviceInfoProvider deviceInfoProvider = WizDeviceProvider.InstanceHolder.instance.deviceInfoProvider;
        SleepDataStore.logDebug("ProviderDevice",
                "sendUserInfo customer weight:" + ruWeight + " height:" + ruHeight + " gender:" + ruSex + " age:" + ruAge);
        UserInfoBean userInfo = new UserInfoBean();
        // The birth date is 1 January of the current year minus the age; age 30 gives a birth year
        // 30 below the current year.
        userInfo.setBornYear(Calendar.getInstance().get(Calendar.YEAR) - ruAge);
        userInfo.setBornMonth(1);
        userInfo.setBornDay(1);
        userInfo.setHeight(ruHeight);
        // Weight is floored to a whole number, so 70.9 becomes 70.
        userInfo.setWeight((int) Math.floor(ruWeight));
        WizGender gender = WizGender.fromValue(ruSex);
        // A sex value that fromValue cannot map falls back to WizGender.SECRET.
        if (gender == null) {
            SleepDataStore.logWarn("ProviderDevice", "sendUserInfo can not convert gender");
            gender = WizGender.SECRET;
        }
        userInfo.setGender(gender);
        SleepDataStore.logInfo("ProviderDevice", "sendUserInfo wiz bean:" + userInfo.toString());
        deviceInfoProvider.wizManager.setUserInfo(userInfo);
    }

    @Override
    public void sendSosContact(@NonNull SosContactBean sosContactBean) {
        // 未实现
    }

    @NonNull
    @Override
    public SosContactBean querySosContact() {
        return null;
    }

    @Override
    public int queryMaxMessagesCount() {
        NotifyProvider notifyProvider = WizDeviceProvider.InstanceHolder.instance.notifyProvider;
        SleepDataStore.logInfo("ProviderNotify", " queryMaxMessagesCount final mMessageMax:" + notifyProvider.maxNum);
        // Returns the cached maximum only; nothing is requested from the watch.
        return notifyProvider.maxNum;
    }

    @Override
    public int queryWatchContactsNumber() {
        ContactProvider contactProvider = WizDeviceProvider.InstanceHolder.instance.contactProvider;
        SleepDataStore.logInfo("ProviderContact", "queryWatchContactsNumber mContactMaxNum:" + contactProvider.maxContactNumber);
        return contactProvider.maxContactNumber;
    }

    @Override
    public void sendAlarmsInfo(@NonNull WatchAlarmBean... alarmArray) {
        AlarmDataProvider alarmProvider = WizDeviceProvider.InstanceHolder.instance.alarmProvider;
        CopyOnWriteArrayList<WatchAlarmBean> alarmCache = alarmProvider.alarmCache;
        SleepDataStore.logInfo("ProviderAlarm", " sendAlarmsInfo start length:" + alarmArray.length + " cache size:" + alarmCache.size());
        for (WatchAlarmBean alarm : alarmArray) {
            SleepDataStore.logDebug("ProviderAlarm", "sendAlarmsInfo start alarm:" + alarm);
            AlarmItemBean alarmItem = new AlarmItemBean();
            alarmItem.setId(alarm.getId());
            alarmItem.setHour(alarm.getHour());
            alarmItem.setMin(alarm.getMinute());
            // 将重复模式转换为设备的重复位标志
            int repeatMode = alarm.getRepeatMode();
            RepeatMode mode = RepeatMode.INSTANCE;
            int repeat;
            // Each RepeatMode day bit present in repeatMode is ORed into the device's repeat
            // flags. For example, Sunday and Monday bits give WIZ_ALARM_REPEAT_SUNDAY |
            // WIZ_ALARM_REPEAT_MONDAY, and no day bits give 0.
            if ((mode.getSUNDAY() & repeatMode) != 0) {
                repeat = WizAlarmRepeatType.WIZ_ALARM_REPEAT_SUNDAY.getValue() | 0;
            } else {
                repeat = 0;
            }
            if ((mode.getMONDAY() & repeatMode) != 0) {
                repeat |= WizAlarmRepeatType.WIZ_ALARM_REPEAT_MONDAY.getValue();
            }
            if ((mode.getTUESDAY() & repeatMode) != 0) {
                repeat |= WizAlarmRepeatType.WIZ_ALARM_REPEAT_TUESDAY.getValue();
            }
            if ((mode.getWEDNESDAY() & repeatMode) != 0) {
                repeat |= WizAlarmRepeatType.WIZ_ALARM_REPEAT_WEDNESDAY.getValue();
            }
            if ((mode.getTHURSDAY() & repeatMode) != 0) {
                repeat |= WizAlarmRepeatType.WIZ_ALARM_REPEAT_THURSDAY.getValue();
            }
            if ((mode.getFRIDAY() & repeatMode) != 0) {
                repeat |= WizAlarmRepeatType.WIZ_ALARM_REPEAT_FRIDAY.getValue();
            }
            if ((repeatMode & mode.getSATURDAY()) != 0) {
                repeat |= WizAlarmRepeatType.WIZ_ALARM_REPEAT_SATURDAY.getValue();
            }
            SleepDataStore.logDebug("ProviderAlarm", "sendAlarmsInfo start repeatMode:" + repeat);
            alarmItem.setRepeat(repeat);
            alarmItem.setEnabled(alarm.getEnable());
            WizManager wizManager = alarmProvider.wizManager;
            // The cache entry with the same id is replaced only while connected and not busy. The
            // caller's own WatchAlarmBean object is stored, not a copy. setAlarm is sent either
            // way.
            if (!wizManager.isBusy() && alarmProvider.host.isConnected) {
                WatchAlarmBean cachedAlarm = alarmProvider.findAlarmById(alarm.getId());
                if (cachedAlarm != null) {
                    alarmCache.remove(cachedAlarm);
                }
                alarmCache.add(alarm);
            }
            // Each alarm is sent with its own setAlarm call, in array order.
            wizManager.setAlarm(alarmItem);
        }
        SleepDataStore.logInfo("ProviderAlarm", " sendAlarmsInfo final cache size:" + alarmCache.size());
    }

    @Override
    public void deleteAlarm(@NonNull WatchAlarmBean... alarmArray) {
        AlarmDataProvider alarmProvider = WizDeviceProvider.InstanceHolder.instance.alarmProvider;
        CopyOnWriteArrayList<WatchAlarmBean> alarmCache = alarmProvider.alarmCache;
        SleepDataStore.logInfo("ProviderAlarm", " deleteAlarm start length:" + alarmArray.length + " cache size:" + alarmCache.size());
        for (WatchAlarmBean alarm : alarmArray) {
            WizManager wizManager = alarmProvider.wizManager;
            // The connection flag here is read from the singleton, whereas sendAlarmsInfo reads
            // alarmProvider.host. The watch delete is sent either way, and an id missing from the
            // cache leaves the cache unchanged.
            if (!wizManager.isBusy() && WizDeviceProvider.InstanceHolder.instance.isConnected) {
                WatchAlarmBean cachedAlarm = alarmProvider.findAlarmById(alarm.getId());
                if (cachedAlarm != null) {
                    alarmCache.remove(cachedAlarm);
                }
            }
            wizManager.deleteAlarm(alarm.getId());
        }
        SleepDataStore.logInfo("ProviderAlarm", " deleteAlarm final cache size:" + alarmCache.size());
    }

    @NonNull
    @Override
    public List<WatchAlarmBean> queryAlarmsInfo() {
        AlarmDataProvider alarmProvider = WizDeviceProvider.InstanceHolder.instance.alarmProvider;
        CopyOnWriteArrayList<WatchAlarmBean> alarmCache = alarmProvider.alarmCache;
        SleepDataStore.logInfo("ProviderAlarm", "queryAlarmsInfo mWatchAlarmCache:" + alarmCache);
        CopyOnWriteArrayList<WatchAlarmBean> alarms = new CopyOnWriteArrayList<>();
        // Each cached alarm is rebuilt as a new WatchAlarmBean, so callers can edit the returned
        // list and its beans without touching the cache.
        for (int i = 0; i < alarmCache.size(); i++) {
            WatchAlarmBean alarm = alarmCache.get(i);
            alarms.add(new WatchAlarmBean(alarm.getId(), alarm.getHour(), alarm.getMinute(), alarm.getRepeatMode(),
                    alarm.getEnable(), alarm.getDate()));
        }
        return alarms;
    }

    @Override
    public void setAlarmChangeListener(@Nullable OnAlarmChangedListener onAlarmChangedListener) {
        WizDeviceProvider.InstanceHolder.instance.alarmProvider.alarmListener = onAlarmChangedListener;
    }

    @Override
    public void sendWatchEnterCamera(boolean isOpen) {
        SleepDataStore.logInfo("ProviderMedia", "sendWatchEnterCamera isOpenCamera:" + isOpen);
    }

    @Override
    public void setOnWatchCameraListener(@Nullable OnWatchCameraListener onWatchCameraListener) {
        WizDeviceProvider.InstanceHolder.instance.mediaProvider.mOnWatchCameraListener = onWatchCameraListener;
    }

    @Override
    public void findDevice() {
        MediaProvider mediaProvider = WizDeviceProvider.InstanceHolder.instance.mediaProvider;
        SleepDataStore.logInfo("ProviderMedia", "findDevice");
        mediaProvider.wizManager.startFindDevice();
    }

    @Override
    public void sendWatchExitFindPhone() {
        MediaProvider mediaProvider = WizDeviceProvider.InstanceHolder.instance.mediaProvider;
        SleepDataStore.logInfo("ProviderMedia", "sendWatchExitFindPhone");
        mediaProvider.wizManager.stopFindDevice();
    }

    @Override
    public void setWatchFindPhoneListener(@Nullable OnWatchFindPhoneListener onWatchFindPhoneListener) {
        WizDeviceProvider.InstanceHolder.instance.mediaProvider.mOnWatchFindPhoneListener = onWatchFindPhoneListener;
    }

    @Override
    public void setOnConnectionStateListener(@Nullable OnConnectionStateListener onConnectionStateListener) {
        WizDeviceProvider.InstanceHolder.instance.deviceStatusProvider.connectionStateListener = onConnectionStateListener;
    }

    @Override
    public void removeBond() {
        WizDeviceProvider deviceProvider = WizDeviceProvider.InstanceHolder.instance;
        DeviceStatusProvider statusProvider = deviceProvider.deviceStatusProvider;
        Context context = statusProvider.context;
        String reservedMac;
        try {
            // The stored address is read only for the log below. A failure to read it is logged
            // and treated as empty.
            reservedMac = context.getSharedPreferences("shared_preference", Context.MODE_PRIVATE).getString("key_mac_data", "");
        } catch (Exception e) {
            SleepDataStore.logWarn("ProviderDeviceContect", "removeDevice, exception: " + e);
            reservedMac = "";
        }
        SleepDataStore.logInfo("ProviderDeviceContect", "disconnect, mMac = " + statusProvider.mac + ", reservedMac" + reservedMac);
        // 清除保存的设备地址
        SharedPreferences.Editor editor = context.getSharedPreferences("shared_preference", Context.MODE_PRIVATE).edit();
        // The stored address is blanked before the removal request. commit writes synchronously,
        // so the empty value is stored before removeBTDevice runs.
        editor.putString("key_mac_data", "");
        editor.commit();
        BindDataProvider bindProvider = deviceProvider.bindProvider;
        SleepDataStore.logInfo("ProviderBind", "removeBond ");
        bindProvider.wizManager.removeBTDevice();
    }

    @Override
    public int queryBrightScreenTime() {
        SettingsProvider settingsProvider = WizDeviceProvider.InstanceHolder.instance.settingsProvider;
        SleepDataStore.logDebug("ProviderSettings", "queryBrightScreenTime mBrightScreenTime:" + settingsProvider.screenOnDuration);
        return settingsProvider.screenOnDuration;
    }

    @Override
    public void sendBrightScreenTime(int watchBrightScreenTime) {
        SettingsProvider settingsProvider = WizDeviceProvider.InstanceHolder.instance.settingsProvider;
        SleepDataStore.logInfo("ProviderSettings", "sendBrightScreenTime watchBrightScreenTime:" + watchBrightScreenTime);
        boolean isConnected = settingsProvider.appState.isConnected;
        WizManager wizManager = settingsProvider.wizManager;
        // The cache is updated only while connected and not busy; no re-query is posted otherwise.
        if (isConnected && !wizManager.isBusy()) {
            settingsProvider.screenOnDuration = watchBrightScreenTime;
        }
        wizManager.setScreenOnDuration(watchBrightScreenTime);
    }

    @Override
    public void setBrightScreenTimeListener(@NonNull OnBrightScreenTimeListener onBrightScreenTimeListener) {
        WizDeviceProvider.InstanceHolder.instance.settingsProvider.brightScreenTimeListener = onBrightScreenTimeListener;
    }

    @NonNull
    @Override
    public WatchBrightScreenPeriodBean queryBrightScreenPeriod() {
        SettingsProvider settingsProvider = WizDeviceProvider.InstanceHolder.instance.settingsProvider;
        SleepDataStore.logInfo("ProviderSettings", "WatchBrightScreenPeriodBean mGestureBean:" + settingsProvider.raiseToWakeupSettings);
        RaiseToWakeupSettingsBean raiseSettings = settingsProvider.raiseToWakeupSettings;
        int startHour = 0;
        WatchBrightScreenPeriodBean period;
        if (raiseSettings != null) {
            int settingStartHour = raiseSettings.getStartHour();
            int startMin = settingsProvider.raiseToWakeupSettings.getStartMin();
            int endHour = settingsProvider.raiseToWakeupSettings.getEndHour();
            int endMin = settingsProvider.raiseToWakeupSettings.getEndMin();
            // In all-day mode the result is 0:00 to 23:59 whatever times are stored. Otherwise the
            // stored start and end times are returned as they are.
            if (settingsProvider.raiseToWakeupSettings.getStatus() == WizRaiseToWakeupMode.WIZ_RAISE_TO_WAKEUP_MODE_ALL_DAY) {
                endHour = 23;
                endMin = 59;
                startMin = 0;
            } else {
                startHour = settingStartHour;
            }
            period = new WatchBrightScreenPeriodBean(startHour, startMin, endHour, endMin);
            SleepDataStore.logDebug("ProviderSettings", "queryBrightScreenPeriod bean:" + period);
        } else {
            // With no cached setting, message 1280 is posted and 0:00 to 0:00 is returned at once.
            settingsProvider.handler.obtainMessage(1280).sendToTarget();
            period = new WatchBrightScreenPeriodBean(0, 0, 0, 0);
        }
        return period;
    }

    @Override
    public void sendBrightScreenPeriod(@NonNull WatchBrightScreenPeriodBean brightScreenPeriodBean) {
        SettingsProvider settingsProvider = WizDeviceProvider.InstanceHolder.instance.settingsProvider;
        SleepDataStore.logInfo("ProviderSettings", "sendBrightScreenPeriod period:" + brightScreenPeriodBean);
        RaiseToWakeupSettingsBean newSettings = new RaiseToWakeupSettingsBean();
        RaiseToWakeupSettingsBean cachedSettings = settingsProvider.raiseToWakeupSettings;
        // The on/off state is carried over from the cache, so changing the period leaves it as it
        // was. With no cache, it is left unset in the outgoing bean.
        if (cachedSettings != null) {
            newSettings.setOnOff(cachedSettings.getOnOff());
        }
        // 00:00 - 23:59 视为全天
        newSettings.setStatus(brightScreenPeriodBean.getStartHour() == 0 && brightScreenPeriodBean.getStartMinute() == 0
                && brightScreenPeriodBean.getEndHour() == 23 && brightScreenPeriodBean.getEndMinute() == 59
                ? WizRaiseToWakeupMode.WIZ_RAISE_TO_WAKEUP_MODE_ALL_DAY
                : WizRaiseToWakeupMode.WIZ_RAISE_TO_WAKEUP_MODE_CERTAIN_PERIOD);
        newSettings.setStartMin(brightScreenPeriodBean.getStartMinute());
        newSettings.setStartHour(brightScreenPeriodBean.getStartHour());
        newSettings.setEndHour(brightScreenPeriodBean.getEndHour());
        newSettings.setEndMin(brightScreenPeriodBean.getEndMinute());
        WizManager wizManager = settingsProvider.wizManager;
        // The cache is updated field by field only while connected, not busy and already
        // populated. No re-query is posted when this step is skipped.
        if (!wizManager.isBusy() && settingsProvider.appState.isConnected) {
            RaiseToWakeupSettingsBean currentSettings = settingsProvider.raiseToWakeupSettings;
            if (currentSettings != null) {
                currentSettings.setOnOff(newSettings.getOnOff());
                settingsProvider.raiseToWakeupSettings.setStatus(newSettings.getStatus());
                settingsProvider.raiseToWakeupSettings.setStartMin(newSettings.getStartMin());
                settingsProvider.raiseToWakeupSettings.setStartHour(newSettings.getStartHour());
                settingsProvider.raiseToWakeupSettings.setEndMin(newSettings.getEndMin());
                settingsProvider.raiseToWakeupSettings.setEndHour(newSettings.getEndHour());
            }
        }
        wizManager.setRaiseToWakeupSetting(newSettings);
    }

    @Override
    public void sendBrightScreenSwitchState(boolean isEnable) {
        SettingsProvider settingsProvider = WizDeviceProvider.InstanceHolder.instance.settingsProvider;
        SleepDataStore.logInfo("ProviderSettings", "sendBrightScreenSwitchState enable:" + isEnable);
        RaiseToWakeupSettingsBean newSettings = new RaiseToWakeupSettingsBean();
        newSettings.setOnOff(isEnable ? WizSwitchState.WIZ_ON : WizSwitchState.WIZ_OFF);
        RaiseToWakeupSettingsBean cachedSettings = settingsProvider.raiseToWakeupSettings;
        WizManager wizManager = settingsProvider.wizManager;
        // With a cache, the mode and period are copied so only the on/off switch changes. Without
        // one, only on/off is set in the outgoing bean.
        if (cachedSettings != null) {
            newSettings.setStatus(cachedSettings.getStatus());
            newSettings.setStartHour(settingsProvider.raiseToWakeupSettings.getStartHour());
            newSettings.setStartMin(settingsProvider.raiseToWakeupSettings.getStartMin());
            newSettings.setEndHour(settingsProvider.raiseToWakeupSettings.getEndHour());
            newSettings.setEndMin(settingsProvider.raiseToWakeupSettings.getEndMin());
            if (settingsProvider.appState.isConnected && !wizManager.isBusy()) {
                settingsProvider.raiseToWakeupSettings.setOnOff(isEnable ? WizSwitchState.WIZ_ON : WizSwitchState.WIZ_OFF);
            }
        }
        wizManager.setRaiseToWakeupSetting(newSettings);
    }

    @Override
    public boolean queryBrightScreenSwitchState() {
        SettingsProvider settingsProvider = WizDeviceProvider.InstanceHolder.instance.settingsProvider;
        SleepDataStore.logInfo("ProviderSettings", "queryBrightScreenSwitchState mGestureBean:" + settingsProvider.raiseToWakeupSettings);
        RaiseToWakeupSettingsBean raiseSettings = settingsProvider.raiseToWakeupSettings;
        // Returns false whenever no setting is cached.
        return raiseSettings != null && raiseSettings.getOnOff() == WizSwitchState.WIZ_ON;
    }

    @Override
    public void setBatterySavingListener(@NonNull OnBatterySavingListener onBatterySavingListener) {
        WizDeviceProvider.InstanceHolder.instance.settingsProvider.batterySavingListener = onBatterySavingListener;
    }

    @Override
    public void queryHeartRateData(@NonNull Date date) {
        HealthProvider healthProvider = WizDeviceProvider.InstanceHolder.instance.healthProvider;
        String dateText = String.valueOf(date);
        WizDeviceProvider deviceProvider = healthProvider.wizDeviceProvider;
        SleepDataStore.logInfo("ProviderHealth", "queryHeartRateData date:" + dateText + " isQueryingTodayHr:" + deviceProvider.isQueryingTodayHr);
        // The date is only logged; the request always asks for today's data with 0.
        // isQueryingTodayHr is set but not cleared here, and message 532 follows 10 seconds later.
        if (!deviceProvider.isQueryingTodayHr) {
            deviceProvider.isQueryingTodayHr = true;
            healthProvider.todayHeartRateList.clear();
            healthProvider.wizManager.getTodayHeartRateData(0);
            healthProvider.msgProcessing.sendEmptyMessageDelayed(532, 10000L);
        }
    }

    @Override
    public void queryTodayStepsData() {
        ActivityDataProvider activityProvider = WizDeviceProvider.InstanceHolder.instance.activityProvider;
        SleepDataStore.logInfo("ProviderActivity", "queryTodayStepsData");
        // No querying flag guards this request, so each call sends it.
        activityProvider.wizManager.getTodayActivityData();
    }

    @Override
    public void queryHistoryStepsData() {
        ActivityDataProvider activityProvider = WizDeviceProvider.InstanceHolder.instance.activityProvider;
        SleepDataStore.logInfo("ProviderActivity", "queryHistoryStepsData");
        // historyBuffer is emptied before the request is issued, and no guard flag is checked
        // first.
        activityProvider.historyBuffer.clear();
        activityProvider.wizManager.getHistoryActivityData();
    }

    @Override
    public void queryHistoryHeartRateData() {
        HealthProvider healthProvider = WizDeviceProvider.InstanceHolder.instance.healthProvider;
        WizDeviceProvider deviceProvider = healthProvider.wizDeviceProvider;
        SleepDataStore.logInfo("ProviderHealth", "queryHistoryHeartRateData isQueryingHisHr:" + deviceProvider.isQueryingHisHr);
        if (!deviceProvider.isQueryingHisHr) {
            // Guarded by isQueryingHisHr. heartRateCache is emptied before the request, and
            // message 533 is posted 10 seconds later.
            deviceProvider.isQueryingHisHr = true;
            healthProvider.heartRateCache.clear();
            healthProvider.wizManager.getHistoryHeartRateData();
            healthProvider.msgProcessing.sendEmptyMessageDelayed(533, 10000L);
        }
    }

    @Override
    public void queryHistorySports() {
        WizDeviceProvider.InstanceHolder.instance.sportProvider.querySportHistory();
    }

    @Override
    public void setSportDataListener(@Nullable OnSportDataListener onSportDataListener) {
        WizDeviceProvider.InstanceHolder.instance.sportProvider.sportDataListener = onSportDataListener;
    }

    @NonNull
    @Override
    public WatchDialBean querySelectedDialInfo() {
        WatchFaceProvider faceProvider = WizDeviceProvider.InstanceHolder.instance.watchFaceProvider;
        SleepDataStore.logInfo("ProviderFace", "querySelectedDialInfo mCurrentFaceId:" + faceProvider.watchId);
        // The returned bean always reports the dial as selected, with faceId as its index.
        int faceId = faceProvider.watchId;
        // 5：自定义表盘，6：表盘文件
        String dialType = faceId == 5 ? "dial_type_custom" : faceId == 6 ? "dial_type_bin" : "dial_type_in_watch";
        return new WatchDialBean(dialType, faceId, Boolean.TRUE);
    }

    @Override
    public void sendSelectedDialInfo(@NonNull WatchDialBean selectDialBean) {
        WatchFaceProvider faceProvider = WizDeviceProvider.InstanceHolder.instance.watchFaceProvider;
        SleepDataStore.logInfo("ProviderFace", "sendSelectedDialInfo selectDialBean:" + selectDialBean);
        int dialIndex = selectDialBean.getDialIndex();
        // Only the dial index is sent; the bean's dial type is not read here.
        faceProvider.wizManager.setCurrentWatchFace(dialIndex);
    }

    @Override
    public void setWatchDialSwitchListener(@NonNull OnWatchDialSwitchListener onWatchDialSwitchListener) {
        WizDeviceProvider.InstanceHolder.instance.watchFaceProvider.dialSwitchListener = onWatchDialSwitchListener;
    }

    @NonNull
    @Override
    public WatchSedentaryBean querySedentaryInfo() {
        HealthProvider healthProvider = WizDeviceProvider.InstanceHolder.instance.healthProvider;
        SleepDataStore.logInfo("ProviderHealth", "querySedentaryInfo final  WatchSedentaryBean:" + healthProvider.sedentaryRemindInfo);
        SedentaryRemindInfoBean sedentaryInfo = healthProvider.sedentaryRemindInfo;
        WatchSedentaryBean sedentaryBean;
        if (sedentaryInfo != null) {
            // The values 30 and 100 are fixed in every result, cached or not. Only the switch and
            // the start and end times come from the cache.
            sedentaryBean = new WatchSedentaryBean(sedentaryInfo.getSwitch() == WizSwitchState.WIZ_ON, 30, 100,
                    healthProvider.sedentaryRemindInfo.getStartHour(), healthProvider.sedentaryRemindInfo.getStartMin(),
                    healthProvider.sedentaryRemindInfo.getEndHour(), healthProvider.sedentaryRemindInfo.getEndMin());
        } else {
            // With no cache, checkSedentaryRemind is called and a disabled 0:00 to 0:00 bean is
            // returned at once.
            healthProvider.checkSedentaryRemind();
            sedentaryBean = new WatchSedentaryBean(false, 30, 100, 0, 0, 0, 0);
        }
        return sedentaryBean;
    }

    @Override
    public void sendSedentaryInfo(@NonNull WatchSedentaryBean sedentaryBean) {
        WizDeviceProvider deviceProvider = WizDeviceProvider.InstanceHolder.instance;
        HealthProvider healthProvider = deviceProvider.healthProvider;
        SleepDataStore.logInfo("ProviderHealth", "querySedentaryInfo WatchSedentaryBean:" + sedentaryBean);
        SedentaryRemindInfoBean sedentarySetting = new SedentaryRemindInfoBean();
        sedentarySetting.setSwitch(sedentaryBean.getEnable() ? WizSwitchState.WIZ_ON : WizSwitchState.WIZ_OFF);
        sedentarySetting.setStartHour(sedentaryBean.getStartHour());
        sedentarySetting.setStartMin(sedentaryBean.getStartMinute());
        sedentarySetting.setEndHour(sedentaryBean.getEndHour());
        sedentarySetting.setEndMin(sedentaryBean.getEndMinute());
        WizManager wizManager = healthProvider.wizManager;
        // The setting is sent before the cache decision. The cache takes the sent bean only when
        // connected, not busy and already populated; otherwise checkSedentaryRemind runs.
        wizManager.setSedentaryRemindSetting(sedentarySetting);
        if (deviceProvider.isConnected && !wizManager.isBusy() && healthProvider.sedentaryRemindInfo != null) {
            healthProvider.sedentaryRemindInfo = sedentarySetting;
        } else {
            healthProvider.checkSedentaryRemind();
        }
    }

    @NonNull
    @Override
    public WatchDrinkWaterBean queryDrinkWaterInfo() {
        HealthProvider healthProvider = WizDeviceProvider.InstanceHolder.instance.healthProvider;
        SleepDataStore.logInfo("ProviderHealth", "queryDrinkWaterInfo final mDrinkRemindInfoBean:" + healthProvider.drinkWaterRemindInfo);
        DrinkWaterRemindInfoBean drinkInfo = healthProvider.drinkWaterRemindInfo;
        WatchDrinkWaterBean drinkWaterBean;
        if (drinkInfo != null) {
            // The switch, times and period all come from the cached drink-water setting; nothing
            // is requested from the watch on this path.
            drinkWaterBean = new WatchDrinkWaterBean(drinkInfo.getSwitch() == WizSwitchState.WIZ_ON,
                    healthProvider.drinkWaterRemindInfo.getStartHour(), healthProvider.drinkWaterRemindInfo.getStartMin(),
                    healthProvider.drinkWaterRemindInfo.getEndHour(), healthProvider.drinkWaterRemindInfo.getEndMin(),
                    healthProvider.drinkWaterRemindInfo.getPeriod());
        } else {
            healthProvider.checkDrinkRemind();
            // The empty-cache default here is enabled, with every time and the period at 0, unlike
            // querySedentaryInfo, whose default is disabled.
            drinkWaterBean = new WatchDrinkWaterBean(true, 0, 0, 0, 0, 0);
        }
        return drinkWaterBean;
    }

    @Override
    public void sendDrinkWaterInfo(@NonNull WatchDrinkWaterBean drinkWaterBean) {
        WizDeviceProvider deviceProvider = WizDeviceProvider.InstanceHolder.instance;
        HealthProvider healthProvider = deviceProvider.healthProvider;
        SleepDataStore.logInfo("ProviderHealth", "sendDrinkWaterInfo WatchDrinkWaterBean:" + drinkWaterBean);
        DrinkWaterRemindInfoBean drinkSetting = new DrinkWaterRemindInfoBean();
        drinkSetting.setSwitch(drinkWaterBean.getEnable() ? WizSwitchState.WIZ_ON : WizSwitchState.WIZ_OFF);
        drinkSetting.setStartHour(drinkWaterBean.getStartHour());
        drinkSetting.setStartMin(drinkWaterBean.getStartMinute());
        drinkSetting.setEndHour(drinkWaterBean.getEndHour());
        drinkSetting.setEndMin(drinkWaterBean.getEndMinute());
        drinkSetting.setPeriod(drinkWaterBean.getPeriod());
        WizManager wizManager = healthProvider.wizManager;
        wizManager.setDrinkRemindSetting(drinkSetting);
        // Same rule as sendSedentaryInfo: the cache is replaced only when connected, not busy and
        // populated; otherwise checkDrinkRemind runs.
        if (deviceProvider.isConnected && !wizManager.isBusy() && healthProvider.drinkWaterRemindInfo != null) {
            healthProvider.drinkWaterRemindInfo = drinkSetting;
        } else {
            healthProvider.checkDrinkRemind();
        }
    }

    @NonNull
    @Override
    public WatchDoNotDisturbBean queryDoNotDisturbInfo() {
        SettingsProvider settingsProvider = WizDeviceProvider.InstanceHolder.instance.settingsProvider;
        SleepDataStore.logInfo("ProviderSettings", "queryDoNotDisturbInfo mNotdistrubBean:" + settingsProvider.dndSettings);
        DNDSettingsBean dndSettings = settingsProvider.dndSettings;
        WatchDoNotDisturbBean doNotDisturbBean;
        if (dndSettings != null) {
            int startHour = dndSettings.getStartHour();
            int endHour = settingsProvider.dndSettings.getEndHour();
            int startMin = settingsProvider.dndSettings.getStartMin();
            int endMin = settingsProvider.dndSettings.getEndMin();
            // A switched-off setting reports 0:00 to 0:00, an all-day one reports 0:00 to 23:59,
            // and a certain-period one keeps its stored times.
            if (settingsProvider.dndSettings.getOnOff() == WizSwitchState.WIZ_OFF) {
                startHour = 0;
                startMin = 0;
                endHour = 0;
                endMin = 0;
            } else if (WizDNDMode.WIZ_DND_MODE_ALL_DAY == settingsProvider.dndSettings.getStatus()) {
                endHour = 23;
                endMin = 59;
                startHour = 0;
                startMin = 0;
            }
            doNotDisturbBean = new WatchDoNotDisturbBean(settingsProvider.dndSettings.getOnOff() == WizSwitchState.WIZ_ON,
                    startHour, startMin, endHour, endMin);
            SleepDataStore.logInfo("ProviderSettings", "queryDoNotDisturbInfo bean:" + doNotDisturbBean.toString());
        } else {
            // With no cache, message 1281 is posted and an off 0:00 to 0:00 bean is returned at
            // once.
            settingsProvider.handler.obtainMessage(1281).sendToTarget();
            doNotDisturbBean = new WatchDoNotDisturbBean(false, 0, 0, 0, 0);
        }
        return doNotDisturbBean;
    }

    @Override
    public void sendDoNotDisturbInfo(@NonNull WatchDoNotDisturbBean notDisturbAndGestureBean) {
        SettingsProvider settingsProvider = WizDeviceProvider.InstanceHolder.instance.settingsProvider;
        SleepDataStore.logInfo("ProviderSettings", "sendDoNotDisturbInfo WatchDoNotDisturbBean:" + notDisturbAndGestureBean);
        DNDSettingsBean dndSetting = new DNDSettingsBean();
        int startHour = notDisturbAndGestureBean.getStartHour();
        int endHour = notDisturbAndGestureBean.getEndHour();
        int startMinute = notDisturbAndGestureBean.getStartMinute();
        int endMinute = notDisturbAndGestureBean.getEndMinute();
        boolean isNeedQuery = false;
        // 开始时间与结束时间相同视为关闭
        boolean isOff = startHour == endHour && startMinute == endMinute;
        // Examples: 22:00 to 22:00 is sent off; 0:00 to 23:59 is on and all day; 22:00 to 7:00 is
        // on with a certain period. A 0:00 to 0:00 range is off, matching what
        // queryDoNotDisturbInfo reports for an off setting.
        WizDNDMode dndMode = startHour == 0 && startMinute == 0 && endHour == 23 && endMinute == 59
                ? WizDNDMode.WIZ_DND_MODE_ALL_DAY : WizDNDMode.WIZ_DND_MODE_CERTAIN_PERIOD;
        dndSetting.setOnOff(isOff ? WizSwitchState.WIZ_OFF : WizSwitchState.WIZ_ON);
        dndSetting.setStatus(dndMode);
        dndSetting.setStartHour(notDisturbAndGestureBean.getStartHour());
        dndSetting.setStartMin(notDisturbAndGestureBean.getStartMinute());
        dndSetting.setEndHour(notDisturbAndGestureBean.getEndHour());
        dndSetting.setEndMin(notDisturbAndGestureBean.getEndMinute());
        SleepDataStore.logInfo("ProviderSettings", "sendDoNotDisturbInfo NotDistrubAndGestureBean:" + dndSetting.toString());
        DNDSettingsBean cachedSettings = settingsProvider.dndSettings;
        WizManager wizManager = settingsProvider.wizManager;
        // The cache is updated only when it is populated and the provider is connected and not
        // busy. In any other case, message 1281 is posted after the send.
        if (cachedSettings != null && settingsProvider.appState.isConnected && !wizManager.isBusy()) {
            settingsProvider.dndSettings.setOnOff(dndSetting.getOnOff());
            settingsProvider.dndSettings.setStatus(dndSetting.getStatus());
            settingsProvider.dndSettings.setStartHour(dndSetting.getStartHour());
            settingsProvider.dndSettings.setStartMin(dndSetting.getStartMin());
            settingsProvider.dndSettings.setEndHour(dndSetting.getEndHour());
            settingsProvider.dndSettings.setEndMin(dndSetting.getEndMin());
        } else {
            isNeedQuery = true;
        }
        wizManager.setDNDSetting(dndSetting);
        SleepDataStore.logInfo("ProviderSettings", "sendDoNotDisturbInfo isNeedQuery:" + isNeedQuery);
        if (isNeedQuery) {
            settingsProvider.handler.obtainMessage(1281).sendToTarget();
        }
    }

    @Override
    public void setContactListener(@Nullable OnContactsListener onContactsListener) {
        WizDeviceProvider.InstanceHolder.instance.contactProvider.contactsListener = onContactsListener;
    }

    @Override
    public void sendMediaControlAction(int action) {
        MediaProvider mediaProvider = WizDeviceProvider.InstanceHolder.instance.mediaProvider;
        SleepDataStore.logDebug("ProviderMedia", "sendMediaControlAction action:" + action);
        AudioManager audioManager = mediaProvider.audioManager;
        MusicInfoBean musicInfo;
        // Actions 0, 1, 2 and any negative value set only the play status. Action 0 reports
        // paused, 1 reports playing, and the rest report the phone's state through isMusicActive.
        // No volume is set in that bean.
        if (action < 3) {
            // 0：暂停，1：播放，2：按当前播放状态
            musicInfo = new MusicInfoBean();
            musicInfo.setStatus(action == 0 || action != 1 && !audioManager.isMusicActive() ? WizMusicStatus.WIZ_MUSIC_STATUS_PAUSED
                    : WizMusicStatus.WIZ_MUSIC_STATUS_PLAYING);
        } else {
            // For action 3 or above, the status mirrors isMusicActive. The volume sent is
            // computed, not applied, since no AudioManager setter is called here.
            boolean musicActive = audioManager.isMusicActive();
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int minVolume = VolumeUtil.getMinVolume(audioManager);
            musicInfo = new MusicInfoBean();
            musicInfo.setStatus(musicActive ? WizMusicStatus.WIZ_MUSIC_STATUS_PLAYING
                    : WizMusicStatus.WIZ_MUSIC_STATUS_PAUSED);
            // 5：音量加，6：音量减
            if (action == 5) {
                // The volume steps by one within minVolume to maxVolume; at 15 of 15, action 5
                // stays at 15. Actions 3, 4 and above 6 send the volume unchanged.
                if (volume < maxVolume) {
                    volume++;
                }
            } else if (action == 6 && volume > minVolume) {
                volume--;
            }
            musicInfo.setMaxVolume(maxVolume);
            musicInfo.setCurrentVolume(volume);
        }
        SleepDataStore.logInfo("ProviderMedia", "sendMediaControlAction infoBean:" + musicInfo);
        mediaProvider.wizManager.setMusicInfo(musicInfo);
    }

    @Override
    public void sendPhoneVolume(@NonNull VolumeAction action, int volumePercent) {
        MediaProvider mediaProvider = WizDeviceProvider.InstanceHolder.instance.mediaProvider;
        SleepDataStore.logDebug("ProviderMedia", "sendPhoneVolume action:" + action + " volumePrecent:" + volumePercent);
        AudioManager audioManager = mediaProvider.audioManager;
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The percent is scaled to the stream range and rounded up: 50 percent of 15 is 7.5, which
        // becomes 8. 120 percent gives 18, clamped to 15, and any negative percent ends at 0.
        int volume = (int) Math.ceil(volumePercent / 100.0 * maxVolume);
        androidx.core.text.ProviderLog.debug("sendPhoneVolume start currentVolume:", volume, "ProviderMedia");
        if (volume > maxVolume) {
            volume = maxVolume;
        }
        if (volume < 1) {
            volume = 0;
        }
        boolean musicActive = audioManager.isMusicActive();
        SleepDataStore.logInfo("ProviderMedia",
                StringBuilderUtils.buildString("sendPhoneVolume final maxVolume:", maxVolume, " currentVolume:", volume, " isMusicActive:")
                .append(musicActive).toString());
        MusicInfoBean musicInfo = new MusicInfoBean();
        musicInfo.setStatus(musicActive ? WizMusicStatus.WIZ_MUSIC_STATUS_PLAYING : WizMusicStatus.WIZ_MUSIC_STATUS_PAUSED);
        musicInfo.setCurrentVolume(volume);
        musicInfo.setMaxVolume(maxVolume);
        SleepDataStore.logInfo("ProviderMedia", "sendPhoneVolume infoBean:" + musicInfo);
        // As in sendMediaControlAction, the level is only reported to the watch; the phone's
        // stream volume is not changed here.
        mediaProvider.wizManager.setMusicInfo(musicInfo);
    }

    @Override
    public void setOnFirmwareUpgradeListener(@Nullable OnFirmwareUpgradeListener onFirmwareUpgradeListener) {
        WizDeviceProvider.InstanceHolder.instance.fileTransferProvider.mOnFirmwareUpgradeListener = onFirmwareUpgradeListener;
    }

    @Override
    public void sendStartFirmwareUpgrade() {
        FileTransferProvider fileProvider = WizDeviceProvider.InstanceHolder.instance.fileTransferProvider;
        SleepDataStore.logInfo("ProviderFile", "sendStartFirmwareUpgrade isOtaDownloding:" + fileProvider.isOtaDownloding);
        // isOtaDownloding is set without checking its earlier value, so a second call posts
        // message 256 again. sendAbortFirmwareUpgrade reads this flag.
        fileProvider.isOtaDownloding = true;
        fileProvider.mFileTransferHandler.obtainMessage(256).sendToTarget();
    }

    @Override
    public void sendAbortFirmwareUpgrade() {
        FileTransferProvider fileProvider = WizDeviceProvider.InstanceHolder.instance.fileTransferProvider;
        SleepDataStore.logInfo("ProviderFile",
                "sendAbortFirmwareUpgrade isOtaDownloding:" + fileProvider.isOtaDownloding + ", isisFaceSendStart = "
                + fileProvider.isFileSending + ", isOtaUpgrading = " + fileProvider.isOtaUpgrading);
        // The flag is cleared before the download abort is requested, so a second abort call skips
        // this step.
        if (fileProvider.isOtaDownloding) {
            fileProvider.isOtaDownloding = false;
            fileProvider.mOtaNetworkManager.downloadOtaAbort();
        }
        // The firmware interrupt is also sent when only a dial file transfer has started, because
        // isFileSending is set by sendDialBinFile.
        if (fileProvider.isFileSending || fileProvider.isOtaUpgrading) {
            fileProvider.mWizManager.interruptFirmwareUpgrading("");
        }
    }
}
