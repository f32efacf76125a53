/*
 * Adapts the ITransHealthDevice interface to the CRPBleClient watch SDK. Almost every call goes to
 * the shared BleConnectionManager singleton, takes its client's connection and sends one or more
 * commands, converting the interface's beans into CRP info objects on the way. Methods that return
 * a value wrap a handler in an RxJava SingleCreate, subscribe it on SchedulerHolder.background and
 * block the caller with blockingGet until it emits; void methods only issue commands and return
 * nothing here. Listener setters store callbacks in singleton holders, and other shared state
 * (context, database, weather cache, goals, contacts, firmware operation) lives in static or
 * singleton fields, so some calls depend on earlier ones, such as today's weather before future
 * weather.
 */
package device;

import core.BluetoothAdapterHolder;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.telephony.SmsManager;
import android.text.TextUtils;

import androidx.camera.camera2.internal.i_2;
import androidx.camera.camera2.internal.z3_2;
import androidx.camera.video.internal.audio.e_2;
import androidx.room.Room;

import com.caltenex.ble.CRPBleClient;
import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.CRPBleDevice;
import com.caltenex.ble.conn.bean.CRPAlarmInfo;
import com.caltenex.ble.conn.bean.CRPContactConfigInfo;
import com.caltenex.ble.conn.bean.CRPDailyGoalsInfo;
import com.caltenex.ble.conn.bean.CRPDrinkWaterPeriodInfo;
import com.caltenex.ble.conn.bean.CRPElectronicCardInfo;
import com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo;
import com.caltenex.ble.conn.bean.CRPFutureWeatherInfo;
import com.caltenex.ble.conn.bean.CRPMessageInfo;
import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo;
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.caltenex.ble.conn.bean.CRPQuickResponsesDetailInfo;
import com.caltenex.ble.conn.bean.CRPSedentaryReminderPeriodInfo;
import com.caltenex.ble.conn.bean.CRPTodayWeatherInfo;
import com.caltenex.ble.conn.bean.CRPUserInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceBackgroundInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo;
import com.caltenex.ble.conn.type.CRPCategoryHistoryDay;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.conn.type.CRPHistoryDynamicRateType;
import com.caltenex.ble.conn.type.CRPStressDate;
import com.caltenex.ble.util.BleLog;
import com.google.android.gms.common.a0_2;
import com.google.firebase.crashlytics.internal.common.t0_2;
import com.google.firebase.crashlytics.internal.common.v0_2;
import com.dravelio.watch.sdk.db.AppDatabase;
import com.transsion.wearablelinksdk.ITransHealthDevice;
import com.transsion.wearablelinksdk.bean.GoalType;
import com.transsion.wearablelinksdk.bean.Menstrual3ElementsBean;
import com.transsion.wearablelinksdk.bean.OnTransDialBackgroundListener;
import com.transsion.wearablelinksdk.bean.SalesStatisticsBean;
import com.transsion.wearablelinksdk.bean.SosContactBean;
import com.transsion.wearablelinksdk.bean.THDError;
import com.transsion.wearablelinksdk.bean.TemperatureFormat;
import com.transsion.wearablelinksdk.bean.TimeFormat;
import com.transsion.wearablelinksdk.bean.TransSalesMarket;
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
import com.transsion.wearablelinksdk.listener.OnHRVChangeListener;
import com.transsion.wearablelinksdk.listener.OnHeartRateChangeListener;
import com.transsion.wearablelinksdk.listener.OnMediaControlActionListener;
import com.transsion.wearablelinksdk.listener.OnMusicFileTransListener;
import com.transsion.wearablelinksdk.listener.OnPressureChangeListener;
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

import app.ble.stub.DeviceApiHolder;
import app.ble.stub.DrinkWaterReminderPeriodHandler;
import query.ElectronicCardHandler;
import app.ble.stub.MarketInfoHandler;
import app.ble.stub.MenstrualMonthHandler;
import query.MenstrualSupportHandler;
import query.QuickReplyHandler;
import app.ble.stub.QuickViewHandler;
import app.ble.stub.QuickViewTimeHandler;
import query.SalesStatisticHandler;
import app.ble.stub.SedentaryReminderHandler;
import app.ble.stub.SedentaryReminderPeriodHandler;
import query.SelectedDialHandler;
import query.TemperatureFormatHandler;
import app.ble.stub.TimingStressHandler;
import query.WatchContactsCountHandler;

import ble.connect.BleConnectionManager;

import user.auth.UserAuthInfo;

import reactive.RequestSingle;

import io.reactivex.rxjava3.internal.operators.single.SingleCreate;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Triple;

import sport.HistoricalTrainingDataImporter;
import sport.training.TrainingSportTracker;
import watchface.WatchDialDisplayListener;
import watchface.WatchFaceConfig;
import watchface.WatchFaceFileTransListener;
import watchface.WatchFaceTransListener;
import wearable.bloodoxygen.BloodOxygenListener;
import app.bond.BondRemover;
import app.bond.RemoveBondListener;
import util.Md5Util;
import app.settings.MusicVolume;
import app.firmware.FirmwareUpgradeController;
import scheduling.SchedulerHolder;
import app.phone.QuickReplyManager;
import app.device.callback.CameraCallbackForwarder;
import app.device.callback.DisplayTimeForwarder;
import app.device.callback.FindPhoneForwarder;
import app.device.callback.PhoneOperationForwarder;
import sleep.SleepChangeForwarder;
import layout.DialLayoutHandler;
import annotation.NonNull;
import annotation.Nullable;
import app.db.DatabaseHolder;
import alarm.AlarmChangeManager;
import battery.BatterySavingManager;
import battery.WatchBatteryChangeManager;
import hrv.HrvChangeManager;
import heartrate.HeartRateChangeManager;
import pressure.PressureChangeManager;
import step.WatchStepChangeManager;
import step.WatchStepsDataManager;
import weather.WeatherCache;
import contact.ContactConfigProvider;
import contact.ContactsSyncManager;
import goal.GoalStore;
import goal.GoalsManager;
import firmware.DeviceInfo;
import firmware.FirmwareUpgradeCallbacks;
import upgrade.FirmwareUpgradeManager;
import upgrade.FirmwareUpgradeOperation;
import secondaryupgrade.SecondaryFirmwareUpgradeController;
import tertiaryupgrade.TertiaryFirmwareUpgradeController;

/**
 * Holds no instance fields, so every instance works on the same singletons and static holders;
 * creating another instance replaces the BLE client and database already stored in those holders.
 */
public final class WatchHealthDevice implements ITransHealthDevice {

    /**
     * Sets up process-wide state that later calls read: turns on BleLog output, stores the
     * application context in BluetoothAdapterHolder.context, creates the CRPBleClient from that
     * context and builds the Room database named dravelio_db. The context stored here is the one
     * sendMessage uses for its permission check and sendPhoneVolume uses to get the audio service.
     */
    public WatchHealthDevice(Application application) {
        BleLog.isPrint = true;
        // The assignment inside the argument stores the context first, so the holder already has
        // it when CRPBleClient.create runs.
        BluetoothAdapterHolder.client = CRPBleClient.create(BluetoothAdapterHolder.context = application.getApplicationContext());
        DatabaseHolder.InstanceHolder.INSTANCE.database = Room.databaseBuilder(application.getApplicationContext(), AppDatabase.class, "dravelio_db").build();
    }

    /**
     * Connects through the shared manager without touching UserAuthInfo, so any needCheck and
     * userId left by an earlier three-argument connect stay in effect.
     */
    @Override
    public final void connect(@NonNull String s) {
        BleConnectionManager.ManagerHolder.instance.connect(s);
    }

    /**
     * Records the auth settings before connecting so they are already set when the manager starts
     * the connection: needCheck is the inverse of b, so passing b as true turns the check off, and
     * userId is stored as given.
     */
    @Override
    public final void connect(@NonNull String s, boolean b, @NonNull String userId) {
        final UserAuthInfo instance = UserAuthInfo.UserAuthInfoHolder.instance;
        instance.needCheck = !b;
        instance.userId = userId;
        BleConnectionManager.ManagerHolder.instance.connect(s);
    }

