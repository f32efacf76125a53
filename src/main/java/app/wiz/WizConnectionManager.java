/*
 * Runs the connect-and-bind cycle for the watch by reacting to status codes 2 (connected), 0
 * (disconnected) and -255 (bind reply timed out). On connect it sends a bind command after 3 s and
 * arms a 28 s timeout. That timeout resends the command up to three times, and an unanswered bind
 * that drops the link triggers up to three reconnects. State is shared with WizBluetoothManager
 * (bindState, watchFaceFlag) and with WizBindCallback, which cancels timeoutTask when a reply
 * arrives. Every Handler here uses new Handler(), which binds to the constructing thread's Looper,
 * so the object must be built on a looper thread and all delayed work runs there.
 */
package app.wiz;

import android.content.IntentFilter;
import android.os.Handler;

import app.bluetooth.wiz.WizBluetoothManager;

import bluetooth.receiver2.DeviceStatusReceiver;

import com.lormeza.syncservice.sdk.interfaces.OnWizDeviceStatusListener;

import callback.ConnectionStatusListener;

import transfer.TransferHelper;

public final class WizConnectionManager implements ConnectionStatusListener {
    public final WizBluetoothManager manager;
    /**
     * Only read here for a log line.
     */
    public String strMac;
    public Boolean connecting;
    public OnWizDeviceStatusListener statusListener;
    public Boolean idle;
    /**
     * pendingBind has no initial value and is unboxed in startBindUbind's delayed task, so it must
     * be assigned before that task runs or a NullPointerException is thrown. Its value picks the
     * first argument of sendBindCommand.
     */
    public Boolean pendingBind;
    public byte[] bindKey;
    public final Handler bindHandler = new Handler();
    /**
     * The constructor replaces this TRUE with WizBluetoothManager's default flag.
     */
    public Boolean reconnectEnabled = Boolean.TRUE;
    public final Handler timeoutHandler = new Handler();
    // Fires when the watch has not answered the bind command in time.
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // onDeviceStatusChange(2) clears watchFaceFlag and WizBindCallback sets it when a
            // reply arrives, so TRUE here means the watch has answered.
            if (WizConnectionManager.this.manager.watchFaceFlag) {
                return;
            }
            // With reconnect enabled, the timeout counts as a bind timeout (-255) and is retried.
            // Otherwise it is handled as a disconnect (0).
            if (WizConnectionManager.this.reconnectEnabled.booleanValue()) {
                WizConnectionManager.this.onDeviceStatusChange(-255);
            } else {
                WizConnectionManager.this.onDeviceStatusChange(0);
            }
        }
    };
    public final Handler reconnectHandler = new Handler();
    /**
     * A single counter serves both reconnect retries and bind-command resends. It is reset to 0 on
     * each connect and whenever a limit is reached.
     */
    public int tryCount = 0;
    public final Handler retryHandler = new Handler();

    public final IntentFilter bondStateFilter;
    public final Handler receiverHandler;
    public final DeviceStatusReceiver deviceStatusReceiver;

    public WizConnectionManager(WizBluetoothManager wizBluetoothManager) {
        this.bondStateFilter = new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED");
        this.receiverHandler = new Handler();
        this.connecting = Boolean.FALSE;
        this.idle = Boolean.TRUE;
        this.manager = wizBluetoothManager;
        this.reconnectEnabled = WizBluetoothManager.Companion.getDEFAULT_FLAG();
        this.deviceStatusReceiver = new DeviceStatusReceiver(wizBluetoothManager);
        // BOND_STATE_CHANGED broadcasts go to DeviceStatusReceiver and run on receiverHandler's
        // thread.
        wizBluetoothManager.getContext().registerReceiver(this.deviceStatusReceiver, this.bondStateFilter, null, this.receiverHandler);
    }

    @Override
    public void onDeviceStatusChange(int i) {
        final WizBluetoothManager wizBluetoothManager = this.manager;
        // On connect, bindState 1 marks "connected, bind not answered". The timeout is removed
        // before it is posted again, so repeated connects leave only one pending 28 s timer, and
        // the bind command itself goes out 3 s later.
        if (i == 2) {
            this.connecting = Boolean.FALSE;
            this.idle = Boolean.FALSE;
            WizBluetoothManager.logDebug("onDeviceStatusChange() status == BluetoothProfile.STATE_CONNECTED");
            wizBluetoothManager.watchFaceFlag = Boolean.FALSE;
            wizBluetoothManager.bindState = 1;
            this.tryCount = 0;
            startBindUbind();
            this.timeoutHandler.removeCallbacks(this.timeoutTask);
            this.timeoutHandler.postDelayed(this.timeoutTask, 28000L);
            return;
        }
        if (i == 0) {
            WizBluetoothManager.logDebug("onDeviceStatusChange() status == BluetoothProfile.STATE_DISCONNECTED");
            // With reconnect enabled, a disconnect always resets the manager and reports 0, with
            // no retry.
            if (this.reconnectEnabled.booleanValue()) {
                this.connecting = Boolean.FALSE;
                this.idle = Boolean.TRUE;
                wizBluetoothManager.reset();
                if (this.statusListener == null) {
                    return;
                }
                this.statusListener.onDeviceStatusChange(i);
                return;
            }
            this.connecting = Boolean.FALSE;
            // A drop while a bind is still unanswered is retried: tryCount 0→1, 1→2 and 2→3 each
            // schedule callHelpinitProtocol after 1 s. The next drop finds 3, gives up, and
            // reports 0.
            if (wizBluetoothManager.bindState == 1) {
                WizBluetoothManager.logDebug("onDeviceStatusChange() tryConnetTimes = " + this.tryCount);
                int tries = this.tryCount;
                if (tries >= 3) {
                    this.tryCount = 0;
                    WizBluetoothManager.logDebug("onDeviceStatusChange() tryConnetTimes = 3.  don't try it.");
                    wizBluetoothManager.bindState = 0;
                    this.idle = Boolean.TRUE;
                    if (this.statusListener == null) {
                        return;
                    }
                    this.statusListener.onDeviceStatusChange(i);
                    return;
                }
                this.idle = Boolean.FALSE;
                this.tryCount = tries + 1;
                WizBluetoothManager.logDebug("onDeviceStatusChange() try to reconnect. strMac=" + this.strMac);
                this.retryHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WizConnectionManager.this.manager.callHelpinitProtocol();
                    }
                }, 1000L);
                return;
            }
            this.idle = Boolean.TRUE;
            this.tryCount = 0;
            wizBluetoothManager.reset();
            // A null listener returns here, so the automatic reconnect below is also skipped.
            if (this.statusListener == null) {
                return;
            }
            this.statusListener.onDeviceStatusChange(i);
            if (this.reconnectEnabled.booleanValue()) {
                return;
            }
            // A reconnect is scheduled only when reconnect is disabled, otaFlag is set, the app
            // did not disconnect, and both Bluetooth checks pass.
            if (!wizBluetoothManager.otaFlag) {
                return;
            }
            if (wizBluetoothManager.appDisconnected) {
                return;
            }
            if (!wizBluetoothManager.backoffPolicy.bluetoothOn) {
                WizBluetoothManager.logDebug("onDeviceStatusChange()  BlueTooth is off . don't reconnect.");
                return;
            }
            if (!wizBluetoothManager.isBlueToothEnable()) {
                WizBluetoothManager.logDebug("onDeviceStatusChange() isBlueToothEnable() = false. return");
                return;
            }
            WizBluetoothManager.logDebug("onDeviceStatusChange()  try start ReconnectTask after 1s.");
            this.reconnectHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    WizConnectionManager.this.manager.scheduleReconnect();
                }
            }, 1000L);
            return;
        }
        // The bind reply did not arrive in time. While the link is up, the command is resent and
        // the timeout re-armed, up to three times (tryCount 1 to 3); a fourth timeout disconnects.
        // If the link is down, bindState drops to 0 and no listener is told.
        if (i == -255) {
            int tries = this.tryCount;
            if (tries >= 3) {
                this.tryCount = 0;
                WizBluetoothManager.logDebug("onDeviceStatusChange() wait bind reply:tryConnetTimes = 3.  don't try it.");
                wizBluetoothManager.bindState = 0;
                WizBluetoothManager.logDebug("startBindUbind（） tryConnetTimes>=MAX_TRY_CONNECT_TIMES  begin to call disconnectBleDevice()");
                wizBluetoothManager.disconnectDevice();
                return;
            }
            this.tryCount = tries + 1;
            if (TransferHelper.INSTANCE.isDeviceConnected()) {
                WizBluetoothManager.logDebug("status=STATUS_BIND_CMD_TIMEOUT,isBleConnected() ==true . start to send bindCmd .tryConnetTimes=" + this.tryCount);
                startBindUbind();
                this.timeoutHandler.postDelayed(this.timeoutTask, 28000L);
                return;
            }
            WizBluetoothManager.logDebug("status=STATUS_BIND_CMD_TIMEOUT,isBleConnected() ==false . failed to send bindCmd.tryConnetTimes=" + this.tryCount);
            wizBluetoothManager.bindState = 0;
        }
    }

    /**
     * After 3 s, and only if the link is still up, sends the bind command with first argument 1
     * when pendingBind is set, else 0, together with bindKey. bindHandler is separate from
     * timeoutHandler, so cancelling the timeout does not cancel a queued command.
     */
    public void startBindUbind() {
        WizBluetoothManager.logDebug("startBindUbind() begin");
        this.bindHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TransferHelper.INSTANCE.isDeviceConnected()) {
                    WizBluetoothManager.logDebug("startBindUbind() wizManager.isBleConnected()=false. return.");
                } else if (WizConnectionManager.this.pendingBind.booleanValue()) {
                    WizBluetoothManager.logDebug("begin to bindDevice,wait 3 seconds");
                    WizConnectionManager.this.manager.sendBindCommand(1, 0, WizConnectionManager.this.bindKey);
                } else {
                    WizConnectionManager.this.manager.sendBindCommand(0, 0, WizConnectionManager.this.bindKey);
                }
            }
        }, 3000L);
    }
}
