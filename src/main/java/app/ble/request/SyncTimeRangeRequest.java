/*
 * Asks the device for workout counts within a time range. buildData converts the start and end
 * times to seconds and sends the same eight-byte range under two TLV tags. When the inherited
 * parse reports DONE, reply TLV items with those tags fill workoutNum and detailsNum in range.
 * complete passes range to the callback.
 */
package app.ble.request;

import device.callback.ProfileCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import app.ble.connect.SessionRangeCallback;
import device.model.WorkoutNumForLS;
import app.bluetooth.task.GetTask;
import tlv.TlvItem;
import app.dalnolix.callback.OsWidgetUtil;

import java.util.ArrayList;

public final class SyncTimeRangeRequest extends GetTask {
    public final long startTime;
    public final long endTime;
    /**
     * Created once in the constructor and filled in place by parseResponse, so any count whose tag
     * the reply lacks keeps whatever WorkoutNumForLS starts with.
     */
    public final WorkoutNumForLS range;

    public SyncTimeRangeRequest(long startTime, long endTime, SessionRangeCallback callback) {
        super(callback);
        this.startTime = startTime;
        this.endTime = endTime;
        this.range = new WorkoutNumForLS();
    }

    @Override
    public final void complete() {
        if (request == null) {
            release();
            return;
        }
        ((ProfileCallback) request).onResult(range);
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState result = super.parseResponse(data);
        if (result == DataParseState.DONE) {
            byte[] payload = getPayload();
            ArrayList<TlvItem> items = TlvItem.decode(payload);
            // Tag 0x07 fills workoutNum and tag 0x08 fills detailsNum. Other tags are ignored, and
            // a repeated tag overwrites the earlier value.
            for (TlvItem item : items) {
                switch (item.tag) {
                    case 0x07: {
                        range.workoutNum = OsWidgetUtil.bytesToIntLE(item.value);
                        break;
                    }
                    case 0x08: {
                        range.detailsNum = OsWidgetUtil.bytesToIntLE(item.value);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        return result;
    }

    @Override
    public final byte[] buildData() {
        // Both times are divided by 1000, so they are read as milliseconds and sent as whole
        // seconds, four bytes each; 5500 ms becomes 5.
        byte[] start = OsWidgetUtil.longToBytesLE(4, startTime / 1000);
        byte[] end = OsWidgetUtil.longToBytesLE(4, endTime / 1000);
        byte[] payload = new byte[8];
        System.arraycopy(start, 0, payload, 0, 4);
        System.arraycopy(end, 0, payload, 4, 4);
        // 待设置
        ArrayList<TlvItem> items = new ArrayList<>();
        // Both tags carry the identical start-then-end payload of eight bytes.
        items.add(new TlvItem(0x07, 8, payload));
        items.add(new TlvItem(0x08, 8, payload));
        // 编码
        byte[] dataPayload = TlvItem.encode(items);
        // The length includes the 0x00 at index 5. If the TLV encoding is 20 bytes, the length is
        // 21 and the frame is 27 bytes, with the TLV at 6 to 25 and 0x8F at 26.
        int dataLen = dataPayload.length + 1;
        // 数据长度用两个字节编码
        byte[] lenBytes2 = OsWidgetUtil.intToBytesLE(dataLen, 2);
        byte[] bytes = new byte[dataLen + 6];
        // 构建最终padding
        bytes[0] = (byte) 0x6F;
        bytes[1] = (byte) 0xBE;
        bytes[2] = (byte) 0x70;
        bytes[3] = lenBytes2[0];
        bytes[4] = lenBytes2[1];
        bytes[5] = (byte) 0x00;
        System.arraycopy(dataPayload, 0, bytes, 6, dataPayload.length);
        bytes[bytes.length - 1] = (byte) 0x8F;
        return bytes;
    }
}