    /**
     * Sends two delete commands per alarm, deleteAlarm and deleteNewAlarm, matching
     * sendAlarmsInfo, which sends each alarm with both sendAlarm and sendNewAlarm. Only the id of
     * each bean is read. An empty array returns before the connection is even fetched.
     */
    @Override
    public final void deleteAlarm(@NonNull WatchAlarmBean... array) {
        if (array.length > 0) {
            final CRPBleConnection connection = BleConnectionManager.ManagerHolder.instance.getClient().getConnection();
            for (WatchAlarmBean watchAlarmBean : array) {
                connection.deleteAlarm(watchAlarmBean.getId());
                connection.deleteNewAlarm(watchAlarmBean.getId());
            }
        }
    }

    /**
     * Sets checkMode to 2 on the manager before asking the device to disconnect, so the value is
     * already in place when the disconnect is handled. If no device has been stored on the
     * manager, only checkMode changes and no command goes out.
     */
    @Override
    public final void disconnect() {
        final BleConnectionManager instance = BleConnectionManager.ManagerHolder.instance;
        instance.checkMode = 2;
        final CRPBleDevice device = instance.device;
        if (device != null) {
            device.disconnect();
        }
    }

    /**
     * Only sends the command; nothing is awaited or returned.
     */
    @Override
    public final void findDevice() {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().findDevice();
    }

