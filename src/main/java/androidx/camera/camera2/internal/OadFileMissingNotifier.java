package androidx.camera.camera2.internal;

import app.bluetooth.device.OadUpdateChecker;

/**
 * Runnable that OadUpdateChecker posts:
 * the firmware file is not on the phone yet (code 15).
 */
public final class OadFileMissingNotifier implements Runnable {
    public final Object target;
    public final int kind;

    public OadFileMissingNotifier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((OadUpdateChecker) target).updateListener.onCheckFail(15);
    }
}
