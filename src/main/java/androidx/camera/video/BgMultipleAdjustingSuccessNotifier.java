package androidx.camera.video;

import app.bluetooth.device.BloodGlucoseHandler;

/**
 * Runnable that BloodGlucoseHandler posts:
 * every packet of a multiple adjusting setting was confirmed.
 */
public final class BgMultipleAdjustingSuccessNotifier implements Runnable {
    public final Object target;
    public final int kind;

    public BgMultipleAdjustingSuccessNotifier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((BloodGlucoseHandler) target).listener.onBGMultipleAdjustingSettingSuccess();
    }
}
