/*
 * Decodes one quick-reply entry made of an id byte, a two-byte crc and UTF-8 text.
 */
package device.model;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class QuickReply
{
    public int id;
    public int crc;
    public String text;

    public QuickReply(byte[] paramArrayOfbyte)
    {
        this.id = paramArrayOfbyte[0] & 0xFF;
        // Byte 1 is the low part and byte 2 the high part, so 0x34 then 0x12 give 0x1234, which is
        // 4660. Arrays under 3 bytes throw.
        this.crc = (paramArrayOfbyte[1] & 0xFF) + ((paramArrayOfbyte[2] << 8) & 0xFF00);
        // Everything after byte 2 is the text, so a 3-byte array yields an empty string.
        byte[] value = Arrays.copyOfRange(paramArrayOfbyte, 3, paramArrayOfbyte.length);
        this.text = new String(value, StandardCharsets.UTF_8);
    }

    public QuickReply() {
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("QuickReply{id=").append(id).append(", crc=").append(crc).append(", text='").append(text).append("\'}").toString();
    }
}
