/*
 * Writes a TimeFormat setting and reports success through a SimpleSuccessCallback.
 */
package app.ble.request;

import app.bluetooth.task.SetTask;
import app.dalnolix.callback.OsWidgetUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimeFormat;
import device.callback.SimpleSuccessCallback;

public final class SetTimeFormatTask extends SetTask {

    public final TimeFormat timeFormat;


    public SetTimeFormatTask(SimpleSuccessCallback simpleSuccessCallback, TimeFormat timeFormat) {
        super(simpleSuccessCallback);
        this.timeFormat = timeFormat;
    }


    @Override
    public final byte[] buildData() {
        // Length 3 covers 1, 1 and the format value; only the first byte of
        // OsWidgetUtil.intToBytesLE's result is sent.
        return new byte[]{111, 15, 113, 3, 0, 1, 1, OsWidgetUtil.intToBytesLE(this.timeFormat.getValue(), 1)[0], -113};
    }
}
