/*
 * Connects an RcspAuth authentication exchange to the rest of the app, and the handler serves as
 * both RcspAuth's result listener and its transport. RcspAuth calls sendAuthDataToDevice for each
 * packet, and the packet goes out through WatchAuthChannel's shared instance. On success the
 * handler sets authenticated. Unless skipConnectionNotify is set, it then reports the device with
 * state 1 to either the OTA manager or the watch manager, depending on isOtaMode. Last, it calls
 * the optional AuthCallback. On failure it clears authenticated and reports failure to the
 * callback.
 */
package ble.auth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.util.Log;

import com.jieli.jl_rcsp.impl.RcspAuth;
import com.jieli.jl_rcsp.util.CHexConver;

import logging.Logger2;
import app.ota.HBandOtaManager;
import transport.WatchAuthChannel;
import app.watch.WatchManager;

public final class RcspAuthHandler implements RcspAuth.OnRcspAuthListener, RcspAuth.IRcspAuthOp {
    public AuthCallback callback;
    public BluetoothDevice device;
    public BluetoothGatt gatt;
    public RcspAuth rcspAuth;
    public static final String TAG = RcspAuthHandler.class.getSimpleName() + "-杰理-";
    /**
     * Chooses which manager onAuthSuccess notifies, so it must be set before authentication
     * finishes.
     */
    public boolean isOtaMode = false;
    /**
     * When true, onAuthSuccess skips both manager notifications but still sets authenticated and
     * calls the callback.
     */
    public boolean skipConnectionNotify = false;
    public boolean authenticated = false;

    public interface AuthCallback {
        void onRcspAuthFailed();

        void onRcspAuthSuccess();
    }

    public static final class InstanceHolder {
        /**
         * The holder class is initialised on first access to HANDLER, so the shared handler and
         * its RcspAuth are created lazily, once per class loader.
         */
        public static final RcspAuthHandler HANDLER = new RcspAuthHandler();
    }

    public RcspAuthHandler() {
        if (this.rcspAuth != null) {
            this.rcspAuth = null;
        }
        // This object is passed twice: once as the listener that receives results and once as the
        // operation RcspAuth uses to send data.
        this.rcspAuth = new RcspAuth(this, this);
    }

    @Override // com.jieli.jl_rcsp.impl.RcspAuth.OnRcspAuthListener
    public final void onAuthFailed(BluetoothDevice device, int expCode, String expMsg) {
        Logger2.d(TAG + "-onAuthSuccess- 设备认证失败 【 name = " + device.getName() + " , address = " + device.getAddress() + " 】 code = " + expCode + " , msg = " + expMsg);
        // Cleared before the callback runs, so the callback observes the failed state.
        this.authenticated = false;
        Log.e(TAG, "STEP.2==============================设备认证失败==============================");
        AuthCallback authCallback = this.callback;
        if (authCallback != null) {
            authCallback.onRcspAuthFailed();
        }
    }

    @Override // com.jieli.jl_rcsp.impl.RcspAuth.OnRcspAuthListener
    public final void onAuthSuccess(BluetoothDevice device) {
        Logger2.d(TAG + "-onAuthSuccess- 设备认证通过 【 name = " + device.getName() + " , address = " + device.getAddress() + " 】");
        Log.e(TAG, "STEP.1-【E N D】 -onAuthSuccess-==============================设备认证通过==============================");
        // Set before any manager or callback is notified, so each of them already sees the device
        // as authenticated.
        this.authenticated = true;
        if (!this.skipConnectionNotify) {
            if (this.isOtaMode) {
                Logger2.d(TAG + "-onAuthSuccess- 设备认证通过 更新OTA库连接状态");
                Log.e(TAG, "==============================更新OTA库连接状态==============================");
                String otaTag = HBandOtaManager.LOG_TAG;
                HBandOtaManager.InstanceHolder.instance.onBtDeviceConnection(device, 1);
            } else {
                Logger2.d(TAG + "-onAuthSuccess- 设备认证通过 更新Watch库连接状态");
                Log.e(TAG, "==============================更新Watch库连接状态==============================");
                Log.e(TAG, "STEP.2-【START】==============================更新Watch库连接状态==============================");
                WatchManager.getInstance().notifyBtDeviceConnection(device, 1);
            }
        }
        // The callback runs last, after any manager notification, and it also runs when
        // notification is skipped.
        AuthCallback authCallback = this.callback;
        if (authCallback != null) {
            authCallback.onRcspAuthSuccess();
        }
    }

    @Override // com.jieli.jl_rcsp.impl.RcspAuth.OnRcspAuthListener
    public final void onInitResult(boolean result) {
        Logger2.d(TAG + "-onInitResult-  设备认证 初始化结果 = " + result);
    }

    @Override // com.jieli.jl_rcsp.impl.RcspAuth.IRcspAuthOp
    public final boolean sendAuthDataToDevice(BluetoothDevice device, byte[] data) {
        Log.e(TAG, "STEP.1.....==========>>>-sendAuthDataToDevice- 发送设备认证数据 : " + CHexConver.byte2HexStr(data));
        String channelTag = WatchAuthChannel.TAG;
        WatchAuthChannel.InstanceHolder.INSTANCE.sendData(data);
        // Success is reported to RcspAuth as soon as the data is handed to the channel.
        return true;
    }
}
