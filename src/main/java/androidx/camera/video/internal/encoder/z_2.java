package androidx.camera.video.internal.encoder;

import app.bluetooth.device.TemperatureDataReader;

/**
 * The program's own merged dispatch runnable under a shrunk name; it holds the one branch that its caller reaches:
 * the temperature reader has read its last day.
 */
public final class z_2 implements Runnable {
    public final Object target;
    public final int kind;

    public z_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((TemperatureDataReader) target).temperatureListener.onReadOriginComplete();
    }
}
