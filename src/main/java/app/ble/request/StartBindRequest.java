package app.ble.request;

import app.bluetooth.task.SetTask;
import device.callback.SimpleSuccessCallback;

/**
 * Tells the watch that binding starts: the control command (26) with code 5, the one after the
 * controls that Control names.
 */
public final class StartBindRequest extends SetTask {
    public StartBindRequest(SimpleSuccessCallback callback) {
        super(callback);
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{111, 26, 113, 1, 0, 5, -113};
    }
}
