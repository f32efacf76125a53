package androidx.camera.video.internal.encoder;

import app.bluetooth.device.TemperatureDataReader;

/**
 * Runnable that TemperatureDataReader posts:
 * the temperature reader has read its last day.
 */
public final class TemperatureReadCompleteNotifier implements Runnable {
    public final Object target;
    public final int kind;

    public TemperatureReadCompleteNotifier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((TemperatureDataReader) target).temperatureListener.onReadOriginComplete();
    }
}
