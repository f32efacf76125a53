package androidx.camera.video;

import app.bluetooth.device.BloodGlucoseHandler;

/**
 * The program's own merged dispatch runnable under a shrunk name; it holds the one branch that its caller reaches:
 * every packet of a multiple adjusting setting was confirmed.
 */
public final class z0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public z0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((BloodGlucoseHandler) target).listener.onBGMultipleAdjustingSettingSuccess();
    }
}
