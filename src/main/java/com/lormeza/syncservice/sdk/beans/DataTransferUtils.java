/*
 * Converts between byte arrays and Java integers, strings and MAC-address text for the frame
 * beans, in both big- and little-endian forms. Every method is static and keeps no state. The
 * beans use the decoders (listToIntLittleEndian, byteToString) and encoders
 * (intToListLittleEndian, stringToBytesWithLength) to read and build fixed-layout fields.
 */
package com.lormeza.syncservice.sdk.beans;

import annotations.Keep;
import text.TextJoiner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class DataTransferUtils {
    public static short[] byteArrayToShortArrayWithLittleEnd(byte[] bytes) {
        // A trailing odd byte is dropped, so five bytes give two shorts. Each pair is read low
        // byte first: {0x01, 0x02} becomes 0x0201 = 513.
        int length = bytes.length / 2;
        short[] shorts = new short[length];
        for (int i = 0; i < length; i++) {
            shorts[i] = (short) ((bytes[(i * 2) + 1] << 8) | (bytes[i * 2] & 255));
        }
        return shorts;
    }

    public static short byteToShortBig(byte[] bytes) {
        // Reads only the first two bytes. A shorter array throws ArrayIndexOutOfBoundsException.
        return (short) ((bytes[0] << 8) | (bytes[1] & 255));
    }

    public static short byteToShortLittle(byte[] bytes) {
        return (short) ((bytes[1] << 8) | (bytes[0] & 255));
    }

    public static String byteToString(byte[] bytes) {
        int i = 0;
        // Length up to the first zero terminator
        while (i < bytes.length && bytes[i] != 0) {
            i++;
        }
        // An empty array, or one that starts with zero, gives null rather than an empty string.
        if (i == 0) {
            return null;
        }
        byte[] textBytes = new byte[i];
        System.arraycopy(bytes, 0, textBytes, 0, i);
        return new String(textBytes, StandardCharsets.UTF_8);
    }

    public static int bytes2IntBig(byte[] bytes) {
        // Inverse of intToByteBig, with bytes[0] as the most significant byte. Each byte is masked
        // with 255 so that a negative byte does not sign-extend into the higher bits.
        return ((bytes[3] & 255) << 0) | ((bytes[2] & 255) << 8) | ((bytes[1] & 255) << 16) | ((bytes[0] & 255) << 24);
    }

    public static int bytes2IntLittle(byte[] bytes) {
        return ((bytes[0] & 255) << 0) | ((bytes[1] & 255) << 8) | ((bytes[2] & 255) << 16) | ((bytes[3] & 255) << 24);
    }

    public static String bytesToBluetoothMacAddress(byte[] bytes) {
        // Null or empty input returns the all-zero address instead of failing.
        if (bytes == null || bytes.length == 0) {
            return "00:00:00:00:00:00";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // There are always six groups. Missing bytes become "00" and bytes past index 5 are
        // ignored, so {0x1a, 0x2b} gives "1A:2B:00:00:00:00".
        for (int i = 0; i < 6; i++) {
            if (i > 0) {
                stringBuilder.append(":");
            }
            // %02x applied to a Byte prints its unsigned value, so -1 gives "ff".
            stringBuilder.append(i >= bytes.length ? "00" : String.format("%02x", new Object[]{Byte.valueOf(bytes[i])}));
        }
        return stringBuilder.toString().toUpperCase();
    }

    public static String bytesToRawString(byte[] bytes) {
        String hex = "";
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is rendered as two lowercase hex digits and combined with the text built
            // so far through TextJoiner.join. An empty array returns the starting value unchanged.
            hex = TextJoiner.join(hex, String.format("%02x", new Object[]{Byte.valueOf(bytes[i])}));
        }
        return hex;
    }

    /**
     * Big-endian order: the most significant byte goes to index 0, the reverse of intToByteLittle.
     */
    public static byte[] intToByteBig(int value) {
        byte[] bytes = new byte[4];
        bytes[3] = (byte) (value & 255);
        bytes[2] = (byte) ((value >> 8) & 255);
        bytes[1] = (byte) ((value >> 16) & 255);
        bytes[0] = (byte) ((value >> 24) & 255);
        return bytes;
    }

    public static byte[] intToByteLittle(int value) {
        return new byte[]{(byte) (value & 255), (byte) ((value >> 8) & 255), (byte) ((value >> 16) & 255), (byte) ((value >> 24) & 255)};
    }

    public static byte[] intToListLittleEndian(int value, int size) {
        // Byte i holds bits 8i to 8i+7 of value. With size 2 only the low 16 bits survive: 70000
        // (0x11170) becomes {0x70, 0x11}.
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) ((value >> (i * 8)) & 255);
        }
        return bytes;
    }

    public static int lengthOfbytesOfStringByUtf8(String str) {
        return str.getBytes(StandardCharsets.UTF_8).length;
    }

    public static int listToIntLittleEndian(byte[] bytes) {
        int value = 0;
        // Only 2-byte and 4-byte arrays are decoded, as unsigned 16-bit or full 32-bit values; any
        // other length returns 0. For example, {0x34, 0x12} gives 0x1234 = 4660.
        if (bytes.length == 2) {
            value = ((bytes[0] & 255) << 0) | 0 | ((bytes[1] & 255) << 8);
        } else if (bytes.length != 4) {
            return value;
        } else {
            value = ((bytes[1] & 255) << 8) | (((bytes[0] & 255) << 0) | 0) | ((bytes[2] & 255) << 16) | ((bytes[3] & 255) << 24);
        }
        return value;
    }

    public static byte[] shortToByteBig(short s) {
        byte[] bytes = new byte[2];
        bytes[1] = (byte) (s & 255);
        bytes[0] = (byte) ((s >> 8) & 255);
        return bytes;
    }

    public static byte[] shortToByteLittle(short s) {
        return new byte[]{(byte) (s & 255), (byte) ((s >> 8) & 255)};
    }

    public static byte[] stringToBytesWithLength(String str, int maxLength) {
        // Truncating by whole code points first keeps a multi-byte character from being split. As
        // a result, the copy length below never exceeds maxLength.
        byte[] bytes = truncateToUtf8Length(str, maxLength).getBytes(StandardCharsets.UTF_8);
        // The result is always exactly maxLength bytes, zero-filled after the text, which
        // byteToString reads back up to the first zero.
        byte[] result = new byte[maxLength];
        Arrays.fill(result, (byte) 0);
        System.arraycopy(bytes, 0, result, 0, bytes.length <= maxLength ? bytes.length : maxLength);
        return result;
    }

    @Keep
    public static String truncateToUtf8Length(String str, int maxLength) {
        String empty = "";
        // Null text or a non-positive limit yields an empty string.
        if (str == null || maxLength <= 0) {
            return empty;
        }
        // Text already within the limit is returned as is, without rebuilding it.
        if (str.getBytes(StandardCharsets.UTF_8).length <= maxLength) {
            return str;
        }
        StringBuilder stringBuilder = new StringBuilder();
        int byteCount = 0;
        // Add whole code points while the UTF-8 size stays within the limit
        for (int codePoint : str.codePoints().toArray()) {
            StringBuilder single = new StringBuilder();
            single.appendCodePoint(codePoint);
            // byteCount is the running UTF-8 size including this code point. Stopping at the first
            // overflow means a later, shorter character is never squeezed in. Example: "aé" with
            // maxLength 2 counts 1 and then 3, so only "a" is kept.
            byteCount += single.toString().getBytes(StandardCharsets.UTF_8).length;
            if (byteCount > maxLength) {
                break;
            }
            stringBuilder.appendCodePoint(codePoint);
        }
        return stringBuilder.toString();
    }

    /**
     * A list frame's length: every item takes itemSize bytes after a header of headerSize bytes.
     */
    public static int computeOffset(java.util.List<?> items, int itemSize, int headerSize) {
        // Example: three items of 8 bytes with a 4-byte header give 28.
        return items.size() * itemSize + headerSize;
    }

    public static int listLength(java.util.List<?> items, int itemSize, int headerSize) {
        // Delegates unchanged to computeOffset, so both names always agree.
        return computeOffset(items, itemSize, headerSize);
    }
}
