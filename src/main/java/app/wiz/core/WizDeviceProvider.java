/*
 * Holds one shared device session. init builds a background handler and the SDK manager, then
 * creates a provider per feature, all sharing that manager, and finally watches the process
 * lifecycle. ON_START and ON_STOP flip the foreground flag and post messages 2 and 1 to the
 * background handler, which starts or cancels a pending step query on the activity provider.
 * Message 0 queues startup requests on the providers. Every provider field stays null until init
 * runs, so sendMenstrual3Elements and the handler cases that dereference providers need init
 * first.
 */
package app.wiz.core;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.provider2.ActivityDataProvider;
import app.provider2.AlarmDataProvider;
import app.provider2.BindDataProvider;
import app.provider2.ContactProvider;
import app.provider2.DeviceInfoProvider;
import app.provider2.DeviceStatusProvider;
import app.provider2.FactoryTestProvider;
import app.provider2.StringBuilderUtils;
import app.provider2.MenstrualProvider;
import app.provider2.FileTransferProvider;
import app.provider2.HealthProvider;
import app.provider2.MediaProvider;
import app.provider2.NotifyProvider;
import app.provider2.SettingsProvider;
import app.provider2.SportProvider;
import app.provider2.WeatherFeature;
import app.provider2.WatchProvider;
import app.provider2.WatchFaceProvider;

import app.wiz.log.SleepDataStore;

import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.deviceinfo.DeviceInfoBean;
import com.lormeza.syncservice.sdk.beans.health.HrRemindInfoBean;
import com.lormeza.syncservice.sdk.beans.settings.RaiseToWakeupSettingsBean;
import com.lormeza.syncservice.sdk.property.WizSwitchState;
import com.lormeza.syncservice.sdk.property.WizTemperatureUnit;

import thread.HandlerThreadFactory;

import model.MenstrualElements;

import java.util.Date;

import annotations.NonNull;

public final class WizDeviceProvider {

  /**
   * Lazy holder: the instance is built when this class is first used, and JVM class initialization
   * makes that happen once and thread-safely.
   */
  public static final class InstanceHolder {

    public static final WizDeviceProvider instance = new WizDeviceProvider();
  }

  /**
   * Set on the first init call, so later calls, including the one each lifecycle callback makes,
   * do nothing.
   */
  public boolean hasSetup;
  /**
   * True between ON_START and ON_STOP. Its guards post messages 2 and 1 once per change, and
   * handler case 2 requires it before starting a step query.
   */
  public boolean foreground;
  public boolean connected;
  public Application application;
  public Context context;
  public WizManager manager;
  /**
   * Runs messages on the background looper, and each message posted to it is handled there in
   * order.
   */
  public WizEventHandler handler;
  public boolean syncing;

  public DeviceInfoBean mDeviceInfoBean;
  public ActivityDataProvider activityProvider;
  public AlarmDataProvider alarmProvider;
  public BindDataProvider bindProvider;
  public ContactProvider contactProvider;
  public DeviceInfoProvider deviceInfoProvider;
  public DeviceStatusProvider deviceStatusProvider;
  public WatchFaceProvider watchFaceProvider;
  public MenstrualProvider menstrualProvider;
  public FileTransferProvider fileTransferProvider;
  public HealthProvider healthProvider;
  public MediaProvider mediaProvider;
  public NotifyProvider notifyProvider;
  public SettingsProvider settingsProvider;
  public SportProvider sportProvider;
  public WeatherFeature weatherFeature;
  /**
   * Gates both the cached menstrual update and the foreground step query, and starts false.
   */
  public boolean isConnected;

  public boolean supportsMenstrual;
  public boolean isSupportAlarm;
  public boolean supportsStepQuery;
  public boolean supportsSleep;
  public boolean isQueryingTodayHr;
  public boolean isQueryingHisHr;
  public boolean isQueryingHisSpo2;
  public boolean isQueryingTodaySleep;
  public boolean isQueryingHisSleep;
  public boolean isSpo2MeasureCompleteQuery;
  public boolean isSupportWeatherInfo;
  /**
   * Defaults to Celsius.
   */
  public WizTemperatureUnit temperatureUnit = WizTemperatureUnit.WIZ_CELSIUS;

  public WizDeviceProvider() {
    isConnected = false;
    foreground = false;
    hasSetup = false;
    connected = false;
    syncing = false;
    supportsMenstrual = false;
    isSupportAlarm = false;
    supportsStepQuery = false;
    supportsSleep = false;
    isSupportWeatherInfo = false;
  }

