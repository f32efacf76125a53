package app.ble.request;

import app.bluetooth.task.SetTask;
import device.callback.SimpleSuccessCallback;
import device.model.QuickReply;

import java.nio.charset.StandardCharsets;

/**
 * Sets one quick reply: the set form (113) of the quick-reply command 0xDB that ActivityListTask
 * reads, in the form QuickReply decodes (id, two CRC bytes, UTF-8 text).
 */
public final class SetQuickReplyRequest extends SetTask {
    public final QuickReply reply;

    public SetQuickReplyRequest(SimpleSuccessCallback callback, QuickReply reply) {
        super(callback);
        this.reply = reply;
    }

    @Override
    public final byte[] buildData() {
        byte[] text = reply.text == null ? new byte[0] : reply.text.getBytes(StandardCharsets.UTF_8);
        int length = text.length + 3;
        byte[] bytes = new byte[length + 6];
        bytes[0] = 0x6f;
        bytes[1] = (byte) 0xdb;
        bytes[2] = 0x71;
        bytes[3] = (byte) length;
        bytes[4] = (byte) (length >> 8);
        bytes[5] = (byte) reply.id;
        bytes[6] = (byte) reply.crc;
        bytes[7] = (byte) (reply.crc >> 8);
        System.arraycopy(text, 0, bytes, 8, text.length);
        bytes[bytes.length - 1] = (byte) 0x8f;
        return bytes;
    }
}
