/*
 * Sends an index in a set command whose payload is a fixed 2 followed by the index.
 */
package app.ble.request;

import app.bluetooth.task.SetTask;
import device.callback.SimpleSuccessCallback;

public final class IndexCommand extends SetTask {
    public final int index;

    public IndexCommand(int index, SimpleSuccessCallback request) {
        super(request);
        this.index = index;
    }

    @Override
    public final byte[] buildData() {
        // Only the low 8 bits of index go out, so 300 is sent as 44.
        return new byte[]{0x6f, (byte) 0x9c, 0x71,2, 0, 2, (byte) this.index, (byte) 0x8f};
    }
}
