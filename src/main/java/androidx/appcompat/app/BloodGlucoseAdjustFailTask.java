package androidx.appcompat.app;

import app.bluetooth.device.BloodGlucoseHandler;

/**
 * Runnable of BloodGlucoseHandler; kind is the caller's id for it:
 * the watch refused a blood glucose adjusting reply (byte 2 of 1 answers a setting, any other a read).
 */
public final class BloodGlucoseAdjustFailTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public BloodGlucoseAdjustFailTask(int kind, Object target, Object argument) {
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
