/*
 * Connects to a BLE device by address and sends each kind of device event to a process-wide
 * forwarder singleton. It also reacts to changes in the connection state. connect2 opens the
 * connection and installs ConnectionStateHandler, whose onConnectionStateChange records each state
 * in connectState and drives the rest of the work. On disconnect it closes the connection, may
 * remove the bond, unregisters the phone-state receiver, clears forwarder state and drops the
 * client. On connect it runs a user-info check or calls onConnected, then registers the
 * phone-state receiver. The shared manager is reached through ManagerHolder, and ReconnectConsumer
 * retries connect2 after a delay when an in-progress connect is reset.
 */
package ble.connect;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.camera.camera2.internal.c1_2;

import alarm.AlarmForwarder;

import app.ble.stub.ConnectConfirmHandler;
import app.ble.stub.DeviceApiHolder;
import app.bond.BondConnector;
import app.device.callback.CameraCallbackForwarder;
import app.device.callback.DisplayTimeForwarder;
import app.device.callback.FindPhoneForwarder;
import app.device.callback.PhoneOperationForwarder;
import app.phone.PhoneStateReceiver;
import app.phone.QuickReplyManager;
import app.settings.MusicVolume;

import battery.BatterySavingForwarder;
import battery.DeviceBatteryForwarder;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.CRPBleDevice;
import com.caltenex.ble.conn.listener.CRPBleConnectionStateListener;
import com.caltenex.ble.util.BleLog;
import com.caltenex.c0.CommonHelpers;
import com.tencent.qgame.animplayer.i_2;
import com.transsion.common.api.ErrorLogConsumer;
import com.transsion.wearablelinksdk.listener.OnConnectionStateListener;

import core.BluetoothAdapterHolder;

import gps.GpsChangeLogger;

import heartrate.HeartRateForwarder;

import hrv.NewHrvForwarder;

import io.reactivex.rxjava3.internal.operators.single.SingleCreate;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import location.LocationForwarder;

import menstrual.MenstrualCallback;

import music.MusicForwarder;

import palm.auth.AddressCallback;

import rx.actions.RxActions;
import rx.flowable.FlowableSource;
import rx.schedulers.AppSchedulers;

import sleep.SleepChangeForwarder;

import sport.training.TrainingSportTracker;

import steps.StepChangeForwarder;
import steps.StepsCategoryForwarder;

import stress.StressForwarder;

import user.auth.UserAuthInfo;

import watchface.WatchDialDisplayListener;

import wearable.bloodoxygen.BloodOxygenListener;

public final class BleConnectionManager {
    /**
     * One handler per manager, reused for every connection, so its weak reference always points
     * back to this manager.
     */
    public final ConnectionStateHandler stateListener;
    public CRPBleDevice device;
    /**
     * When set, the next disconnect removes the bond once and then clears the flag.
     */
    public boolean needsCleanup;
    /**
     * When true, a disconnect closes the connection; connect2 sets it back to true on each full
     * connect.
     */
    public boolean autoClose;
    /**
     * Last raw state reported by the connection: 0 is disconnected, 1 connecting and 2 connected,
     * going by the handler's switch. connect2 and ReconnectConsumer both read it.
     */
    public int connectState;
    /**
     * Value 1 makes a disconnect reconnect to address instead of reporting it. connect2 resets it
     * to 2, so one setting of 1 yields one automatic reconnect.
     */
    public int checkMode;
    /**
     * Optional outward listener; every use checks it for null first.
     */
    public OnConnectionStateListener connectionListener;
    /**
     * Cleared on each disconnect and rebuilt by connect2 or getClient.
     */
    public DeviceApiHolder client;
    /**
     * Last address given to a full connect, reused by the mode-1 reconnect.
     */
    public String address;

    public BleConnectionManager() {
        this.stateListener = new ConnectionStateHandler(this);
        this.needsCleanup = false;
        this.autoClose = true;
        this.connectState = 0;
        this.checkMode = 2;
    }

