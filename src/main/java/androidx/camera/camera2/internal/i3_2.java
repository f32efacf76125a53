package androidx.camera.camera2.internal;

import app.bluetooth.device.OadUpdateChecker;

/**
 * The program's own merged dispatch runnable under a shrunk name; it holds the one branch that its caller reaches:
 * the firmware file is not on the phone yet (code 15).
 */
public final class i3_2 implements Runnable {
    public final Object target;
    public final int kind;

    public i3_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((OadUpdateChecker) target).updateListener.onCheckFail(15);
    }
}
