package androidx.camera.core.processing;

import app.bluetooth.device.WriteResponseHandler;

/**
 * The program's own merged dispatch runnable under a shrunk name; it holds the one branch that its caller reaches:
 * the OAD session could not connect to the watch, so its CPU is unknown.
 */
public final class k0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public k0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((WriteResponseHandler) target).session.manager.unKnowCpu();
    }
}
