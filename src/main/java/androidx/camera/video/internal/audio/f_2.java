package androidx.camera.video.internal.audio;

import app.bluetooth.device.HrvOriginReader;

/**
 * The program's own merged dispatch runnable under a shrunk name; it holds the one branch that its caller reaches:
 * the HRV reader has read its last day.
 */
public final class f_2 implements Runnable {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((HrvOriginReader) target).listener.onReadOriginComplete();
    }
}
