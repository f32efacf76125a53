/*
 * Runs as a timer tick against a firmware transfer and counts missed ticks on it up to its limit.
 * After the limit it reports error 2. The count is not reset here, so every later tick reports the
 * error again.
 */
package com.caltenex.dfu;

import com.caltenex.ble.util.BleLog;

import java.util.TimerTask;

/**
 * 超时任务.
 */
public final class TimeoutTask extends TimerTask {
    public final FirmwareTransfer owner;

    public TimeoutTask(FirmwareTransfer firmwareTransfer) {
        this.owner = firmwareTransfer;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        BleLog.d("timer run--------------");
        FirmwareTransfer firmwareTransfer = this.owner;
        // Locks the transfer so the check and the increment stay atomic with other code locked on
        // it.
        synchronized (firmwareTransfer) {
            // Count ticks until the limit is reached, then report code 2.
            if (firmwareTransfer.timeoutCount < firmwareTransfer.maxTimeoutCount) {
                firmwareTransfer.timeoutCount++;
                return;
            }
            firmwareTransfer.onError(2);
        }
    }
}
