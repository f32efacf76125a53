/*
 * Sends the same set command as SetModeCommand with payload byte 1 instead of 0; nothing else in
 * the frame differs.
 */
package app.ble.request;

import app.bluetooth.task.SetTask;
import device.callback.SimpleSuccessCallback;

public final class SetModeFlagCommand extends SetTask {

    public SetModeFlagCommand(SimpleSuccessCallback request) {
        super(request);
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6f, 0x5a, 0x71,1, 0, 0x01, (byte) 0x8f};
    }
}
