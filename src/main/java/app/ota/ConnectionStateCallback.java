/*
 * Turns connection-state events from the OTA library into HBandOtaManager state and listener
 * calls. Status 1 marks the manager connected and posts onReadyToUpgrade. It then queries whether
 * a mandatory update is needed, stores the answer in mandatoryUpgrade and posts onUpgradeQueried.
 * Status 0 marks the manager disconnected and posts onDisconnected. Every listener call goes
 * through the manager's main-thread handler and is skipped when no listener is set.
 */
package app.ota;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_bt_ota.interfaces.BtEventCallback;
import com.jieli.jl_bt_ota.interfaces.IActionCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.model.response.TargetInfoResponse;
import logging.Logger2;

public final class ConnectionStateCallback extends BtEventCallback
{
    public final HBandOtaManager otaManager;

    public ConnectionStateCallback(final HBandOtaManager otaManager) {
        this.otaManager = otaManager;
    }

    @Override
    public final void onConnection(final BluetoothDevice bluetoothDevice, final int n) {
        super.onConnection(bluetoothDevice, n);
        Logger2.error(HBandOtaManager.LOG_TAG + "onConnection->device:" + bluetoothDevice.toString() + " , status = " + n);
        // Status 1 is the connected case here (connectionStateName calls it "JL-CONNECTION_OK").
        // Statuses other than 0 and 1 are only logged.
        if (n == 1) {
            otaManager.connected = true;
            if (otaManager.otaListener != null) {
                otaManager.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        otaManager.otaListener.onReadyToUpgrade();
                    }
                });
            }
            final StringBuilder sb = new StringBuilder();
            sb.append(HBandOtaManager.LOG_TAG);
            sb.append("-onConnection- -> device:");
            sb.append(bluetoothDevice.toString());
            sb.append(" , status = ");
            sb.append(n);
            sb.append("=>");
            sb.append(HBandOtaManager.connectionStateName(n));
            Logger2.error(sb.toString());
            // Both branches of this callback end by posting onUpgradeQueried, so the listener
            // hears back whether or not the device needs an update.
            otaManager.queryMandatoryUpdate(new IActionCallback() {
                @Override
                public final void onError(final BaseError error) {
                    Logger2.error(HBandOtaManager.LOG_TAG + "-onError- 不需要强制升级:" + error);
                    // A zero code together with a zero subcode is treated as "no forced update".
                    // The flag is then recomputed from the device info the manager already holds.
                    // For any other error, mandatoryUpgrade keeps its earlier value.
                    if (error.getCode() == 0 && error.getSubCode() == 0) {
                        final TargetInfoResponse deviceInfo = otaManager.getDeviceInfo();
                        Logger2.error(HBandOtaManager.LOG_TAG + "不需要强制升级->设备版本号:" + deviceInfo.getVersionCode() + " , 设备版本名 = " + deviceInfo.getVersionName() + " , 设备产品ID = " + deviceInfo.getProjectCode());
                        // An upgrade counts as mandatory when the device reports it or when its
                        // expand mode equals 1. For example, mode 0 with no mandatory bit gives
                        // false.
                        otaManager.mandatoryUpgrade = (deviceInfo.isMandatoryUpgrade() || deviceInfo.getExpandMode() == 1);
                    }
                    if (otaManager.otaListener != null) {
                        otaManager.mainHandler.post((Runnable)new Runnable() {
                            @Override
                            public final void run() {
                                otaManager.otaListener.onUpgradeQueried();
                            }
                        });
                    }
                }

                @Override
                public final void onSuccess(final Object o) {
                    final TargetInfoResponse targetInfoResponse = (TargetInfoResponse)o;
                    final int versionCode = targetInfoResponse.getVersionCode();
                    final String versionName = targetInfoResponse.getVersionName();
                    final String projectCode = targetInfoResponse.getProjectCode();
                    final StringBuilder sb = new StringBuilder();
                    sb.append(HBandOtaManager.LOG_TAG);
                    sb.append("需要强制升级->设备版本号:");
                    sb.append(versionCode);
                    sb.append(" , 设备版本名 = ");
                    sb.append(versionName);
                    sb.append(" , 设备产品ID = ");
                    sb.append(projectCode);
                    Logger2.error(sb.toString());
                    // The rule is the same as in onError: mandatory if the device flags it or its
                    // expand mode is 1.
                    otaManager.mandatoryUpgrade = (targetInfoResponse.isMandatoryUpgrade() || targetInfoResponse.getExpandMode() == 1);
                    if (otaManager.otaListener != null) {
                        // ListenerNotifyTask makes the same onUpgradeQueried call as the anonymous
                        // task in onError.
                        otaManager.mainHandler.post((Runnable)new ListenerNotifyTask(ConnectionStateCallback.this));
                    }
                }
            });
        }
        else if (n == 0) {
            // Status 0 is the disconnected case. The connected flag is cleared before the listener
            // is told.
            otaManager.connected = false;
            if (otaManager.otaListener != null) {
                otaManager.mainHandler.post((Runnable)new Runnable() {
                    @Override
                    public final void run() {
                        otaManager.otaListener.onDisconnected();
                    }
                });
            }
        }
    }
}
