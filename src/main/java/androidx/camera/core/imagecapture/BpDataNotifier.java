package androidx.camera.core.imagecapture;

import app.bluetooth.device.BpDetector;

/**
 * Hands a reply that BpDetector parsed to its listener; kind is the branch its caller picks.
 */
public final class BpDataNotifier implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public BpDataNotifier(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ((BpDetector) target).dataListener.onDataChange((com.evmero.protocol.model.datas.BpData) argument);
    }
}
