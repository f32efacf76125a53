/*
 * Reads the string stored at a given index on the device. buildData wraps the index in a small
 * body and frames it with a two-byte length. Once the inherited parse reports DONE, the whole
 * payload is decoded as UTF-8 into str. complete passes str to the ValueCallback before releasing
 * the task.
 */
package app.ble.request;

import device.callback.ValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import app.bluetooth.task.GetTask;
import app.dalnolix.callback.OsWidgetUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * 获取字符串
 */
public final class ReadStringRequest extends GetTask {
    public final int index;
    public String str;

    public ReadStringRequest(int index, ValueCallback<String> callback) {
        super(callback);
        this.index = index;
    }

    @Override
    public final void complete() {
        if (request == null) {
            release();
            return;
        }
        ((ValueCallback) request).onSuccess(str);
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState result = super.parseResponse(data);
        if (result == DataParseState.DONE) {
            byte[] value = getPayload();
            // The full payload is decoded with no leading byte skipped; malformed UTF-8 sequences
            // become the replacement character instead of throwing.
            str = new String(value, StandardCharsets.UTF_8);
        }
        return result;
    }

    @Override
    public final byte[] buildData() {
        // The body is 0x01 followed by the index as two little-endian bytes, so index 258 gives
        // the body {0x01, 0x02, 0x01}.
        byte[] indexBytes = OsWidgetUtil.intToBytesLE(index, 2);
        byte[] p = new byte[indexBytes.length + 1];
        p[0] = 0x01;
        System.arraycopy(indexBytes, 0, p, 1, indexBytes.length);
        // 构建最终的包
        new ArrayList<>();
        byte[] dataLen = OsWidgetUtil.intToBytesLE(p.length, 2);
        // The frame is the body plus six bytes. With the three-byte body the frame is 9 bytes:
        // three leading bytes, length bytes {0x03, 0x00} at 3 and 4, the body at 5 to 7, and 0x8F
        // at 8.
        byte[] bytes = new byte[p.length + 6];
        bytes[0] = 0x6f;
        bytes[1] = 0x42;
        bytes[2] = 0x70;
        bytes[3] = dataLen[0];
        bytes[4] = dataLen[1];
        System.arraycopy(p, 0, bytes, 5, p.length);
        bytes[bytes.length - 1] = (byte) 0x8f;
        return bytes;
    }
}
