package app.ble.request;

import app.bluetooth.task.SetTask;
import device.callback.SimpleSuccessCallback;

/**
 * Sets the heart-rate monitor interval in minutes: the set form (113) of command 0x5C that
 * GetModeRequest reads, one byte.
 */
public final class SetModeRequest extends SetTask {
    public final int interval;

    public SetModeRequest(int interval, SimpleSuccessCallback callback) {
        super(callback);
        this.interval = interval;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6F, 0x5C, 0x71, 0x01, 0x00, (byte) interval, (byte) 0x8F};
    }
}
