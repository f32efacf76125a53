/*
 * Sends an on/off switch as a set command whose two payload bytes are a fixed 1 followed by 1 for
 * enabled or 0 for disabled.
 */
package app.ble.request;

import app.bluetooth.task.SetTask;
import device.callback.SimpleSuccessCallback;

public final class EnableCommand extends SetTask {
    public final boolean enabled;

    public EnableCommand(SimpleSuccessCallback callback, boolean enabled) {
        super(callback);
        this.enabled = enabled;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6f, (byte) 0x91,0x71,2, 0, 1, (byte) (this.enabled ? 1 : 0), (byte) 0x8f};
    }
}
