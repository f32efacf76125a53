package androidx.activity;

import app.bluetooth.device.EcgMeasureHandler;

/**
 * The program's own merged dispatch runnable under a shrunk name; it holds the one branch that its caller reaches:
 * a failed ECG measurement's result handed to the listener.
 */
public final class p_2 implements Runnable {
    public final Object target;
    public final int kind;

    public p_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        EcgMeasureHandler handler = (EcgMeasureHandler) target;
        handler.listener.onEcgDetectResultChange(handler.result);
    }
}