  /**
   * Sends period length, cycle and last period start to the device, updates the provider's cached
   * elements when allowed, and asks the menstrual handler for message 36864 half a second later.
   * It throws NullPointerException if init has not run, because menstrualProvider is still null.
   */
  public final void sendMenstrual3Elements(int menstrualLength, int menstrualCycle, long menstrualPeriod) {
    MenstrualProvider mensData = this.menstrualProvider;
    SleepDataStore.logInfo("ProviderFemal",
        "sendMenstrual3Elements menstrualPeriod:" + menstrualPeriod + " || menstrualLength:" + menstrualLength
            + " menstrualCycle:" + menstrualCycle);
    // the period start is cut down to midnight and sent in seconds
    Date date = new Date(menstrualPeriod);
    date.setHours(0);
    date.setMinutes(0);
    date.setSeconds(0);
    // Example: a period start at 14:30:15.250 local time becomes 00:00:00.250, because
    // milliseconds are not cleared. Dividing by 1000 drops them, leaving whole seconds at local
    // midnight.
    int lastMenstrualDate = (int) (date.getTime() / 1000L);
    androidx.core.text.ProviderLog.debug("sendMenstrual3Elements lastMenstrualDate:", lastMenstrualDate, "ProviderFemal");
    // Uses the singleton's isConnected, not this object's.
    boolean singletonInit = InstanceHolder.instance.isConnected;
    WizManager mensManager = mensData.wizManager;
    // The cached elements change only when the isConnected flag is set and the manager is idle. The
    // setting below is sent either way.
    if (singletonInit && !mensManager.isBusy()) {
      MenstrualElements elements = mensData.menstrualSettings;
      // The cache holds milliseconds, rebuilt from the truncated seconds so it matches the value
      // that is sent.
      elements.lastMenstrualDateMillis = lastMenstrualDate * 1000L;
      elements.menstrualLength = menstrualLength;
      elements.menstrualCycle = menstrualCycle;
      SleepDataStore.logDebug("ProviderFemal", "sendMenstrual3Elements :" + elements.toString());
    }
    SleepDataStore.logInfo("ProviderFemal",
        StringBuilderUtils.buildString("sendMenstrual3Elements menstrualLength:", menstrualLength,
            " || menstrualCycle:", menstrualCycle, " lastMenstrualDate:")
            .append(lastMenstrualDate).toString());
    mensManager.setMenstrualSetting(menstrualLength, menstrualCycle, lastMenstrualDate, WizSwitchState.WIZ_ON);
    // Posted after the setting, so the follow-up message 36864 runs 500 ms later on the menstrual
    // provider's handler.
    mensData.handler.sendEmptyMessageDelayed(36864, 500L);
  }

  /**
   * Runs once: hasSetup is set first, so repeated or re-entrant calls return at once. It must be
   * called on the main thread, because Lifecycle.addObserver requires that.
   */
  public final void init(Application application) {
    if (!hasSetup) {
      WizDeviceProvider osProvider;
      hasSetup = true;
      this.context = application.getApplicationContext();
      this.application = application;
      HandlerThread handlerThread = HandlerThreadFactory.create("BackgroundThread");
      this.handler = new WizEventHandler(handlerThread.getLooper());
      this.manager = new WizManager();
      WizManager wizManager = this.manager;
      // The manager is initialized before any provider receives it.
      wizManager.initialize(this.application);
      osProvider = this;
      Context ctx = this.context;
      WizManager manager = wizManager;
      this.activityProvider = new ActivityDataProvider(osProvider, manager);
      this.alarmProvider = new AlarmDataProvider(osProvider, manager);
      this.bindProvider = new BindDataProvider(manager);
      this.contactProvider = new ContactProvider(manager);
      this.deviceInfoProvider = new DeviceInfoProvider(manager);
      this.deviceStatusProvider = new DeviceStatusProvider(ctx, osProvider, manager);
      this.watchFaceProvider = new WatchFaceProvider(manager);
      // These two providers are built with the manager but are not stored in any field.
      new FactoryTestProvider(manager);
      this.menstrualProvider = new MenstrualProvider(manager);
      this.fileTransferProvider = new FileTransferProvider(ctx, osProvider, manager);
      this.healthProvider = new HealthProvider(ctx, osProvider, manager);
      this.mediaProvider = new MediaProvider(ctx, manager);
      this.notifyProvider = new NotifyProvider(ctx, osProvider, manager);
      this.settingsProvider = new SettingsProvider(osProvider, manager);
      this.sportProvider = new SportProvider(osProvider, manager);
      this.weatherFeature = new WeatherFeature(osProvider, manager);
      new WatchProvider(manager);
      // Registered last because addObserver replays events up to the current state. ON_START can
      // therefore run right now and post to handler, which must already exist.
      ProcessLifecycleOwner.get().getLifecycle().addObserver(new ForegroundObserver());
    }
  }

  /**
   * Dispatches what values 0, 1 and 2 and ignores other codes. Cases 1 and 2 are the background
   * half of ForegroundObserver's start and stop handling.
   */
  public final class WizEventHandler extends Handler {

    public WizEventHandler(Looper looper) {
      super(looper);
    }

