/*
 * Writes the user's gender, age, height and weight to the device in one fixed-size frame, with
 * success reported through the SetTask callback.
 */
package app.ble.request;

import device.callback.SimpleSuccessCallback;
import device.model.UserInfo;
import app.bluetooth.task.SetTask;
import app.dalnolix.callback.OsWidgetUtil;

public final class SetDeviceConfigRequest extends SetTask {

    public final UserInfo config;


    public SetDeviceConfigRequest(SimpleSuccessCallback callback, UserInfo config) {
        super(callback);
        this.config = config;
    }

    @Override
    public final byte[] buildData() {
        UserInfo config = this.config;
        byte[] weightBytes = OsWidgetUtil.intToBytesLE(config.weight, 2);
        // Gender, age and height each keep only their low eight bits, so a height of 300 is sent
        // as 44; weight gets two little-endian bytes.
        return new byte[]{0x6F, 0x30, 0x71, 0x05, 0x00, (byte) (config.gender.getValue() & 0xFF), (byte) (config.age & 0xFF), (byte) (config.height & 0xFF), weightBytes[0], weightBytes[1], (byte) 0x8F};
    }
}
