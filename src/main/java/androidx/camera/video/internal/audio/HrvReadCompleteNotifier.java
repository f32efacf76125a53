package androidx.camera.video.internal.audio;

import app.bluetooth.device.HrvOriginReader;

/**
 * Runnable that HrvOriginReader posts:
 * the HRV reader has read its last day.
 */
public final class HrvReadCompleteNotifier implements Runnable {
    public final Object target;
    public final int kind;

    public HrvReadCompleteNotifier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((HrvOriginReader) target).listener.onReadOriginComplete();
    }
}
