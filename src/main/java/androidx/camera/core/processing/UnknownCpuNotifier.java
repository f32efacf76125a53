package androidx.camera.core.processing;

import app.bluetooth.device.WriteResponseHandler;

/**
 * Runnable that WriteResponseHandler posts:
 * the OAD session could not connect to the watch, so its CPU is unknown.
 */
public final class UnknownCpuNotifier implements Runnable {
    public final Object target;
    public final int kind;

    public UnknownCpuNotifier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((WriteResponseHandler) target).session.manager.unKnowCpu();
    }
}
