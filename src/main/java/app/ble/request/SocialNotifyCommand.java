/*
 * Packs a social message into one set command built from small TLV blocks: message type, title, an
 * optional phone number, body and time. Each block is a two-byte little-endian length counting the
 * tag byte and value, then the tag, then the value, so a block is its value plus 3 bytes.
 * buildData trims title and body to byte limits and lays the blocks into a packet after the
 * message id. It then wraps the packet in the frame header and the 0x8f trailer.
 */
package app.ble.request;

import android.text.TextUtils;

import app.bluetooth.task.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialMessage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import device.callback.SimpleSuccessCallback;
import app.dalnolix.callback.OsWidgetUtil;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SocialNotifyCommand extends SetTask {

    public final int contentLimit;
    public final SocialMessage message;

    public SocialNotifyCommand(SimpleSuccessCallback request, SocialMessage message) {
        super(request);
        // The only constructor fixes this at -1, so buildData always uses the 357-byte body limit.
        this.contentLimit = -1;
        this.message = message;
    }

    @Override
    public final byte[] buildData() {
        // The type block is always 4 bytes: length 2, the tag, and the message type cut to one
        // byte.
        byte[] bytes8 = OsWidgetUtil.intToBytesLE(2, 2); // 第一个TLV的长度
        byte[] bytes = new byte[4];
        bytes[0] = bytes8[0];
        bytes[1] = bytes8[1];
        bytes[2] = 1; // 1: 信息类型
        bytes[3] = (byte) this.message.getType();
        Date originalDatetime = new Date(this.message.getTime());
        // Once the space becomes 'T', the pattern gives a 15-character ASCII string, so the time
        // block is 18 bytes with length 16. The date is formatted in the default time zone, and
        // getTime is taken as milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd HHmmss", Locale.ENGLISH);
        byte[] bytes9 = simpleDateFormat.format(originalDatetime).replace(' ', 'T').getBytes(StandardCharsets.UTF_8);
        byte[] bytes10 = OsWidgetUtil.intToBytesLE(bytes9.length + 1, 2);
        byte[] bytes3 = new byte[bytes9.length + 3];
        bytes3[0] = bytes10[0];
        bytes3[1] = bytes10[1];
        bytes3[2] = 4; // 4: 消息时间
        System.arraycopy(bytes9, 0, bytes3, 3, bytes9.length);
        byte[] bytes11 = this.message.getTitle().getBytes(StandardCharsets.UTF_8);
        // Titles longer than 90 UTF-8 bytes are passed through truncateUtf8 with 90, and shorter
        // ones are used as they are; getTitle must not return null, because getBytes is called on
        // it directly.
        byte[] bytes12 = bytes11.length > 90 ? OsWidgetUtil.truncateUtf8(90, bytes11) : bytes11;
        byte[] bytes13 = OsWidgetUtil.intToBytesLE(bytes12.length + 1, 2);
        byte[] bytes5 = new byte[bytes12.length + 3];
        bytes5[0] = bytes13[0];
        bytes5[1] = bytes13[1];
        bytes5[2] = 2; // 2：消息标题
        System.arraycopy(bytes12, 0, bytes5, 3, bytes12.length);
        int limit = this.contentLimit == -1 ? 357 : this.contentLimit - bytes5.length;
        String content = this.message.getContent();
        // Null or empty content, or a non-positive limit, sends an empty body block of 3 bytes
        // with length 1.
        if (content == null || content.isEmpty() || limit <= 0) {
            content = "";
        } else {
            byte[] rawBytes = content.getBytes(StandardCharsets.UTF_8);
            // A body within the limit is kept unchanged.
            if (rawBytes.length <= limit) {
                content = new String(rawBytes, StandardCharsets.UTF_8);
            } else {
                // 按 UTF-8 字节数截断正文，被截断时以 "..." 结尾
                int ellipsisBytes = "...".getBytes(StandardCharsets.UTF_8).length;
                // If the limit leaves room for no more than the ellipsis, the body becomes as much
                // of "..." as fits; for example, a limit of 2 gives "..".
                if (limit > ellipsisBytes) {
                    StringBuilder truncated = new StringBuilder();
                    int usedBytes = 0;
                    int i = 0;
                    while (i < content.length()) {
                        // Walking by code point keeps surrogate pairs whole, so a 4-byte emoji is
                        // kept or dropped as one unit. With limit 357 and 3-byte characters, 118
                        // are kept (354 bytes) before "...".
                        int ch = content.codePointAt(i);
                        // Counts UTF-8 bytes per code point and reserves 3 bytes for "...". With limit
                        // 357 and 200 two-byte chars, 177 chars (354 bytes) are kept, and "..."
                        // brings it to 357.
                        int charBytes = new String(Character.toChars(ch)).getBytes(StandardCharsets.UTF_8).length;
                        if (usedBytes + charBytes + ellipsisBytes > limit) {
                            break;
                        }
                        truncated.appendCodePoint(ch);
                        usedBytes += charBytes;
                        i += Character.charCount(ch);
                    }
                    int bytesAtBreak = usedBytes;
                    if (bytesAtBreak < content.getBytes(StandardCharsets.UTF_8).length) {
                        truncated.append("...");
                    }
                    content = truncated.toString();
                } else {
                    content = "..."
                            .substring(0, limit);
                }
            }
        }
        byte[] bytes14 = content.getBytes(StandardCharsets.UTF_8);
        byte[] bytes15 = OsWidgetUtil.intToBytesLE(bytes14.length + 1, 2);
        byte[] bytes6 = new byte[bytes14.length + 3];
        bytes6[0] = bytes15[0];
        bytes6[1] = bytes15[1];
        bytes6[2] = 3; // 3：消息主体内容
        System.arraycopy(bytes14, 0, bytes6, 3, bytes14.length);
        byte[] bytes7 = null;
        // The phone block is added only for the two incoming-call types, and only when a phone
        // number is present.
        if ((this.message.getType() == SocialType.IncomingCall.getValue() || this.message.getType() == SocialType.NEW_INCOMINGCALL.getValue()) && !TextUtils.isEmpty(this.message.getPhone())) {
            byte[] bytes16 = this.message.getPhone().getBytes(StandardCharsets.UTF_8);
            byte[] bytes17 = OsWidgetUtil.intToBytesLE(bytes16.length + 1, 2);
            bytes7 = new byte[bytes16.length + 3];
            bytes7[0] = bytes17[0];
            bytes7[1] = bytes17[1];
            bytes7[2] = 5; // 5：电话号码
            System.arraycopy(bytes16, 0, bytes7, 3, bytes16.length);
        }
        // The 9 covers the 4-byte id, the zero byte after it and the 4-byte type block; the
        // packet's own two length bytes are not counted. For example, title "Hi" and body "ok"
        // with no phone give 18 + 9 + 5 + 5 = 37, a 39-byte packet and a 45-byte result.
        int packetLength = bytes3.length + 9 + bytes5.length + bytes6.length;
        if (bytes7 != null) {
            packetLength += bytes7.length;
        }
        byte[] bytes18 = OsWidgetUtil.intToBytesLE(packetLength, 2);
        byte[] bytes19 = OsWidgetUtil.intToBytesLE(this.message.getId(), 4);
        // The packet is laid out as length, id, 0, the type block from offset 7, the title from
        // 11, then the phone block if any, the body, and the time block last; this order differs
        // from the order in which the blocks are built.
        byte[] packet = new byte[packetLength + 2];
        packet[0] = bytes18[0];
        packet[1] = bytes18[1];
        System.arraycopy(bytes19, 0, packet, 2, 4); // id
        packet[6] = 0;
        System.arraycopy(bytes, 0, packet, 7, 4);
        System.arraycopy(bytes5, 0, packet, 11, bytes5.length);
        int offset = 11 + bytes5.length;
        if (bytes7 != null) {
            System.arraycopy(bytes7, 0, packet, offset, bytes7.length);
            offset += bytes7.length;
        }
        System.arraycopy(bytes6, 0, packet, offset, bytes6.length);
        System.arraycopy(bytes3, 0, packet, offset + bytes6.length, bytes3.length);
        // Unlike the packet's inner length, the frame length counts the whole packet including its
        // two length bytes, so it is 2 larger.
        byte[] bytes20 = OsWidgetUtil.intToBytesLE(packet.length, 2);
        byte[] data = new byte[]{0x6f, 0x79, 0x71, bytes20[0], bytes20[1]};
        byte[] result = new byte[data.length + packet.length + 1];
        System.arraycopy(data, 0, result, 0, data.length);
        System.arraycopy(packet, 0, result, data.length, packet.length);
        result[result.length - 1] = (byte) 0x8f;
        return result;
    }
}
