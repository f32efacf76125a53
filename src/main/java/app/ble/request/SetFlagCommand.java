/*
 * Sends a fixed set command with no parameters; its frame carries a single payload byte, 0.
 */
package app.ble.request;

import app.bluetooth.task.SetTask;
import device.callback.SimpleSuccessCallback;

public final class SetFlagCommand extends SetTask {

    public SetFlagCommand(SimpleSuccessCallback request) {
        super(request);
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6f, 0x68,0x71,1, 0, 0, (byte) 0x8f};
    }
}