    @Override
    public final void handleMessage(@NonNull Message msg) {
      switch (msg.what) {
        case 0:
          WizDeviceProvider.this.initDataForConnected();
          break;
        case 1:
          // Leaving the foreground clears the activity provider's in-flight flag and removes a
          // queued 4098 query, so that query does not run in the background.
          ActivityDataProvider activityData = WizDeviceProvider.this.activityProvider;
          if (activityData != null) {
            activityData.isQueryingTodayActivity = false;
            Handler h = activityData.handler;
            if (h.hasMessages(4098)) {
              h.removeMessages(4098);
              break;
            }
          }
          break;
        case 2:
          // Only forces setup; once init has run, this call returns immediately.
          WizDeviceProvider.this.initDataForOnline();
          WizDeviceProvider outer = WizDeviceProvider.this;
          // A step query needs foreground, the isConnected flag and an activity provider.
          boolean isForegroundAndInit = outer.foreground && outer.isConnected;
          ActivityDataProvider activity = outer.activityProvider;
          if (activity != null && isForegroundAndInit) {
            String log = "sendAppForegroundStartQueryStep isNeedQuery:" + activity.isQueryingTodayActivity + " mOnWatchStepChangeListener:" + activity.stepChangeListener;
            SleepDataStore.logDebug("ProviderActivity", log);
            Handler activityHandler = activity.handler;
            // isQueryingTodayActivity and hasMessages keep at most one query pending. Without a step listener
            // nothing is queued.
            if (!activityHandler.hasMessages(4098) && !activity.isQueryingTodayActivity && activity.stepChangeListener != null) {
              activity.isQueryingTodayActivity = true;
              SleepDataStore.logDebug("ProviderActivity", "sendAppForegroundStartQueryStep query");
              Message query = activityHandler.obtainMessage(4098);
              query.sendToTarget();
            }
          }
          break;
      }
    }
  }

  /**
   * Calls init on the singleton with this.application; once hasSetup is true, it does nothing.
   */
  private final void initDataForOnline() {
    WizDeviceProvider provider = InstanceHolder.instance;
    Application app = this.application;
    provider.init(app);
  }

  /**
   * Only ON_START and ON_STOP have any effect; the other callbacks are empty.
   */
  public final class ForegroundObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE) public void onCreate() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
      WizDeviceProvider.this.initDataForOnline();
      WizDeviceProvider outer = WizDeviceProvider.this;
      // The guard avoids posting 2 again when the app is already in the foreground.
      if (!outer.foreground) {
        outer.foreground = true;
        outer.handler.obtainMessage(2).sendToTarget();
      }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE) public void onPause() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME) public void onResume() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP) public void onStop() {
      WizDeviceProvider.this.initDataForOnline();
      WizDeviceProvider outer = WizDeviceProvider.this;
      // Posts 1 only on a real change from foreground to background.
      if (outer.foreground) {
        outer.foreground = false;
        WizDeviceProvider.this.handler.obtainMessage(1).sendToTarget();
      }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) public void onDestroy() {}
  }

  /**
   * Handles message 0 by queuing startup requests on each provider's handler in a fixed order, and
   * those handlers then run them. It needs init first, since every provider is dereferenced.
   */
  private final void initDataForConnected() {
    DeviceInfoProvider deviceInfo;
    SleepDataStore.logInfo("WizProvider", "initDataForConnected");
    DeviceInfoBean deviceInfoBean = (deviceInfo = this.deviceInfoProvider).deviceInfo;
    deviceInfo.handler.sendEmptyMessage(20481);
    DeviceInfoProvider deviceInfo2 = this.deviceInfoProvider;
    // Language support is requested only while it has not yet been stored.
    boolean supportLanguage = deviceInfo2.languageSupportBean != null;
    if (!supportLanguage) {
      deviceInfo2.handler.sendEmptyMessage(20480);
    }
    SettingsProvider settings = this.settingsProvider;
    RaiseToWakeupSettingsBean raiseToWakeupSettings = settings.raiseToWakeupSettings;
    // Settings requests 1280 through 1284 are queued back to back.
    settings.handler.obtainMessage(1280).sendToTarget();
    this.settingsProvider.handler.obtainMessage(1281).sendToTarget();
    this.settingsProvider.handler.obtainMessage(1282).sendToTarget();
    this.settingsProvider.handler.obtainMessage(1283).sendToTarget();
    this.settingsProvider.handler.obtainMessage(1284).sendToTarget();
    this.watchFaceProvider.handler.obtainMessage(28672).sendToTarget();
    this.watchFaceProvider.handler.obtainMessage(28673).sendToTarget();
    this.watchFaceProvider.handler.obtainMessage(28674).sendToTarget();
    HealthProvider health = this.healthProvider;
    HrRemindInfoBean hrRemindInfo = health.hrRemindInfo;
    health.msgProcessing.sendEmptyMessage(592);
    // These two checks run directly on this thread instead of through a message.
    this.healthProvider.checkDrinkRemind();
    this.healthProvider.checkSedentaryRemind();
    this.contactProvider.handler.sendEmptyMessage(16384);
    MenstrualProvider mensData = this.menstrualProvider;
    mensData.handler.sendEmptyMessage(36864);
    this.alarmProvider.handler.sendEmptyMessage(8192);
    this.notifyProvider.handler.obtainMessage(1024).sendToTarget();
    this.notifyProvider.handler.obtainMessage(1025).sendToTarget();
    this.activityProvider.handler.obtainMessage(4100).sendToTarget();
  }
}
