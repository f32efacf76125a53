/*
 * Sends a fixed set command whose single payload byte is 0; SetModeFlagCommand sends the same
 * frame with 1.
 */
package app.ble.request;

import app.bluetooth.task.SetTask;
import device.callback.SimpleSuccessCallback;

public final class SetModeCommand extends SetTask {

    public SetModeCommand(SimpleSuccessCallback request) {
        super(request);
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6f, 0x5a, 0x71, 1, 0, 0x00, (byte) 0x8f};
    }
}
