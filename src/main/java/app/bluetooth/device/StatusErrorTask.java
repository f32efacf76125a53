package app.bluetooth.device;

import com.evmero.protocol.model.enums.EBloodGlucoseStatus;

/**
 * Tells the blood glucose listener that the watch answered a detect command with a state that allows no reading.
 */
public final class StatusErrorTask implements Runnable {
    public final BloodGlucoseHandler handler;
    public final int mode;
    public final EBloodGlucoseStatus status;

    public StatusErrorTask(BloodGlucoseHandler handler, int mode, EBloodGlucoseStatus status) {
        this.handler = handler;
        this.mode = mode;
        this.status = status;
    }

    @Override
    public final void run() {
        handler.listener.onDetectError(mode, status);
    }
}
