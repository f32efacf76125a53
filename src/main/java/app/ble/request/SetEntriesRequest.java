/*
 * Sends an ordered list of Sorting entries to the device, reporting success through the SetTask
 * callback. The body is a leading 0x04 followed by three bytes per entry. That body is framed with
 * a two-byte little-endian length and a closing 0x8F.
 */
package app.ble.request;

import device.callback.SimpleSuccessCallback;
import device.model.Sorting;
import app.bluetooth.task.SetTask;
import app.dalnolix.callback.OsWidgetUtil;

import java.util.ArrayList;
import java.util.List;

public final class SetEntriesRequest extends SetTask {
    public final List<Sorting> entries;

    public SetEntriesRequest(SimpleSuccessCallback callback, List<Sorting> entries) {
        super(callback);
        this.entries = entries;
    }

    @Override
    public final byte[] buildData() {
        new ArrayList<>();
        // An empty list still yields a body of just 0x04 and a 7-byte frame.
        byte[] data = new byte[entries.size() * 3 + 1];
        data[0] = 0x04;
        // Entry i fills body bytes 1+3i to 3+3i: its id as two little-endian bytes, then its index
        // cut to one byte. Two entries give a 7-byte body and a 13-byte frame.
        for (int i = 0; i < entries.size(); i++) {
            Sorting e = entries.get(i);
            byte[] idByte = OsWidgetUtil.intToBytesLE(e.id, 2);
            System.arraycopy(idByte, 0, data, 1 + i * 3, idByte.length);
            data[1 + i * 3 + 2] = (byte) e.index;
        }
        byte[] dataLen2 = OsWidgetUtil.intToBytesLE(data.length, 2);
        byte[] bytes = new byte[data.length + 6];
        bytes[0] = 0x6f;
        bytes[1] = 0x42;
        bytes[2] = 0x71;
        bytes[3] = dataLen2[0];
        bytes[4] = dataLen2[1];
        System.arraycopy(data, 0, bytes, 5, data.length);
        bytes[bytes.length - 1] = (byte) 0x8f;
        return bytes;
    }
}
