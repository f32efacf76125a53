/*
 * Converts ints and shorts to and from little-endian bytes inside caller-supplied arrays, going
 * through a temporary ByteBuffer set to the shared byte order.
 */
package app.files;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class LittleEndianUtils {
    public static final ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;

    public static void writeInt(int value, int offset, byte[] buffer) {
        System.arraycopy(ByteBuffer.allocate(4).order(byteOrder).putInt(value).array(), 0, buffer, offset, 4);
    }

    public static int readShort(byte[] buffer) {
        byte[] shortBytes = new byte[2];
        // Reads only positions 2 and 3 of the buffer, whatever its length; the result is a signed
        // short widened to int, so values above 0x7FFF come back negative.
        System.arraycopy(buffer, 2, shortBytes, 0, 2);
        return ByteBuffer.wrap(shortBytes, 0, 2).order(byteOrder).getShort();
    }

    public static void writeShort(int value, int offset, byte[] buffer) {
        System.arraycopy(ByteBuffer.allocate(2).order(byteOrder).putShort((short)value).array(), 0, buffer, offset, 2);
    }
}
