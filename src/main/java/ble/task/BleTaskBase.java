/*
 * Base for BLE tasks. It arms a timeout timer named after the concrete subclass and, when the
 * timer fires, reports failure to the listener.
 */
package ble.task;

import android.util.Log;

import com.lordanix.siflicore.error.SFError;

import timer.TimeoutTimer;

public class BleTaskBase implements TimeoutTimer.Callback {

    public TaskListener listener;
    public final TimeoutTimer startTimeout;

    public BleTaskBase() {
        startTimeout = new TimeoutTimer(this, getClass().getSimpleName());
    }

    /**
     * Starts the task timeout with a value of 20.
     */
    public final void startTimeout() {
        startTimeout.start(20);
    }

    @Override
    public final void onTimeout() {
        Log.e("SFReaderBLETaskBase", "onTimeOut");
        // With no listener the timeout is only logged; otherwise it reports failure with SFError
        // code 12.
        if (listener != null) {
            SFError error = new SFError(12, "任务超时");
            listener.onTaskFinished(this, false, error);
        }
    }
}
