/*
 * Turns OtaManager progress, failure and state events into calls on TransferService's two static
 * listeners. It reports through the fixed code 88 on dataListener and through OTA callbacks on
 * otaListener. The field so remembers the last progress value reported and throttles progress
 * updates. A failure, or a transferred, unknown or idle state, resets so to zero so the next
 * transfer reports from the start. onFailure also stops the manager and closes its OTA file before
 * notifying listeners.
 */
package transfer;

import com.lormeza.syncservice.ota.OtaState;
import com.lormeza.syncservice.sdk.interfaces.OnWizOtaListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizSdkOtaListener;
import com.lormeza.syncservice.utils.LogUtils;

import buffer.OtaManager;

import callback.StatusListener;

import app.annotation3.r_2;

import java.io.IOException;

public final class OtaProgressListener implements OtaManager.ProgressCallback {
    public int so;

    public void onProgress(int progress, int total) {
        // Progress is reported only when it exceeds the last reported value by more than 1000. For
        // example, from so = 0, a progress of 1000 is skipped, 1001 is reported and stored, and
        // the next report needs at least 2002. The fraction is progress / total in floating point.
        if (progress - this.so > 1000) {
            this.so = progress;
            StatusListener transferListener = TransferService.dataListener;
            if (transferListener != null) {
                transferListener.onFileResponse(88, (double) progress / total, 4);
            }

            OnWizSdkOtaListener otaSDKListener = TransferService.otaListener;
            if (otaSDKListener != null) {
                otaSDKListener.onUpgradeProgressChanged(4, Double.valueOf((double) progress / total));
            }
        }

    }

    public void onFailure(int code, @r_2 String msg) {
        this.so = 0;
        // The manager is put into the idle state, pending executor tasks are purged, and the file
        // is closed before the listeners hear about the failure.
        OtaManager manager = TransferService.INSTANCE.getOtaManager();
        if (manager != null) {
            manager.isRunning = false;
            manager.setState(OtaState.STATE_IDLE);
            manager.executor.purge();
            if (manager.otaFile != null) {
                try {
                    manager.otaFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        StatusListener transferListener = TransferService.dataListener;
        if (transferListener != null) {
            // The failure reaches the data listener as a completed fraction of 1.0, with the error
            // code in the last argument.
            transferListener.onFileResponse(88, 1.0D, code);
        }
        //ota 升级失败
        OnWizOtaListener otaListener = TransferService.otaListener;
        if (otaListener != null) {
            otaListener.onError(code, msg);
        }
    }

    public void onStateChanged(@r_2 OtaState state) {
        LogUtils.INSTANCE.printLogD(" onstate:" + state);
        if (OtaState.STATE_TRANSFERRED == state ||
                OtaState.STATE_UNKNOWN == state || OtaState.STATE_IDLE == state) {
            this.so = 0;
        }

        StatusListener transferListener = TransferService.dataListener;
        if (transferListener != null) {
            // Every state is forwarded as its ordinal, or 0 for a null state. Only start, complete
            // and unknown trigger a specific otaListener callback.
            transferListener.onFileResponse(88, 1.0D, state != null ? state.ordinal() : 0);
        }
        //ota 状态监听
        if (OtaState.STATE_START == state) {
            OnWizOtaListener otaListener = TransferService.otaListener;
            if (otaListener != null) {
                otaListener.onUpgradeProgressStarting();
            }
        } else if (OtaState.STATE_COMPLETE == state) {
            OnWizOtaListener otaListener = TransferService.otaListener;
            if (otaListener != null) {
                otaListener.onUpgradeCompleted();
            }
        } else if (OtaState.STATE_UNKNOWN == state) {
            OnWizOtaListener otaListener = TransferService.otaListener;
            if (otaListener != null) {
                // An unknown state is surfaced as an error with code -1.
                otaListener.onError(-1, "Unknown error");
            }
        }

    }
}
