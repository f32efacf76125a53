/*
 * Writes a one-byte value setting and reports success through a SimpleSuccessCallback.
 */
package app.ble.request;

import app.bluetooth.task.SetTask;
import device.callback.SimpleSuccessCallback;

public final class SetIntSettingTask extends SetTask {
    public final int value;


    public SetIntSettingTask(int value, SimpleSuccessCallback simpleSuccessCallback) {
        super(simpleSuccessCallback);
        this.value = value;
    }


    @Override
    public final byte[] buildData() {
        // Only the value's low eight bits are sent, so 257 becomes 1.
        return new byte[]{111, 11, 113, 1, 0, (byte) this.value, -113};
    }

}
