/*
 * Writes an IntBoolPair setting to the device, acknowledged through a SimpleSuccessCallback.
 */
package app.ble.request;

import app.bluetooth.task.SetTask;
import device.callback.SimpleSuccessCallback;
import device.model.IntBoolPair;

public final class SetDoNotDisturbTask extends SetTask {
    public final IntBoolPair settings;


    public SetDoNotDisturbTask(SimpleSuccessCallback simpleSuccessCallback, IntBoolPair set) {
        super(simpleSuccessCallback);
        this.settings = set;
    }


    @Override
    public final byte[] buildData() {
        // Length 5 covers 0, 1, 2, the low byte of number, and the flag sent as 1 or 0.
        return new byte[]{111, -98, 113, 5, 0, 0, 1, 2, (byte) this.settings.number, (byte) (this.settings.flag ? 1 : 0), -113};
    }
}
