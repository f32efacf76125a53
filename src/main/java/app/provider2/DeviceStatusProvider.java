/*
 * Turns WizManager device-status codes into shared provider state, app connection callbacks and a
 * remembered device address. onDeviceStatusChange updates the WizDeviceProvider flags, posts to
 * its handler, and schedules codes 100 and 101 on a main-looper DeviceStatusHandler. connect
 * stores the address in mac before connecting. Code 100 later persists that address to shared
 * preferences, and code 101 compares it with the persisted value to decide whether an explicit
 * disconnect is needed.
 */
package app.provider2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import thread.HandlerThreadFactory;
import app.wiz.core.WizDeviceProvider;
import app.wiz.log.SleepDataStore;

import com.transsion.wearablelinksdk.listener.OnConnectionStateListener;
import com.transsion.wearablelinksdk.listener.OnConnectionStateListener.ConnectState;
import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.interfaces.OnWizDeviceStatusListener;

import androidx.annotation.NonNull;

/**
 * 设备连接状态管理模块
 */
public final class DeviceStatusProvider implements OnWizDeviceStatusListener {

    public final Context context;
    public final WizDeviceProvider providerState;
    public final DeviceStatusHandler handler;
    public final WizManager wizManager;
    public String mac;
    public OnConnectionStateListener connectionStateListener;

    public DeviceStatusProvider(Context context, WizDeviceProvider providerState, WizManager wizManager) {
        this.context = context;
        this.providerState = providerState;
        this.wizManager = wizManager;
        HandlerThread handlerThread = HandlerThreadFactory.create("DeviceContectHander");
        new NoopHandler(handlerThread.getLooper());
        // DeviceStatusHandler runs on the main looper, so listener callbacks for codes 100 and 101
        // are delivered on the main thread.
        this.handler = new DeviceStatusHandler(Looper.getMainLooper());
        wizManager.setDeviceStateListener(this);
    }

    @Override
    public final void onDeviceStatusChange(int status) {
        SleepDataStore.logInfo("ProviderDeviceContect", "onDeviceStatusChange actal status:" + status);
        // Pending 100 and 101 messages are removed first so that only the latest status acts. A
        // disconnect within 2.5 s of connecting therefore cancels the delayed connected report.
        this.handler.removeMessages(100);
        this.handler.removeMessages(101);
        WizDeviceProvider provider = providerState;
        Message msg;
        // Status 2 is treated as connected. The app hears STATE_CONNECTED only after 2500 ms, and
        // the provider's feature flags are reset to false before message 0 goes to its handler.
        if (status == 2) {
            this.handler.sendEmptyMessageDelayed(100, 2500L);
            provider.supportsMenstrual = false;
            provider.syncing = false;
            provider.connected = false;
            provider.supportsStepQuery = false;
            provider.supportsSleep = false;
            provider.handler.obtainMessage(0).sendToTarget();
        } else if (status == 0) {
            this.handler.obtainMessage(101).sendToTarget();
            if (this.connectionStateListener != null) {
                this.connectionStateListener.onStateChanged(ConnectState.STATE_DISCONNECTED);
            }
        }

        if (status == 2) {
            provider.isConnected = true;
            FileTransferProvider fileTransferProvider = provider.fileTransferProvider;
            msg = provider.handler.obtainMessage(2);
        } else {
            provider.isConnected = false;
            FileTransferProvider fileTransferProvider = provider.fileTransferProvider;
            if (fileTransferProvider != null) {
                fileTransferProvider.mIsWatchFaceSending = false;
                fileTransferProvider.isFileSending = false;
                fileTransferProvider.mIsWatchFaceTransferring = false;
            }
            msg = provider.handler.obtainMessage(1);
        }

        msg.sendToTarget();
    }

    /**
     * Requires a non-empty account hash; with an empty one the app is told STATE_DISCONNECTED and
     * no connection is attempted. Otherwise mac is remembered for later persisting, and the hash
     * is sent as bytes in the platform default charset.
     */
    public final void connect(@NonNull String address, @NonNull String accountInfoMD5, boolean isClassic) {
        SleepDataStore.logInfo("ProviderDeviceContect", "connect mac:" + address);
        if (TextUtils.isEmpty(accountInfoMD5)) {
            SleepDataStore.logDebug("ProviderDeviceContect", "connect account null return disconnected");
            if (this.connectionStateListener != null) {
                this.connectionStateListener.onStateChanged(ConnectState.STATE_DISCONNECTED);
            }
        } else {
            this.mac = address;
            this.wizManager.connectBleDevice(address, isClassic, accountInfoMD5.getBytes());
            if (this.connectionStateListener != null) {
                this.connectionStateListener.onStateChanged(ConnectState.STATE_CONNECTING);
            }
        }
    }

    public final class NoopHandler extends Handler {

        public NoopHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
        }

    }

    public final class DeviceStatusHandler extends Handler {

        public DeviceStatusHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 100:
                    SleepDataStore.logInfo("ProviderDeviceContect", "report connected event to app mac:" + mac);
                    if (connectionStateListener != null) {
                        connectionStateListener.onStateChanged(ConnectState.STATE_CONNECTED);
                    }
                    if (!TextUtils.isEmpty(mac)) {
                        SleepDataStore.logInfo("ProviderDeviceContect", "save mac:" + mac);
                        Context appContext = context;
                        String curMac = mac;
                        // commit writes synchronously, so the address is stored before a later 101
                        // on the same thread reads it.
                        SharedPreferences.Editor editor = appContext.getSharedPreferences("shared_preference", Context.MODE_PRIVATE).edit();
                        editor.putString("key_mac_data", curMac);
                        editor.commit();
                    }
                    break;
                case 101:
                    SharedPreferences sharedPreferences = context.getSharedPreferences("shared_preference", Context.MODE_PRIVATE);
                    String mac = sharedPreferences.getString("key_mac_data", "");
                    SleepDataStore.logInfo("ProviderDeviceContect", "disconnect mMac:" + DeviceStatusProvider.this.mac + " saveMac:" + mac);
                    // An address that was set but never persisted, for example when a disconnect
                    // comes before the 2.5 s connected report, triggers an explicit disconnect and
                    // clears mac. An address that was already persisted is left alone.
                    if (!TextUtils.isEmpty(DeviceStatusProvider.this.mac) && !DeviceStatusProvider.this.mac.equalsIgnoreCase(mac)) {
                        SleepDataStore.logInfo("ProviderDeviceContect", "first disconnect need call disconnect");
                        DeviceStatusProvider.this.mac = null;
                        SleepDataStore.logInfo("ProviderDeviceContect", "disconnect");
                        DeviceStatusProvider.this.wizManager.disconnectBleDevice("");
                    }
                default:
            }
        }

    }
}