    public final void connect2(String address) {
        // A call while a connect is in progress is treated as a reset, not a second connect. The
        // state is forced to 0 and the old connection closed. After 3 seconds ReconnectConsumer
        // calls connect2 again, but only if the state is still 0, so a connect that succeeded in
        // the meantime is left alone.
        if (this.connectState == 1) {
            BleLog.d("resetConnect");
            this.connectState = 0;
            getClient().getConnection().close();
            FlowableSource.timer(3L, TimeUnit.SECONDS).subscribe(new ReconnectConsumer(this, address), new ErrorLogConsumer(), RxActions.empty);
            return;
        }
        BleLog.d("connect device: " + address);
        // Flags go back to their defaults so settings from an earlier session do not carry into
        // this one.
        this.needsCleanup = false;
        this.autoClose = true;
        this.checkMode = 2;
        this.address = address;
        this.device = BluetoothAdapterHolder.bleManager.getBleDevice(address);
        CRPBleConnection connection = this.device.connect();
        // Listeners are attached to the connection returned by connect(). Each event type goes to
        // a process-wide forwarder instance, so the forwarders outlive any single connection.
        connection.setConnectionStateListener(this.stateListener);
        connection.setDeviceBatteryListener(DeviceBatteryForwarder.Holder.instance);
        connection.setPhoneOperationListener(PhoneOperationForwarder.Holder.instance);
        connection.setFindPhoneListener(FindPhoneForwarder.Holder.instance);
        connection.setCameraOperationListener(CameraCallbackForwarder.Holder.instance);
        connection.setStepChangeListener(StepChangeForwarder.Holder.instance);
        connection.setStepsCategoryListener(StepsCategoryForwarder.Holder.instance);
        connection.setSleepChangeListener(SleepChangeForwarder.Holder.instance);
        connection.setTrainingListener(TrainingSportTracker.Holder.instance);
        connection.setHeartRateChangeListener(HeartRateForwarder.Holder.instance);
        connection.setBloodOxygenChangeListener(BloodOxygenListener.Holder.instance);
        connection.setQuickResponsesListener(QuickReplyManager.Holder.instance);
        connection.setAlarmListener(AlarmForwarder.Holder.instance);
        connection.setDisplayWatchFaceListener(WatchDialDisplayListener.Holder.instance);
        connection.setPhysiologcalPeriodListener(MenstrualCallback.Holder.instance);
        connection.setBatterySavingListener(BatterySavingForwarder.Holder.instance);
        connection.setDisplayTimeListener(DisplayTimeForwarder.Holder.instance);
        connection.setNewHrvListener(NewHrvForwarder.Holder.instance);
        connection.setStressListener(StressForwarder.Holder.instance);
        connection.setGpsChangeListener(GpsChangeLogger.Holder.instance);
        // A fresh holder replaces any earlier client, so getClient returns this connection.
        this.client = new DeviceApiHolder();
        this.client.connection = connection;
    }

    /**
     * Builds a holder when client is null, as after a disconnect, so callers never get null back.
     */
    public final DeviceApiHolder getClient() {
        if (this.client == null) {
            this.client = new DeviceApiHolder();
        }
        return this.client;
    }

    /**
     * Runs once the link is usable. It reports STATE_CONNECTED, asks the device for its Bluetooth
     * address, sends the phone's maximum music volume and queries the quick-reply count.
     */
    public final void onConnected() {
        OnConnectionStateListener.ConnectState state = OnConnectionStateListener.ConnectState.STATE_CONNECTED;
        if (this.connectionListener != null) {
            this.connectionListener.onStateChanged(state);
        }
        getClient().getConnection().queryBtAddress(new AddressCallback());
        Context ctx = BluetoothAdapterHolder.context;
        // MusicVolume is created on first use, and its audio manager is refreshed from the current
        // context on every connect before the maximum is read.
        if (MusicVolume.instance == null) {
            MusicVolume.instance = new MusicVolume();
        }
        MusicVolume.audioManager = (AudioManager) ctx.getSystemService("audio");
        int maxVolume = MusicVolume.instance.getMaxVolume();
        BleLog.d("maxVolume: " + maxVolume);
        getClient().getConnection().sendMaxVolume(maxVolume);
        getClient().getConnection().queryQuickResponsesCount();
    }

    public static final class ConnectionStateHandler implements CRPBleConnectionStateListener {
        /**
         * Held weakly so the registered connection does not keep the manager alive; once the
         * manager is collected, state changes are ignored.
         */
        public final WeakReference<BleConnectionManager> ownerRef;

        public ConnectionStateHandler(BleConnectionManager manager) {
            this.ownerRef = new WeakReference<>(manager);
        }

