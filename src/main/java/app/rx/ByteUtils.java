package app.rx;

import java.util.Locale;

import annotation.NonNull;

/**
 * Static helpers for byte arrays: hex formatting and reading or writing integers by byte order.
 */
public final class ByteUtils {
    @NonNull
    public static String toSpacedHex(@NonNull byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < bytes.length; ++i) {
            // Masking with 0xFF stops sign extension, so (byte) 0xF0 gives "f0" instead of
            // "fffffff0".
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                // Pads single digits so every byte takes two characters, e.g. 0x0A gives "0a".
                hex = '0' + hex;
            }
            sb.append(hex).append(" ");
        }
        // Trim drops the trailing separator. An empty array gives "".
        return sb.toString().toUpperCase().trim();
    }

    /**
     * @param bytes  Byte array
     * @param offset offset of the byte wanted
     * @param length Length(byte) of the int
     * @return The int value
     */
    public static int readInt(@NonNull byte[] bytes, int offset, int length, boolean isBigEndian) {
        //Check
        if (length < 0 || length > 4) {
            throw new IllegalArgumentException();
        }
        //Read
        int value;
        if (isBigEndian) {
            // Big-endian puts the last byte in the lowest bits. For bytes {0x01, 0x02} with length
            // 2 this gives 0x0102 = 258, and little-endian gives 0x0201 = 513. With length 4 and
            // the top bit set, the result is negative.
            int operant = offset + length - 1;
            //noinspection PointlessArithmeticExpression
            value = (bytes[operant - 0] & 0xFF);
            for (int i = 1; i < length; ++i) {
                value |= (bytes[operant - i] & 0xFF) << 8 * i;
            }
        } else {
            int operant = offset;
            value = (bytes[operant + 0] & 0xFF);
            for (int i = 1; i < length; ++i) {
                value |= (bytes[operant + i] & 0xFF) << 8 * i;
            }
        }
        return value;
    }


    /**
     * @param bytes  Byte array
     * @param offset offset of the byte wanted
     * @param length Length(byte) of the long
     * @return The long value
     */
    @SuppressWarnings("SameParameterValue")
    public static long readLong(@NonNull byte[] bytes, int offset, int length) {
        //Check
        if (length < 0 || length > 8) {
            throw new IllegalArgumentException();
        }
        //Read
        int operant = offset + length - 1;
        //noinspection PointlessArithmeticExpression
        long value = (bytes[operant - 0] & 0xFF);
        for (int i = 1; i < length; ++i) {
            // Always big-endian. The cast to long comes before the shift because an int shift only
            // uses the low 5 bits, so a shift by 32 would act as a shift by 0.
            value |= ((long) (bytes[operant - i] & 0xFF)) << 8 * i;
        }
        return value;
    }

    /**
     * @param bytes  Byte array
     * @param offset The array offset
     * @return The short value
     */
    public static short readShort(@NonNull byte[] bytes, int offset) {
        int len = 2;
        int operant = offset + len - 1;
        // Reads two bytes big-endian and narrows to 16 bits, so {0xFF, 0xFF} gives -1.
        short value = (short) (bytes[operant - 0] & 0xFF);
        for (int i = 1; i < len; ++i) {
            value |= ((short) (bytes[operant - i] & 0xFF) << 8 * i);
        }
        return value;
    }

    @NonNull
    public static byte[] intToBytes(int value) {
        // Big-endian, the reverse of readInt(bytes, 0, 4, true). For example, 258 gives {0, 0, 1,
        // 2}.
        byte[] array = new byte[4];
        array[3] = (byte) (value & 0xFF);
        array[2] = (byte) ((value >> 8) & 0xFF);
        array[1] = (byte) ((value >> 16) & 0xFF);
        array[0] = (byte) ((value >> 24) & 0xFF);
        return array;
    }

    @NonNull
    public static String bytesToHex(@NonNull byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex);
        }
        // No separator. Locale.US keeps the case mapping independent of the default locale.
        return sb.toString().toUpperCase(Locale.US);
    }
}
