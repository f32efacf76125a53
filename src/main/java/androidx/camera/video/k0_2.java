package androidx.camera.video;

import app.bluetooth.device.EcgMeasureHandler;

/**
 * The program's own merged dispatch runnable under a shrunk name; it holds the one branch that its caller reaches:
 * a finished ECG measurement's diagnosis (ECG type 6) handed to the listener.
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
        EcgMeasureHandler handler = (EcgMeasureHandler) target;
        handler.listener.onEcgDetectDiagnosisChange(handler.diagnosis);
    }
}
