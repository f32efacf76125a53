package app.ble.request;

import app.bluetooth.task.SetTask;
import device.callback.SimpleSuccessCallback;

/**
 * Starts or stops an SpO2 measurement: the control command (26) with the codes that the watch
 * reports back for the SpO2 monitor's start (0x0E) and stop (0x0F).
 */
public final class Spo2MeasureRequest extends SetTask {
    public final boolean start;

    public Spo2MeasureRequest(SimpleSuccessCallback callback, boolean start) {
        super(callback);
        this.start = start;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{111, 26, 113, 1, 0, (byte) (start ? 0x0E : 0x0F), -113};
    }
}
