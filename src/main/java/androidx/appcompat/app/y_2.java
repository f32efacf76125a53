package androidx.appcompat.app;

import app.bluetooth.device.BloodGlucoseHandler;

/**
 * The program's own merged dispatch runnable under a shrunk name; it holds the one branch that its caller reaches:
 * the watch refused a blood glucose adjusting reply (byte 2 of 1 answers a setting, any other a read).
 */
public final class y_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public y_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        BloodGlucoseHandler handler = (BloodGlucoseHandler) target;
        if (((byte[]) argument)[2] == 1) {
            handler.listener.onBloodGlucoseAdjustingSettingFailed();
        } else {
            handler.listener.onBloodGlucoseAdjustingReadFailed();
        }
    }
}
