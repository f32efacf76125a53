package healthui;

import app.bluetooth.device.BloodGlucoseHandler;

/**
 * The program's own merged dispatch runnable under this name; it holds the one branch that its caller reaches:
 * the watch stopped a blood glucose detection.
 */
public final class ReplyTask implements Runnable {
    public final Object target;
    public final int kind;

    public ReplyTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((BloodGlucoseHandler) target).listener.onBloodGlucoseStopDetect();
    }
}
