/*
 * Sends count as a two-byte payload in a set command, and two bytes can hold at most 65535.
 */
package app.ble.request;

import app.bluetooth.task.SetTask;
import device.callback.SimpleSuccessCallback;
import app.dalnolix.callback.OsWidgetUtil;

public final class LengthCommand extends SetTask {
    public final int count;

    public LengthCommand(int count, SimpleSuccessCallback request) {
        super(request);
        this.count = count;
    }

    @Override
    public final byte[] buildData() {
        // The header length of 2 matches these two count bytes.
        byte[] bytes = OsWidgetUtil.intToBytesLE(this.count, 2);
        return new byte[]{0x6f, 0x25,0x71,2, 0, bytes[0], bytes[1], (byte) 0x8f};
    }
}