        @Override
        public final void onConnectionStateChange(int newState) {
            i_2.a("onConnectionStateChange: ", newState);
            final BleConnectionManager manager = this.ownerRef.get();
            if (manager == null) {
                return;
            }
            // Stored before any branch, so connect2 and ReconnectConsumer see every new state,
            // including values that fall to default.
            manager.connectState = newState;
            UserAuthInfo userAuthInfo = UserAuthInfo.UserAuthInfoHolder.instance;
            switch (newState) {
                case 0:
                    CommonHelpers.info("closeGatt: " + manager.autoClose);
                    if (manager.autoClose) {
                        manager.getClient().getConnection().close();
                    }
                    // The bond is removed at most once per setting, because the flag is cleared
                    // right after.
                    if (manager.needsCleanup) {
                        BondConnector.Holder.instance.unbond();
                        manager.needsCleanup = false;
                    }
                    Context ctx = BluetoothAdapterHolder.context;
                    CommonHelpers.info("PhoneStateReceiver unregister: " + PhoneStateReceiver.pending);
                    // The pending flag records whether the receiver is registered, and
                    // unregisterReceiver throws for a receiver that is not registered, so it is
                    // called only when the flag is set.
                    if (PhoneStateReceiver.pending) {
                        ctx.unregisterReceiver(PhoneStateReceiver.instance);
                        PhoneStateReceiver.pending = false;
                    }
                    // Pending emitters, listeners and partial quick-reply state on the shared
                    // singletons are dropped. Results from the old connection then never reach
                    // subscribers, and the next connection starts empty.
                    DisplayTimeForwarder.Holder.instance.pendingSubject = null;
                    MusicForwarder.Holder.instance.listener = null;
                    MenstrualCallback menstrualCallback = MenstrualCallback.Holder.instance;
                    menstrualCallback.boolObservers.clear();
                    menstrualCallback.beanObserver = null;
                    menstrualCallback.listObservers.clear();
                    WatchDialDisplayListener.Holder.instance.emitter = null;
                    QuickReplyManager qrManager = QuickReplyManager.Holder.instance;
                    qrManager.countEmitter = null;
                    qrManager.messagesEmitter = null;
                    qrManager.expectedCount = 0;
                    qrManager.messages = null;
                    AlarmForwarder.Holder.instance.listener = null;
                    LocationForwarder.Holder.instance.listener = null;
                    StressForwarder.Holder.instance.callback = null;
                    // Dropping client makes the next getClient build a new holder.
                    manager.client = null;
                    CommonHelpers.info("handleDisconnected checkCode: " + manager.checkMode);
                    // Check mode 1 reconnects to the same address right away
                    if (manager.checkMode == 1) {
                        // Trace: with checkMode 1, needCheck becomes true and connect2 runs with
                        // connectState already 0. That takes the full path and resets checkMode to
                        // 2, and the outward listener never hears STATE_DISCONNECTED.
                        userAuthInfo.needCheck = true;
                        manager.connect2(manager.address);
                        return;
                    }
                    OnConnectionStateListener.ConnectState state = OnConnectionStateListener.ConnectState.STATE_DISCONNECTED;
                    if (manager.connectionListener != null) {
                        OnConnectionStateListener listener = manager.connectionListener;
                        listener.onStateChanged(state);
                        return;
                    }
                    return;
                case 1:
                    OnConnectionStateListener.ConnectState state2 = OnConnectionStateListener.ConnectState.STATE_CONNECTING;
                    if (manager.connectionListener != null) {
                        OnConnectionStateListener listener2 = manager.connectionListener;
                        listener2.onStateChanged(state2);
                        return;
                    }
                    return;
                case 2:
                    // Support for connect confirmation is asked through the singleton manager's
                    // client, not necessarily this handler's manager. A null result counts as
                    // unsupported.
                    ConnectConfirmHandler confirmHandler = new ConnectConfirmHandler(ManagerHolder.instance.getClient());
                    Boolean supported = (Boolean) new SingleCreate<>(confirmHandler).i(AppSchedulers.background).d();
                    boolean supportConnectConfirm = supported != null && supported;
                    BleLog.d("supportConnectConfirm: " + supportConnectConfirm);
                    // With support, an empty or null user id goes straight to the check callback
                    // with 0. Otherwise the id and needCheck are sent to the device along with
                    // that callback. Without support, onConnected runs directly.
                    if (supportConnectConfirm) {
                        c1_2 checkUserInfoCallback = new c1_2(manager);
                        if (TextUtils.isEmpty(userAuthInfo.userId)) {
                            checkUserInfoCallback.onCheckResult(0);
                        } else {
                            DeviceApiHolder client = ManagerHolder.instance.getClient();
                            BleLog.d("checkUserInfo reconnect: " + userAuthInfo.needCheck);
                            client.getConnection().sendCheckUserInfo(userAuthInfo.needCheck, userAuthInfo.userId, checkUserInfoCallback);
                        }
                    } else {
                        manager.onConnected();
                    }
                    Context ctx2 = BluetoothAdapterHolder.context;
                    // The pending flag keeps the receiver registered at most once across repeated
                    // connected states.
                    if (PhoneStateReceiver.pending) {
                        CommonHelpers.info("PhoneStateReceiver already registered");
                        return;
                    }
                    CommonHelpers.info("PhoneStateReceiver register");
                    IntentFilter filter = new IntentFilter();
                    filter.setPriority(Integer.MAX_VALUE);
                    filter.addAction("android.intent.action.PHONE_STATE");
                    // From API 33 the registerReceiver overload that takes a flags argument is
                    // used.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ctx2.registerReceiver(PhoneStateReceiver.instance, filter, 2);
                    } else {
                        ctx2.registerReceiver(PhoneStateReceiver.instance, filter);
                    }
                    PhoneStateReceiver.pending = true;
                    return;
                default:
                    return;
            }
        }
    }

    public static final class ManagerHolder {
        /**
         * Created when the holder class is first accessed; other code reaches the shared manager
         * through this field.
         */
        public static final BleConnectionManager instance = new BleConnectionManager();
    }
}