    /**
     * Blocks the calling thread until the Single built from MenstrualSupportHandler emits on the
     * background scheduler; blockingGet rethrows any error the Single signals, and the Boolean
     * result is unboxed into the return value. The other value-returning queries below follow this
     * same pattern with their own handler and cast.
     */
    @Override
    public final boolean isSupportMenstrual() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (Boolean) new SingleCreate<>(new MenstrualSupportHandler(client)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    /**
     * Always reports no SOS support, without contacting the watch.
     */
    @Override
    public final boolean isSupportSos() {
        return false;
    }

    /**
     * Returns the interface's default result; no command is sent to the watch.
     */
    @Override
    public final boolean query24hHRVSwitchState() {
        return ITransHealthDevice.super.query24hHRVSwitchState();
    }

    /**
     * Blocking query in the same pattern as isSupportMenstrual; the emitted Boolean is unboxed.
     */
    @Override
    public final boolean query24hHeartRateSwitchState() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (Boolean) new SingleCreate<>(new z3_2(client)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    /**
     * Blocking query through TimingStressHandler; its Boolean is unboxed into the switch state.
     */
    @Override
    public final boolean query24hPressureSwitchState() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (Boolean) new SingleCreate<>(new TimingStressHandler(client)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    /**
     * Blocking query; the emitted value is cast unchecked to a list of WatchAlarmBean.
     */
    @NonNull
    @Override
    public final List<WatchAlarmBean> queryAlarmsInfo() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (List<WatchAlarmBean>) new SingleCreate<>(new i_2(client)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    /**
     * Blocking query through QuickViewTimeHandler; the emitted value is cast to
     * WatchBrightScreenPeriodBean.
     */
    @NonNull
    @Override
    public final WatchBrightScreenPeriodBean queryBrightScreenPeriod() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (WatchBrightScreenPeriodBean) new SingleCreate<>(new QuickViewTimeHandler(client)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    /**
     * Blocking query through QuickViewHandler; sendBrightScreenSwitchState writes the same setting
     * with sendQuickView.
     */
    @Override
    public final boolean queryBrightScreenSwitchState() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (Boolean) new SingleCreate<>(new QuickViewHandler(client)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    /**
     * Blocking query whose emitted Integer is unboxed; sendBrightScreenTime writes this value with
     * sendDisplayTime.
     */
    @Override
    public final int queryBrightScreenTime() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (Integer) new SingleCreate<>(new e_2(client)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    /**
     * Only sends the request; the battery level is not returned by this method.
     */
    @Override
    public final void queryDeviceBattery() {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().queryDeviceBattery();
    }

    /**
     * Blocking query through MarketInfoHandler; the emitted value is cast to TransSalesMarket.
     */
    @NonNull
    @Override
    public final TransSalesMarket queryDeviceSalesMarket() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (TransSalesMarket) new SingleCreate<>(new MarketInfoHandler(client)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    /**
     * Blocking query; the emitted value is cast to WatchDoNotDisturbBean, the same bean
     * sendDoNotDisturbInfo reads its times from.
     */
    @NonNull
    @Override
    public final WatchDoNotDisturbBean queryDoNotDisturbInfo() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (WatchDoNotDisturbBean) new SingleCreate<>(new com.caltenex.ble.trans.tp.a_2(client)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    /**
     * Blocking query through DrinkWaterReminderPeriodHandler; the result is cast to
     * WatchDrinkWaterBean.
     */
    @NonNull
    @Override
    public final WatchDrinkWaterBean queryDrinkWaterInfo() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (WatchDrinkWaterBean) new SingleCreate<>(new DrinkWaterReminderPeriodHandler(client)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    /**
     * Blocking query through ElectronicCardHandler; the result is cast to
     * WatchElectronCardInfoBean.
     */
    @NonNull
    @Override
    public final WatchElectronCardInfoBean queryElectronCard() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (WatchElectronCardInfoBean) new SingleCreate<>(new ElectronicCardHandler(client)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    /**
     * Blocking query; the emitted value is cast unchecked to a Triple of one Integer and two
     * Strings.
     */
    @NonNull
    @Override
    public final Triple<Integer, String, String> queryFirmwareVersion() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (Triple<Integer, String, String>) new SingleCreate<>(new com.caltenex.c0.a_2(client)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    /**
     * Converts the requested date into a day offset from today and asks for that day's heart rate:
     * the TODAY offset uses queryTodayHeartRate(1), any other offset uses the timing history
     * query. Only YEAR and DAY_OF_YEAR are read, so the time of day in both dates is ignored.
     */
    @Override
    public final void queryHeartRateData(@NonNull Date who) {
        com.caltenex.c0.CommonHelpers.info("queryHeartRateData: " + who);
        final Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        // Calendar field 1 is YEAR. Year and day of year are read from the current date before the
        // same calendar is moved to the requested date.
        final int year = instance.get(1);
        final int today = instance.get(Calendar.DAY_OF_YEAR);
        instance.setTime(who);
        // days back from today, counting the actual length of each year in between
        int days = today - instance.get(Calendar.DAY_OF_YEAR);
        // Example: today is day 5 of 2024 and who is day 360 of 2023, so days starts at 5 - 360 =
        // -355; the loop runs once for 2023, adds that year's 365 days and gives 10.
        // getActualMaximum is read before the year is advanced, so it is the length of the year
        // being stepped over. Within the same year the loop does not run, e.g. day 100 minus day
        // 97 gives 3.
        for (int y = instance.get(1); y < year; ++y) {
            days += instance.getActualMaximum(Calendar.DAY_OF_YEAR);
            instance.add(Calendar.YEAR, 1);
        }
        // The offset is narrowed to a byte and mapped by CRPHistoryDay.getInstance; the TODAY
        // comparison below decides which command is sent.
        final CRPHistoryDay historyDay = CRPHistoryDay.getInstance((byte) days);
        com.caltenex.c0.CommonHelpers.info("queryHeartRateData historyDay: " + historyDay);
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        if (historyDay == CRPHistoryDay.TODAY) {
            client.getConnection().queryTodayHeartRate(1);
        }
        else {
            client.getConnection().queryHistoryTimingHeartRate(historyDay);
        }
    }

    /**
     * Only sends the request; no data is returned here.
     */
    @Override
    public final void queryHistoryBloodOxygen() {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().queryHistoryBloodOxygen();
    }

    @Override
    public final void queryHistoryHRVData() {
    }

    /**
     * Asks only for yesterday's timing heart rate history.
     */
    @Override
    public final void queryHistoryHeartRateData() {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().queryHistoryTimingHeartRate(CRPHistoryDay.YESTERDAY);
    }

    /**
     * Asks only for yesterday's timing stress data; queryTodayPressureData covers today.
     */
    @Override
    public final void queryHistoryPressureData() {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().queryTimingStress(CRPStressDate.YESTERDAY);
    }

    /**
     * Requests two separate days in order, yesterday and then the day before, as two commands on
     * the same connection.
     */
    @Override
    public final void queryHistorySleepData() {
        com.caltenex.c0.CommonHelpers.info("queryHistorySleepData");
        final BleConnectionManager instance = BleConnectionManager.ManagerHolder.instance;
        instance.getClient().getConnection().queryHistorySleep(CRPHistoryDay.YESTERDAY);
        instance.getClient().getConnection().queryHistorySleep(CRPHistoryDay.THE_DAY_BEFORE_YESTERDAY);
    }

    /**
     * Sets the static AWAIT_MIDNIGHT_HOURS flag before any query is sent, then asks for the
     * training history and for the last dynamic rate of type FIRST_HEART_RATE.
     */
    @Override
    public final void queryHistorySports() {
        HistoricalTrainingDataImporter.AWAIT_MIDNIGHT_HOURS = true;
        final CRPBleConnection connection = BleConnectionManager.ManagerHolder.instance.getClient().getConnection();
        connection.queryHistoryTraining();
        connection.queryLastDynamicRate(CRPHistoryDynamicRateType.FIRST_HEART_RATE);
    }

    /**
     * Requests only yesterday's step category data.
     */
    @Override
    public final void queryHistoryStepsData() {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().queryStepsCategory(CRPCategoryHistoryDay.YESTERDAY);
    }

    /**
     * Blocking query; the emitted Integer is unboxed into the count.
     */
    @Override
    public final int queryMaxMessagesCount() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (Integer) new SingleCreate<>(new t0_2(client)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    /**
     * Blocking query; the emitted value is cast to Menstrual3ElementsBean, the data
     * sendMenstrual3Elements writes.
     */
    @NonNull
    @Override
    public final Menstrual3ElementsBean queryMenstrual3Elements() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (Menstrual3ElementsBean) new SingleCreate<>(new com.caltenex.c0.e_2(client)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    /**
     * Logs the month string and passes it unchanged to MenstrualMonthHandler; the result is cast
     * unchecked to a list of Integer.
     */
    @NonNull
    @Override
    public final List<Integer> queryMenstrualDataForMonth(@NonNull String aMonth) {
        com.caltenex.c0.CommonHelpers.info("queryMenstrualDataForMonth: " + aMonth);
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (List<Integer>) new SingleCreate<>(new MenstrualMonthHandler(client, aMonth)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    /**
     * Blocking query through QuickReplyHandler; the result is cast unchecked to a list of String.
     */
    @NonNull
    @Override
    public final List<String> queryQuickReplyMessages() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (List<String>) new SingleCreate<>(new QuickReplyHandler(client)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    /**
     * Blocking query through SalesStatisticHandler; the result is cast to SalesStatisticsBean.
     */
    @Nullable
    @Override
    public final SalesStatisticsBean querySaleStatisticInfo() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (SalesStatisticsBean) new SingleCreate<>(new SalesStatisticHandler(client)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    /**
     * Runs two blocking queries one after the other on the same background scheduler, first the
     * on/off state and then the period settings, and merges them into one WatchSedentaryBean. The
     * start and end minutes are always 0 because only start and end hours are read from the period
     * info.
     */
    @NonNull
    @Override
    public final WatchSedentaryBean querySedentaryInfo() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        final RequestSingle enableSingle = new SingleCreate<>(new SedentaryReminderHandler(client));
        final io.reactivex.rxjava3.internal.schedulers.d_2 scheduler = SchedulerHolder.background;
        final Boolean b = (Boolean) enableSingle.subscribeOn(scheduler).blockingGet();
        com.caltenex.c0.CommonHelpers.info("querySedentaryInfo: " + b);
        CRPSedentaryReminderPeriodInfo wristBandSitLongEnableAndPeriodState = (CRPSedentaryReminderPeriodInfo) new SingleCreate<>(new SedentaryReminderPeriodHandler(client)).subscribeOn(scheduler).blockingGet();
        // A null period result falls back to period 60, steps 50, start hour 10 and end hour 22,
        // in the same constructor order sendSedentaryInfo uses (period, steps, start hour, end
        // hour).
        if (wristBandSitLongEnableAndPeriodState == null) {
            wristBandSitLongEnableAndPeriodState = new CRPSedentaryReminderPeriodInfo((byte) 60, (byte) 50, (byte) 10, (byte) 22);
        }
        return new WatchSedentaryBean(b, wristBandSitLongEnableAndPeriodState.getPeriod(), wristBandSitLongEnableAndPeriodState.getSteps(), wristBandSitLongEnableAndPeriodState.getStartHour(), 0, wristBandSitLongEnableAndPeriodState.getEndHour(), 0);
    }

    /**
     * Blocking query through SelectedDialHandler; the result is cast to WatchDialBean.
     */
    @NonNull
    @Override
    public final WatchDialBean querySelectedDialInfo() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (WatchDialBean) new SingleCreate<>(new SelectedDialHandler(client)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    /**
     * Returns a fixed string held in the class; the watch is not contacted.
     */
    @Nullable
    @Override
    public final String querySoftSdkVersionInfo() {
        return "V0.0.3-0117";
    }

    @NonNull
    @Override
    public final SosContactBean querySosContact() {
        return null;
    }

    /**
     * Blocking query through TemperatureFormatHandler. The weather senders call this first, so
     * each weather send also waits for this round trip.
     */
    @NonNull
    @Override
    public final TemperatureFormat queryTemperatureFormat() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (TemperatureFormat) new SingleCreate<>(new TemperatureFormatHandler(client)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    /**
     * Blocking query; the emitted value is cast to TimeFormat.
     */
    @NonNull
    @Override
    public final TimeFormat queryTimeFormat() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (TimeFormat) new SingleCreate<>(new v0_2(client)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    @Override
    public final void queryTodayHRVData() {
    }

    /**
     * Requests today's timing stress data; queryHistoryPressureData asks for yesterday.
     */
    @Override
    public final void queryTodayPressureData() {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().queryTimingStress(CRPStressDate.TODAY);
    }

    /**
     * Uses syncSleep rather than a history-day query for today's sleep.
     */
    @Override
    public final void queryTodaySleepData() {
        com.caltenex.c0.CommonHelpers.info("queryTodaySleepData");
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().syncSleep();
    }

    /**
     * Sends two commands in order: syncStep, then the step category query for TODAY.
     */
    @Override
    public final void queryTodayStepsData() {
        final BleConnectionManager instance = BleConnectionManager.ManagerHolder.instance;
        instance.getClient().getConnection().syncStep();
        instance.getClient().getConnection().queryStepsCategory(CRPCategoryHistoryDay.TODAY);
    }

    /**
     * Blocking query through WatchContactsCountHandler; the emitted Integer is unboxed.
     */
    @Override
    public final int queryWatchContactsNumber() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (Integer) new SingleCreate<>(new WatchContactsCountHandler(client)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    /**
     * Blocking query through DialLayoutHandler; sendCustomWatchDialFile checks image sizes against
     * this kind of layout bean.
     */
    @NonNull
    @Override
    public final WatchDialLayoutBean queryWatchDialLayout() {
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        return (WatchDialLayoutBean) new SingleCreate<>(new DialLayoutHandler(client)).subscribeOn(SchedulerHolder.background).blockingGet();
    }

    /**
     * Stores the requested goal type on the GoalsManager singleton before sending the query and
     * passes that same manager as the queryDailyGoals callback, so the type is already set when
     * the manager is called back. A later call overwrites the stored type.
     */
    @Override
    public final void queryWatchGoal(@NonNull GoalType who) {
        final GoalsManager instance = GoalsManager.InstanceHolder.instance;
        instance.goalType = who;
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().queryDailyGoals(instance);
    }

    /**
     * When the manager's connectionState is 2, sends the removeBond command with a
     * RemoveBondListener wrapping a new BondRemover and then sets receivedPrompt; in any other
     * state it calls the static BondRemover.removeBond directly and sends nothing to the watch.
     */
    @Override
    public final void removeBond() {
        final BondRemover bondRemover = new BondRemover();
        final BleConnectionManager instance = BleConnectionManager.ManagerHolder.instance;
        if (instance.connectionState == 2) {
            BleLog.d("send removeBond cmd");
            instance.getClient().getConnection().removeBond(new RemoveBondListener(bondRemover));
            instance.receivedPrompt = true;
        }
        else {
            BondRemover.removeBond();
        }
    }

    @Override
    public final void send24hHRVSwitchState(boolean b) {
    }

    /**
     * True enables timing heart rate measurement with argument 1, false disables it; the value is
     * logged first.
     */
    @Override
    public final void send24hHeartRateSwitchState(boolean b) {
        com.caltenex.c0.CommonHelpers.info("send24hHeartRateSwitchState: " + b);
        if (b) {
            BleConnectionManager.ManagerHolder.instance.getClient().getConnection().enableTimingMeasureHeartRate(1);
        } else {
            BleConnectionManager.ManagerHolder.instance.getClient().getConnection().disableTimingMeasureHeartRate();
        }
    }

    /**
     * Switches timing stress measurement on or off; query24hPressureSwitchState reads the state
     * back.
     */
    @Override
    public final void send24hPressureSwitchState(boolean b) {
        final CRPBleConnection connection = BleConnectionManager.ManagerHolder.instance.getClient().getConnection();
        if (b) {
            connection.enableTimingStress();
        } else {
            connection.disableTimingStress();
        }
    }

    /**
     * Sends abortWatchFace; sendDialBinFile starts its transfer with sendWatchFace on the same
     * kind of connection.
     */
    @Override
    public final void sendAbortDialBinFile() {
        com.caltenex.c0.CommonHelpers.info("sendAbortDialBinFile");
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().abortWatchFace();
    }

    /**
     * Aborts whichever operation sendStartFirmwareUpgrade last stored in
     * FirmwareUpgradeManager.operation.
     */
    @Override
    public final void sendAbortFirmwareUpgrade() {
        FirmwareUpgradeManager.InstanceHolder.instance.operation.abort();
    }

    /**
     * Sends abortWatchFaceBackground; sendCustomWatchDialFile starts its transfer with
     * sendWatchFaceBackground.
     */
    @Override
    public final void sendAbortTransCustomDial() {
        com.caltenex.c0.CommonHelpers.info("sendAbortTransCustomDial");
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().abortWatchFaceBackground();
    }

    @Override
    public final void sendAbortWatchDialBackground() {
    }

    /**
     * Copies id, date, enable flag, repeat mode, hour and minute of each bean into a fresh
     * CRPAlarmInfo and sends it with both sendAlarm and sendNewAlarm. An empty array returns
     * before the connection is fetched.
     */
    @Override
    public final void sendAlarmsInfo(@NonNull WatchAlarmBean... array) {
        if (array.length > 0) {
            final CRPBleConnection connection = BleConnectionManager.ManagerHolder.instance.getClient().getConnection();
            for (WatchAlarmBean item : array) {
                final CRPAlarmInfo alarmInfo = new CRPAlarmInfo();
                alarmInfo.setId(item.getId());
                alarmInfo.setDate(item.getDate());
                alarmInfo.setEnable(item.getEnable());
                alarmInfo.setRepeatMode(item.getRepeatMode());
                alarmInfo.setHour(item.getHour());
                alarmInfo.setMinute(item.getMinute());
                connection.sendAlarm(alarmInfo);
                connection.sendNewAlarm(alarmInfo);
            }
        }
    }

    /**
     * Packs start hour, start minute, end hour and end minute into a CRPPeriodTimeInfo in that
     * order and sends it with sendQuickViewTime.
     */
    @Override
    public final void sendBrightScreenPeriod(@NonNull WatchBrightScreenPeriodBean item) {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendQuickViewTime(new CRPPeriodTimeInfo(item.getStartHour(), item.getStartMinute(), item.getEndHour(), item.getEndMinute()));
    }

    @Override
    public final void sendBrightScreenSwitchState(boolean b) {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendQuickView(b);
    }

    /**
     * The time is passed unchanged to sendDisplayTime, with no range check here.
     */
    @Override
    public final void sendBrightScreenTime(int time) {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendDisplayTime(time);
    }

    /**
     * Does nothing when the bean is disabled. Action 1 sends the caller's identity as a type 0
     * message with version code 200 and both screen flags off; actions 2 and 3 send the same
     * off-hook command; any other action sends nothing.
     */
    @Override
    public final void sendCallInfo(@NonNull WatchCallInfoBean bean) {
        if (!bean.getEnable()) {
            return;
        }

        final int action = bean.getAction();
        if (action == 1) {
            final CRPMessageInfo messageInfo = new CRPMessageInfo();
            messageInfo.setHs(false);
            messageInfo.setSmallScreen(false);
            messageInfo.setVersionCode(200);
            messageInfo.setType(0);
            final String s = bean.getPhoneNum();
            // The displayed text falls back from name to contact info to phone number: with name
            // and contact info both empty and phone number 12345, the message is 12345.
            String s2 = bean.getContactInfo();
            if (TextUtils.isEmpty(s2)) {
                s2 = s;
            }
            final String str = s2;
            String s3 = bean.getName();
            if (TextUtils.isEmpty(s3)) {
                s3 = str;
            }
            messageInfo.setMessage(s3);
            com.caltenex.c0.CommonHelpers.info("sendCallInfo: " + messageInfo);
            BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendMessage(messageInfo);
        } else if (action == 2) {
            BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendCall0ffHook();
        } else if (action == 3) {
            BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendCall0ffHook();
        }
    }

    /**
     * Sends a custom dial picture: checks the file, takes its MD5, decodes it, requires its size
     * to match the dial layout, builds a layout info and background info, optionally adds a scaled
     * thumbnail, and starts the transfer. Every failure is reported through listener.onTransError
     * with THDError.None and a message.
     */
    @Override
    public final void sendCustomWatchDialFile(@NonNull WatchDialLayoutBean dialLayout, @NonNull String imagePath, @NonNull OnWatchFaceTransListener listener) {
        com.caltenex.c0.CommonHelpers.info("sendCustomWatchDialFile");
        final DeviceApiHolder client = BleConnectionManager.ManagerHolder.instance.getClient();
        final THDError error;
        final String message;
        // TextUtils.isEmpty treats null as empty. This case does not return early; it sets error
        // and message and falls through to the single onTransError call at the end, as a size
        // mismatch does.
        if (TextUtils.isEmpty(imagePath)) {
            error = THDError.None;
            message = "imagePath is null";
        }
        else {
            String md5;
            // The MD5 is taken from the file on disk before decoding and later stored in the
            // layout as the background picture MD5. A missing file and an IOException both report
            // the same message and return.
            try {
                final File file = new File(imagePath);
                if (!file.exists()) {
                    listener.onTransError(THDError.None, "image file does not exist");
                    return;
                }
                md5 = Md5Util.getFileMd5(file);
            }
            catch (IOException ex) {
                listener.onTransError(THDError.None, "image file does not exist");
                ex.printStackTrace();
                return;
            }
            // BitmapFactory.decodeFile returns null when the file cannot be decoded as an image,
            // which is reported separately from a missing file.
            Bitmap decodeFile = BitmapFactory.decodeFile(imagePath);
            if (decodeFile == null) {
                listener.onTransError(THDError.None, "image file cannot be decoded");
                return;
            }
            com.caltenex.c0.CommonHelpers.info("sendCustomWatchDialFile: Width = " + decodeFile.getWidth() + ", Height = " + decodeFile.getHeight());
            // The picture must match the layout width and height exactly; nothing resizes the main
            // image, so a 240x240 layout rejects a 240x241 picture and falls to the size-mismatch
            // error.
            if (decodeFile.getWidth() == dialLayout.getWidth() && decodeFile.getHeight() == dialLayout.getHeight()) {
                final CRPWatchFaceLayoutInfo wacthFaceLayout = new CRPWatchFaceLayoutInfo();
                wacthFaceLayout.setTimePosition(dialLayout.getTimePosition());
                final WatchDialLayoutBean.WatchDialTimeContent timeContent = WatchDialLayoutBean.WatchDialTimeContent.INSTANCE;
                // The time text content is not taken from the caller's layout: the top slot is
                // always date and the bottom slot always steps.
                wacthFaceLayout.setTimeTopContent(timeContent.getWATCH_FACE_CONTENT_DATE());
                wacthFaceLayout.setTimeBottomContent(timeContent.getWATCH_FACE_CONTENT_STEP());
                wacthFaceLayout.setTextColor(dialLayout.getTextColor());
                wacthFaceLayout.setWidth(dialLayout.getWidth());
                wacthFaceLayout.setHeight(dialLayout.getHeight());
                wacthFaceLayout.setThumWidth(dialLayout.getThumWidth());
                wacthFaceLayout.setThumHeight(dialLayout.getThumHeight());
                // The compression type comes from the WatchFaceConfig singleton and is set on both
                // the layout and the background info, so the two agree.
                final CRPWatchFaceLayoutInfo.CompressionType compressionType = WatchFaceConfig.WatchFaceConfigHolder.instance.compressionType;
                wacthFaceLayout.setCompressionType(compressionType);
                wacthFaceLayout.setBackgroundPictureMd5(md5);
                // Built from the full-size bitmap; decodeFile may be replaced below, but this
                // object keeps the original picture.
                final CRPWatchFaceBackgroundInfo watchFaceBackgroundInfo = new CRPWatchFaceBackgroundInfo(decodeFile, compressionType);
                // A thumbnail is added only when both thumbnail dimensions are positive. Example:
                // a 240x240 picture with a 120x120 thumbnail scales by 0.5 on each axis; when the
                // sizes already match, the original bitmap itself is set as the thumbnail.
                if (dialLayout.getThumWidth() > 0 && dialLayout.getThumHeight() > 0) {
                    final int thumWidth = dialLayout.getThumWidth();
                    final int thumHeight = dialLayout.getThumHeight();
                    final int width = decodeFile.getWidth();
                    final int height = decodeFile.getHeight();
                    // scale the image down to the thumbnail size
                    if (thumWidth != width || thumHeight != height) {
                        final float n3 = (float) thumWidth / width;
                        final float n4 = (float) thumHeight / height;
                        final Matrix matrix = new Matrix();
                        matrix.postScale(n3, n4);
                        decodeFile = Bitmap.createBitmap(decodeFile, 0, 0, width, height, matrix, false);
                    }
                    watchFaceBackgroundInfo.setThumBitmap(decodeFile);
                }
                // The layout info is not sent here; it is handed, together with the caller's
                // listener, to WatchFaceFileTransListener, and the method returns so the trailing
                // error call is skipped.
                client.getConnection().sendWatchFaceBackground(watchFaceBackgroundInfo, new WatchFaceFileTransListener(listener, wacthFaceLayout));
                return;
            }
            error = THDError.None;
            message = "image size is not equal to the watch screen";
        }
        listener.onTransError(error, message);
    }

    /**
     * Sends the file as a DEFAULT type watch face with the caller's listener wrapped in
     * WatchFaceTransListener; 30 is passed as the third argument of sendWatchFace.
     */
    @Override
    public final void sendDialBinFile(@NonNull File dialFile, @NonNull OnWatchFaceTransListener listener) {
        com.caltenex.c0.CommonHelpers.info("sendDialBinFile");
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendWatchFace(new CRPWatchFaceInfo(dialFile, CRPWatchFaceInfo.WacthFaceType.DEFAULT), new WatchFaceTransListener(listener), 30);
    }

    /**
     * Packs start hour, start minute, end hour and end minute into a CRPPeriodTimeInfo and sends
     * it as the do-not-disturb time.
     */
    @Override
    public final void sendDoNotDisturbInfo(@NonNull WatchDoNotDisturbBean watchDoNotDisturbBean) {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendDoNotDistrubTime(new CRPPeriodTimeInfo(watchDoNotDisturbBean.getStartHour(), watchDoNotDisturbBean.getStartMinute(), watchDoNotDisturbBean.getEndHour(), watchDoNotDisturbBean.getEndMinute()));
    }

    /**
     * A period of zero or less is logged as an error and nothing is sent; this also keeps the
     * division below from dividing by zero. Example: 8:00 to 20:30 with period 60 gives (30 - 0 +
     * 12 * 60) / 60 = 750 / 60 = 12 reminders, integer division dropping the leftover 30 minutes.
     */
    @Override
    public final void sendDrinkWaterInfo(@NonNull WatchDrinkWaterBean watchDrinkWaterBean) {
        com.caltenex.c0.CommonHelpers.info("sendDrinkWaterInfo: " + watchDrinkWaterBean);
        if (watchDrinkWaterBean.getPeriod() <= 0) {
            com.caltenex.c0.CommonHelpers.error("sendDrinkWaterInfo period <= 0");
            return;
        }
        final BleConnectionManager instance = BleConnectionManager.ManagerHolder.instance;
        // number of reminders = minutes between start and end divided by the period
        final CRPDrinkWaterPeriodInfo drinkWaterPeriodInfo = new CRPDrinkWaterPeriodInfo(watchDrinkWaterBean.getEnable(), watchDrinkWaterBean.getStartHour(), watchDrinkWaterBean.getStartMinute(), (watchDrinkWaterBean.getEndMinute() - watchDrinkWaterBean.getStartMinute() + (watchDrinkWaterBean.getEndHour() - watchDrinkWaterBean.getStartHour()) * 60) / watchDrinkWaterBean.getPeriod(), watchDrinkWaterBean.getPeriod());
        com.caltenex.c0.CommonHelpers.info("sendDrinkWaterInfo CRPDrinkWaterPeriodInfo: " + drinkWaterPeriodInfo);
        instance.getClient().getConnection().sendDrinkWaterReminder(drinkWaterPeriodInfo);
    }

    /**
     * Passes id, title and URL from the bean unchanged into the CRP card info.
     */
    @Override
    public final void sendElectronicCard(@NonNull WatchElectronCardBean cardBean) {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendElectronicCard(new CRPElectronicCardInfo(cardBean.getId(), cardBean.getTitle(), cardBean.getUrl()));
    }

    /**
     * Waits for the blocking temperature format query, then builds the list with today's values
     * from WeatherCache first, followed by one entry per bean with its weather id mapped and both
     * temperatures converted. Three beans give four entries. The cached values are those stored by
     * the last sendTodayWeatherInfo, already converted when stored.
     */
    @Override
    public final void sendFutureWeatherInfo(@NonNull List<WatchFutureWeatherBean> list) {
        final TemperatureFormat temperatureFormat = queryTemperatureFormat();
        final ArrayList<CRPFutureWeatherInfo.FutureBean> list2 = new ArrayList<CRPFutureWeatherInfo.FutureBean>();
        list2.add(new CRPFutureWeatherInfo.FutureBean(WeatherCache.weatherId, WeatherCache.lowTemperature, WeatherCache.highTemperature));
        for (final WatchFutureWeatherBean watchFutureWeatherBean : list) {
            list2.add(new CRPFutureWeatherInfo.FutureBean(WeatherCache.mapWeatherId(watchFutureWeatherBean.getWeatherId()), WeatherCache.convertTemperature(watchFutureWeatherBean.getLowTemperature(), temperatureFormat), WeatherCache.convertTemperature(watchFutureWeatherBean.getHighTemperature(), temperatureFormat)));
        }
        final CRPFutureWeatherInfo crpFutureWeatherInfo = new CRPFutureWeatherInfo();
        crpFutureWeatherInfo.setFuture(list2);
        BleLog.d("sendFutureWeatherInfo temperatureFormat: " + temperatureFormat + " weatherInfo: " + crpFutureWeatherInfo);
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendFutureWeather(crpFutureWeatherInfo);
    }

    /**
     * 0 sends player state 0 and 1 sends player state 1; any other value sends nothing.
     */
    @Override
    public final void sendMediaControlAction(int who) {
        final CRPBleConnection connection = BleConnectionManager.ManagerHolder.instance.getClient().getConnection();
        if (who != 0) {
            if (who == 1) {
                connection.setMusicPlayerState((byte) 1);
            }
        } else {
            connection.setMusicPlayerState((byte) 0);
        }
    }

    /**
     * The long is taken as epoch milliseconds for the start date, n as the menstrual period and n2
     * as the physiological period. All four reminders are always switched on and the reminder time
     * is always 10:00.
     */
    @Override
    public final void sendMenstrual3Elements(long l, int n, int n2) {
        com.caltenex.c0.CommonHelpers.info("sendMenstrual3Elements: " + l + ", " + n + ", " + n2);
        final CRPPhysiologcalPeriodInfo physiologcalPeriodInfo = new CRPPhysiologcalPeriodInfo();
        physiologcalPeriodInfo.setStartDate(new Date(l));
        physiologcalPeriodInfo.setMenstrualPeriod(n);
        physiologcalPeriodInfo.setPhysiologcalPeriod(n2);
        physiologcalPeriodInfo.setMenstrualReminder(true);
        physiologcalPeriodInfo.setOvulationReminder(true);
        physiologcalPeriodInfo.setOvulationDayReminder(true);
        physiologcalPeriodInfo.setOvulationEndReminder(true);
        physiologcalPeriodInfo.setReminderHour(10);
        physiologcalPeriodInfo.setReminderMinute(0);
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendPhysiologcalPeriod(physiologcalPeriodInfo);
    }

    /**
     * The day string is passed unchanged to the watch; no format check happens here.
     */
    @Override
    public final void sendMenstrualEndDay(@NonNull String s) {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendMenstrualEndDay(s);
    }

    /**
     * Same as sendMenstrualEndDay, for the start day.
     */
    @Override
    public final void sendMenstrualStartDay(@NonNull String s) {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendMenstrualStartDay(s);
    }

    /**
     * Sends an SMS from the phone, not the watch. checkSelfPermission returning 0 is
     * PackageManager.PERMISSION_GRANTED; without it only a log line is written. An empty phone
     * number or message sends nothing and logs nothing.
     */
    @Override
    public final void sendMessage(@NonNull String phoneNumber, @NonNull String message) {
        com.caltenex.c0.CommonHelpers.info("sendMessage: phoneNumber = [" + phoneNumber + "] message = [" + message + "]");
        if (androidx.core.content.ContextCompat.checkSelfPermission(BluetoothAdapterHolder.context, "android.permission.SEND_SMS") == 0) {
            if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(message)) {
                final SmsManager default1 = SmsManager.getDefault();
                // divideMessage splits the text into SMS-sized parts; the loop only logs each
                // part. The null intents mean no sent or delivery callback is requested.
                final ArrayList<String> divideMessage = default1.divideMessage(message);
                final Iterator<String> iterator = divideMessage.iterator();
                while (iterator.hasNext()) {
                    com.caltenex.c0.CommonHelpers.info("sendMessage: smsManager = [" + iterator.next() + "]");
                }
                default1.sendMultipartTextMessage(phoneNumber, null, divideMessage, null, null);
            }
        }
        else {
            com.caltenex.c0.CommonHelpers.info("sendMessage: no SEND_SMS permission");
        }
    }

    @Override
    public final void sendMusicFiles(@NonNull List<? extends File> list, @NonNull OnMusicFileTransListener listener) {
    }

    /**
     * Converts a 0 to 100 percentage into a volume step and sends it to the watch. The MusicVolume
     * instance is created on first use, and its audioManager is taken from the stored context on
     * every call, before getMaxVolume is read.
     */
    @Override
    public final void sendPhoneVolume(@NonNull VolumeAction volumeAction , int n) {
        final Context context = BluetoothAdapterHolder.context;
        if (MusicVolume.instance == null) {
            MusicVolume.instance = new MusicVolume();
        }
        MusicVolume.audioManager = (AudioManager) context.getSystemService("audio");
        final int maxVolume = MusicVolume.instance.getMaxVolume();
        // n * maxVolume is an int product, then divided as a float and rounded up. Example with a
        // maximum of 15: 50 gives 7.5, which rounds up to 8; 99 gives 14.85, which rounds up to
        // 15, and the check below lowers it to 14, so only 100 reaches the maximum. 0 gives 0.
        int ceil = (int) Math.ceil(n * maxVolume / 100.0f);
        if (ceil == maxVolume && n != 100) {
            ceil = maxVolume - 1;
        }
        com.caltenex.c0.CommonHelpers.info("sendPhoneVolume volume: " + n + " - " + ceil);
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendCurrentVolume(ceil);
    }

    /**
     * Does nothing when disabled. Otherwise it builds a message with the same fixed settings as
     * sendCallInfo (both screen flags off, version code 200), maps the type, joins title and
     * content, and sends it.
     */
    @Override
    public final void sendPushMessageInfo(@NonNull WatchPushMessageBean pushMessageInfo) {
        if (!pushMessageInfo.getEnable()) {
            return;
        }
        final CRPMessageInfo messageInfo = new CRPMessageInfo();
        messageInfo.setHs(false);
        messageInfo.setSmallScreen(false);
        messageInfo.setVersionCode(200);
        // map the push message type to the watch's message type
        switch (pushMessageInfo.getType()) {
            default: {
                messageInfo.setType(128);
                break;
            }
            case 17: {
                messageInfo.setType(34);
                break;
            }
            case 16: {
                messageInfo.setType(14);
                break;
            }
            case 15: {
                messageInfo.setType(33);
                break;
            }
            case 14: {
                messageInfo.setType(31);
                break;
            }
            case 13: {
                messageInfo.setType(12);
                break;
            }
            case 12: {
                messageInfo.setType(46);
                break;
            }
            case 11: {
                messageInfo.setType(131);
                break;
            }
            case 10: {
                messageInfo.setType(130);
                break;
            }
            case 9: {
                messageInfo.setType(9);
                break;
            }
            case 8: {
                messageInfo.setType(8);
                break;
            }
            case 7: {
                messageInfo.setType(7);
                break;
            }
            case 6: {
                messageInfo.setType(6);
                break;
            }
            case 5: {
                messageInfo.setType(5);
                break;
            }
            case 4: {
                messageInfo.setType(4);
                break;
            }
            case 3: {
                messageInfo.setType(3);
                break;
            }
            case 2: {
                messageInfo.setType(2);
                break;
            }
            case 1: {
                messageInfo.setType(1);
                break;
            }
        }
        // An empty title sends the content alone; otherwise title and content are joined with a
        // colon, so title Hi and content there become Hi:there.
        String s = pushMessageInfo.getTitle();
        if (TextUtils.isEmpty(s)) {
            s = pushMessageInfo.getContent();
        }
        else {
            s = pushMessageInfo.getTitle() + ":" + pushMessageInfo.getContent();
        }
        messageInfo.setMessage(s);
        com.caltenex.c0.CommonHelpers.info("sendPushMessageInfo: " + messageInfo);
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendMessage(messageInfo);
    }

    /**
     * Numbers the replies from 1 in list order, so a three-item list is sent with ids 1, 2 and 3,
     * one command each, each carrying the byte limit held by QuickReplyManager. An empty list
     * sends nothing.
     */
    @Override
    public final void sendQuickReplyMessages(@NonNull List<String> list) {
        if (list.isEmpty()) {
            return;
        }
        final int maxBytesLength = QuickReplyManager.Holder.instance.maxBytesLength;
        for (int i = 0; i < list.size(); ++i) {
            final CRPQuickResponsesDetailInfo crpQuickResponsesDetailInfo = new CRPQuickResponsesDetailInfo((byte)(i + 1), list.get(i));
            crpQuickResponsesDetailInfo.setMaxBytesLength(maxBytesLength);
            com.caltenex.c0.CommonHelpers.info("sendQuickReplyMessages = [" + crpQuickResponsesDetailInfo + "]");
            BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendQuickResponses(crpQuickResponsesDetailInfo);
        }
    }

    /**
     * The id is passed unchanged to deleteElectronicCard.
     */
    @Override
    public final void sendRemoveElectronCard(int who) {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().deleteElectronicCard(who);
    }

    /**
     * Sends two commands in order: the enable flag, then the period settings. Period, steps and
     * hours are narrowed to byte; the bean's minutes are not sent, which matches
     * querySedentaryInfo returning 0 minutes.
     */
    @Override
    public final void sendSedentaryInfo(@NonNull WatchSedentaryBean item) {
        final BleConnectionManager instance = BleConnectionManager.ManagerHolder.instance;
        final CRPBleConnection connection = instance.getClient().getConnection();
        connection.sendSedentaryReminder(item.getEnable());
        connection.sendSedentaryReminderPeriod(new CRPSedentaryReminderPeriodInfo((byte) item.getPeriod(), (byte) item.getSteps(), (byte) item.getStartHour(), (byte) item.getEndHour()));
    }

    /**
     * The bean's dial index is zero-based and the watch command gets it plus one, so index 0 is
     * sent as 1.
     */
    @Override
    public final void sendSelectedDialInfo(@NonNull WatchDialBean item) {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendDisplayWatchFace((byte)(item.getDialIndex() + 1));
    }

    /**
     * True shows the quick reply entrance on the watch, false hides it.
     */
    @Override
    public final void sendShowQuickReplyEntrance(boolean b) {
        if (b) {
            BleConnectionManager.ManagerHolder.instance.getClient().getConnection().enableQuickResponses();
        } else {
            BleConnectionManager.ManagerHolder.instance.getClient().getConnection().disableQuickResponses();
        }
    }

    /**
     * The list of card ids is forwarded in the order given; the order is not changed here.
     */
    @Override
    public final void sendSortElectronicCards(@NonNull List<Integer> list) {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendElectronicCardList(list);
    }

    @Override
    public final void sendSosContact(@NonNull SosContactBean sosContactBean) {
    }

    /**
     * Picks an upgrade flow from the stored firmware version info and starts it. With no version
     * info stored, onError(21, "No new firmware version") goes to the default callbacks and
     * nothing starts.
     */
    @Override
    public final void sendStartFirmwareUpgrade() {
        final FirmwareUpgradeManager instance = FirmwareUpgradeManager.InstanceHolder.instance;
        final CRPFirmwareVersionInfo firmwareVersionInfo = DeviceInfo.DeviceInfoHolder.instance.firmwareVersionInfo;
        final FirmwareUpgradeCallbacks instance2 = FirmwareUpgradeCallbacks.DefaultListenerHolder.instance;
        final FirmwareUpgradeOperation operation;
        if (firmwareVersionInfo == null) {
            instance2.onError(21, "No new firmware version");
            return;
        }
        // the upgrade flow depends on the watch's MCU type
        switch (firmwareVersionInfo.getMcu()) {
            // MCU 71 and 72 use the tertiary controller, 339 and 344 the secondary controller, 10
            // uses FirmwareUpgradeController(true), and every other value uses
            // FirmwareUpgradeController(false).
            default: {
                operation = new FirmwareUpgradeController(false);
                break;
            }
            case 71:
            case 72: {
                operation = new TertiaryFirmwareUpgradeController();
                break;
            }
            case 339:
            case 344: {
                operation = new SecondaryFirmwareUpgradeController();
                break;
            }
            case 10: {
                operation = new FirmwareUpgradeController(true);
                break;
            }
        }
        // The operation is stored on the manager before it starts so sendAbortFirmwareUpgrade can
        // reach it, and its listener is reset before start.
        instance.operation = operation;
        instance.operation.resetListener();
        instance.operation.start();
    }

    /**
     * Sends only the step goal with sendGoalSteps; sendWatchGoal sends all three daily goals
     * together.
     */
    @Override
    public final void sendStepGoal(int n) {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendGoalSteps(n);
    }

    /**
     * Celsius is sent as 0 and every other format as 1.
     */
    @Override
    public final void sendTemperatureFormat(@NonNull TemperatureFormat temperatureFormat) {
        com.caltenex.c0.CommonHelpers.info("sendTemperatureFormat: " + temperatureFormat);
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendTempUnit((byte)((temperatureFormat == TemperatureFormat.TEMPERATURE_CELSIUS) ? 0 : 1));
    }

    /**
     * The 12-hour format is sent as 0 and every other format as 1.
     */
    @Override
    public final void sendTimeFormat(@NonNull TimeFormat timeFormat) {
        final CRPBleConnection connection = BleConnectionManager.ManagerHolder.instance.getClient().getConnection();
        int i;
        if (timeFormat == TimeFormat.TIME_FORMAT_12) {
            i = 0;
        }
        else {
            i = 1;
        }
        connection.sendTimeSystem((byte) i);
    }

    /**
     * Waits for the blocking temperature format query, converts the current temperature, maps the
     * weather id, and fills festival and lunar with empty strings and PM2.5 with 0. The mapped id
     * and converted high and low temperatures are then cached in WeatherCache before the send.
     */
    @Override
    public final void sendTodayWeatherInfo(@NonNull WatchTodayWeatherBean watchTodayWeatherBean) {
        final TemperatureFormat queryTemperatureFormat = this.queryTemperatureFormat();
        final CRPTodayWeatherInfo crpTodayWeatherInfo = new CRPTodayWeatherInfo();
        crpTodayWeatherInfo.setCity(watchTodayWeatherBean.getCity());
        crpTodayWeatherInfo.setTemp(WeatherCache.convertTemperature(watchTodayWeatherBean.getTemp(), queryTemperatureFormat));
        final int mapWeatherId;
        crpTodayWeatherInfo.setWeatherId(mapWeatherId = WeatherCache.mapWeatherId(watchTodayWeatherBean.getWeatherId()));
        crpTodayWeatherInfo.setFestival("");
        crpTodayWeatherInfo.setLunar("");
        crpTodayWeatherInfo.setPm25(0);
        // today's values are also sent as the first entry of the future weather list
        WeatherCache.weatherId = mapWeatherId;
        WeatherCache.highTemperature = WeatherCache.convertTemperature(watchTodayWeatherBean.getHighTemperature(), queryTemperatureFormat);
        WeatherCache.lowTemperature = WeatherCache.convertTemperature(watchTodayWeatherBean.getLowTemperature(), queryTemperatureFormat);
        BleLog.d("sendTodayWeatherInfo temperatureFormat: " + queryTemperatureFormat + " weatherInfo: " + crpTodayWeatherInfo);
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendTodayWeather(crpTodayWeatherInfo);
    }

    /**
     * Arguments are weight, height, gender and age, as the log shows. Weight is truncated to an
     * int, so 70.9 is sent as 70. Gender 1 is sent as 0 and every other value as 1.
     */
    @Override
    public final void sendUserInfo(float n, int n2, int i, int age) {
        BleLog.d("sendUserInfo: weight = " + n + ", height = " + n2 + ", gender = " + i + ", age = " + age);
        final int gender = i == 1 ? 0 : 1;
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendUserInfo(new CRPUserInfo((int) n, n2, gender, age));
    }

    /**
     * Always clears the watch's contacts first, so an empty list clears them and returns.
     * Otherwise the list and the contact picture height and width from ContactConfigProvider are
     * stored on ContactsSyncManager, its event listener is registered on the connection, and
     * sending starts with the contact at index 0.
     */
    @Override
    public final void sendWatchContacts(@NonNull List<WatchContactBean> list) {
        final ContactsSyncManager instance = ContactsSyncManager.InstanceHolder.instance;
        final BleConnectionManager instance2 = BleConnectionManager.ManagerHolder.instance;
        instance2.getClient().getConnection().clearContact();
        if (list.isEmpty()) {
            return;
        }
        instance.contacts = list;
        final CRPContactConfigInfo config = ContactConfigProvider.InstanceHolder.instance.config;
        instance.height = config.getHeight();
        instance.width = config.getWidth();
        instance2.getClient().getConnection().setContactListener(instance.contactEventListener);
        instance.sendContactAt(0);
    }

    @Override
    public final void sendWatchDialBackground(@NonNull WatchDialBackgroundBean watchDialBackgroundBean, @NonNull OnTransDialBackgroundListener onTransDialBackgroundListener) {
    }

    @Override
    public final void sendWatchDialLayout(@NonNull WatchDialLayoutBean watchDialLayoutBean) {
    }

    @Override
    public final void sendWatchDynamicDialBackground(@NonNull WatchDynamicDialBackgroundBean bean, @NonNull OnTransDialBackgroundListener listener) {
    }

    @Override
    public final void sendWatchEnterCamera(boolean b) {
        if (b) {
            BleConnectionManager.ManagerHolder.instance.getClient().getConnection().enterCameraView();
        } else {
            BleConnectionManager.ManagerHolder.instance.getClient().getConnection().exitCameraView();
        }
    }

    @Override
    public final void sendWatchExitFindPhone() {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().stopFindPhone();
    }

    /**
     * Stores the one changed goal in GoalStore, then reads back step, calories and sport duration
     * goals and sends all three together, so the goals not passed in are resent with their stored
     * values.
     */
    @Override
    public final void sendWatchGoal(@NonNull GoalType goalType, int value) {
        GoalStore.setGoal(goalType, value);
        final int goal = GoalStore.getGoal(GoalType.STEP);
        final int watchGoal2 = GoalStore.getGoal(GoalType.CALORIES);
        final int watchGoal3 = GoalStore.getGoal(GoalType.SPORT_DURATION);
        final CRPDailyGoalsInfo crpDailyGoalsInfo = new CRPDailyGoalsInfo(goal, watchGoal2, watchGoal3);
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().sendDailyGoals(crpDailyGoalsInfo);
    }

    /**
     * Replaces the listener on the AlarmChangeManager singleton; passing null stores null.
     */
    @Override
    public final void setAlarmChangeListener(@Nullable OnAlarmChangedListener listener) {
        com.caltenex.c0.CommonHelpers.info("setAlarmChangeListener");
        AlarmChangeManager.InstanceHolder.instance.listener = listener;
    }

    /**
     * Stores the listener on the BatterySavingManager singleton, replacing any earlier one.
     */
    @Override
    public final void setBatterySavingListener(@NonNull OnBatterySavingListener listener) {
        BatterySavingManager.InstanceHolder.instance.listener = listener;
    }

    /**
     * Stores the listener on the BloodOxygenListener holder; passing null stores null.
     */
    @Override
    public final void setBloodOxygenChangeListener(@Nullable OnBloodOxygenChangeListener listener) {
        BloodOxygenListener.Holder.instance.listener = listener;
        return;
    }

    /**
     * Stores the listener on the DisplayTimeForwarder singleton, replacing any earlier one.
     */
    @Override
    public final void setBrightScreenTimeListener(@NonNull OnBrightScreenTimeListener listener) {
        DisplayTimeForwarder.DisplayTimeHolder.instance.brightScreenListener = listener;
    }

    /**
     * Stores the listener on the same ContactsSyncManager singleton that sendWatchContacts uses.
     */
    @Override
    public final void setContactListener(@Nullable OnContactsListener listener) {
        ContactsSyncManager.InstanceHolder.instance.contactListener = listener;
    }

    /**
     * Uses the same PhoneOperationForwarder instance as setOnMediaControlActionListener, but a
     * separate field, so setting one leaves the other in place.
     */
    @Override
    public final void setOnCallOperationListener(@NonNull OnCallOperationListener listener) {
        PhoneOperationForwarder.PhoneOperationHolder.instance.callListener = listener;
    }

    /**
     * Stores the listener directly on the shared BleConnectionManager; passing null stores null.
     */
    @Override
    public final void setOnConnectionStateListener(@Nullable OnConnectionStateListener listener) {
        BleConnectionManager.ManagerHolder.instance.connectionListener = listener;
    }

    /**
     * Stores the listener on the default FirmwareUpgradeCallbacks instance, the one
     * sendStartFirmwareUpgrade reports its error through.
     */
    @Override
    public final void setOnFirmwareUpgradeListener(@Nullable OnFirmwareUpgradeListener onFirmwareUpgradeListener) {
        FirmwareUpgradeCallbacks.DefaultListenerHolder.instance.listener = onFirmwareUpgradeListener;
    }

    /**
     * Stores the listener on the same GoalsManager singleton that queryWatchGoal passes to
     * queryDailyGoals.
     */
    @Override
    public final void setOnGoalsListener(@NonNull OnGoalsListener onGoalsListener) {
        GoalsManager.InstanceHolder.instance.listener = onGoalsListener;
    }

    /**
     * Stores the listener on the HrvChangeManager singleton, replacing any earlier one.
     */
    @Override
    public final void setOnHRVChangeListener(@NonNull OnHRVChangeListener onHRVChangeListener) {
        HrvChangeManager.InstanceHolder.instance.listener = onHRVChangeListener;
    }

    /**
     * Stores the listener on HeartRateChangeManager; setSportDataListener writes a different field
     * of the same singleton.
     */
    @Override
    public final void setOnHeartRateChangeListener(@Nullable OnHeartRateChangeListener listener) {
        HeartRateChangeManager.InstanceHolder.instance.listener = listener;
    }

    /**
     * Stores the listener in the mediaControlListener field of the shared PhoneOperationForwarder,
     * next to the call listener.
     */
    @Override
    public final void setOnMediaControlActionListener(@Nullable OnMediaControlActionListener onMediaControlActionListener) {
        PhoneOperationForwarder.PhoneOperationHolder.instance.mediaControlListener = onMediaControlActionListener;
    }

    /**
     * Stores the listener on the PressureChangeManager singleton, replacing any earlier one.
     */
    @Override
    public final void setOnPressureChangeListener(@NonNull OnPressureChangeListener onPressureChangeListener) {
        PressureChangeManager.InstanceHolder.instance.listener = onPressureChangeListener;
    }

    /**
     * Stores the listener on the same QuickReplyManager singleton whose byte limit
     * sendQuickReplyMessages reads.
     */
    @Override
    public final void setOnQuickReplyMessageListener(@NonNull OnQuickReplyMessageListener onQuickReplyMessageListener) {
        QuickReplyManager.Holder.instance.quickReplyListener = onQuickReplyMessageListener;
    }

    /**
     * Stores the listener on the WatchBatteryChangeManager singleton; passing null stores null.
     */
    @Override
    public final void setOnWatchBatteryChangeListener(@Nullable OnWatchBatteryChangeListener onWatchBatteryChangeListener) {
        WatchBatteryChangeManager.InstanceHolder.instance.listener = onWatchBatteryChangeListener;
    }

    /**
     * Stores the listener on the CameraCallbackForwarder singleton; passing null stores null.
     */
    @Override
    public final void setOnWatchCameraListener(@Nullable OnWatchCameraListener onWatchCameraListener) {
        CameraCallbackForwarder.CameraForwarderHolder.instance.cameraListener = onWatchCameraListener;
    }

    /**
     * Stores the listener on the WatchStepChangeManager singleton; passing null stores null.
     */
    @Override
    public final void setOnWatchStepChangeListener(@Nullable OnWatchStepChangeListener listener) {
        WatchStepChangeManager.InstanceHolder.instance.listener = listener;
    }

    /**
     * Stores the listener on the SleepChangeForwarder singleton; passing null stores null.
     */
    @Override
    public final void setSleepChangeListener(@Nullable OnSleepChangeListener listener) {
        SleepChangeForwarder.InstanceHolder.INSTANCE.listener = listener;
    }

    /**
     * Hands the same listener to two holders, TrainingSportTracker and the sportDataListener field
     * of HeartRateChangeManager; passing null clears both.
     */
    @Override
    public final void setSportDataListener(@Nullable OnSportDataListener sportDataListener) {
        com.caltenex.c0.CommonHelpers.info("sportDataListener");
        TrainingSportTracker.InstanceHolder.INSTANCE.listener = sportDataListener;
        HeartRateChangeManager.InstanceHolder.instance.sportDataListener = sportDataListener;
    }

    /**
     * Stores the listener on the WatchDialDisplayListener singleton, replacing any earlier one.
     */
    @Override
    public final void setWatchDialSwitchListener(@NonNull OnWatchDialSwitchListener listener) {
        WatchDialDisplayListener.DialSwitchHolder.instance.listener = listener;
    }

    /**
     * Stores the listener on the FindPhoneForwarder singleton; passing null stores null.
     */
    @Override
    public final void setWatchFindPhoneListener(@Nullable OnWatchFindPhoneListener onWatchFindPhoneListener) {
        FindPhoneForwarder.FindPhoneHolder.instance.findPhoneListener = onWatchFindPhoneListener;
    }

    /**
     * Stores the listener on the WatchStepsDataManager singleton; passing null stores null.
     */
    @Override
    public final void setWatchStepsDataListener(@Nullable OnWatchStepsDataListener listener) {
        WatchStepsDataManager.InstanceHolder.instance.listener = listener;
    }

    /**
     * Starts a blood oxygen measurement; stopMeasureBloodOxygen ends it. No result is returned
     * here.
     */
    @Override
    public final void startMeasureBloodOxygen() {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().startMeasureBloodOxygen();
    }

    /**
     * Uses the startMeasureNewHrv command; stopMeasureHRV sends the matching stop.
     */
    @Override
    public final void startMeasureHRV() {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().startMeasureNewHrv();
    }

    /**
     * Starts a stress measurement; stopMeasurePressure ends it.
     */
    @Override
    public final void startMeasurePressure() {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().startMeasureStress();
    }

    /**
     * Stops the blood oxygen measurement begun by startMeasureBloodOxygen.
     */
    @Override
    public final void stopMeasureBloodOxygen() {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().stopMeasureBloodOxygen();
    }

    /**
     * Sends stopMeasureNewHrv, the counterpart of startMeasureHRV.
     */
    @Override
    public final void stopMeasureHRV() {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().stopMeasureNewHrv();
    }

    /**
     * Sends stopMeasureStress, the counterpart of startMeasurePressure.
     */
    @Override
    public final void stopMeasurePressure() {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().stopMeasureStress();
    }

    /**
     * Queries the watch language, passing a newly created a0_2 instance on every call.
     */
    @Override
    public final void syncLanguage() {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().queryDeviceLanguage(new a0_2());
    }

    /**
     * Sends the syncTime command on the current connection; nothing is returned.
     */
    @Override
    public final void syncTime() {
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().syncTime();
    }
}
