/*
 * Sends a text string to the device, with success reported through the callback handled by
 * SetTask. The text becomes a single TLV item with tag 0x00. That encoding is framed with a
 * little-endian length, an extra zero byte at index 5, and a closing 0x8F.
 */
package app.ble.request;

import device.callback.SimpleSuccessCallback;
import app.bluetooth.task.SetTask;
import tlv.TlvItem;
import app.dalnolix.callback.OsWidgetUtil;

import java.util.ArrayList;

/**
 * 发送文本
 */
public final class SendTextRequest extends SetTask {

    public final String text;


    public SendTextRequest(SimpleSuccessCallback callback, String text) {
        super(callback);
        this.text = text;
    }

    @Override
    public final byte[] buildData() {
        TlvItem item = new TlvItem(0x00, text);
        // 待设置列表消息
        ArrayList<TlvItem> items = new ArrayList<>();
        items.add(item);
        // 编码
        byte[] payload = TlvItem.encode(items);
        // The length counts the 0x00 at index 5 as well as the TLV bytes. A 10-byte encoding gives
        // length 11 and a 17-byte frame: TLV at 6 to 15 and 0x8F at 16.
        int dataLen = payload.length + 1;
        byte[] len = OsWidgetUtil.intToBytesLE(dataLen, 2);
        // 构建最终的包
        byte[] bytes = new byte[dataLen + 6];
        bytes[0] = (byte) 0x6F;
        bytes[1] = (byte) 0x11;
        bytes[2] = (byte) 0x71;
        bytes[3] = len[0];
        bytes[4] = len[1];
        bytes[5] = (byte) 0x00;
        // 设置payload
        System.arraycopy(payload, 0, bytes, 6, payload.length);
        bytes[bytes.length - 1] = (byte) 0x8F;
        return bytes;
    }
}
