package app.dalnolix.callback;

import android.util.Log;

import java.util.Arrays;

/**
 * Logging of the OS widgets under the "os_widgets" tag, and byte helpers of the watch protocol:
 * little-endian numbers of a given width, UTF-8 text cut to a byte budget without splitting a
 * character, and the CRC-16 that identifies an alarm.
 */
public final class OsWidgetUtil {
    private OsWidgetUtil() {
    }

    private static final String TAG = "os_widgets";

    public static boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }

    /** The message, after its source's name when there is one. */
    public static String formatMessage(String source, String message) {
        return source == null ? message : source + ", " + message;
    }

    public static void logDebug(String source, String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(TAG, formatMessage(source, message));
        }
    }

    public static void logVerbose(String source, String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(TAG, formatMessage(source, message));
        }
    }

    public static int bytesToIntLE(byte[] bytes) {
        return (int) bytesToLongLE(bytes);
    }

    public static long bytesToLongLE(byte[] bytes) {
        long value = 0;
        for (int i = Math.min(bytes.length, 8) - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    public static int bytesToIntRange(byte[] bytes, int from, int to) {
        return bytesToIntLE(Arrays.copyOfRange(bytes, from, to));
    }

    public static long bytesToLongRange(byte[] bytes, int from, int to) {
        return bytesToLongLE(Arrays.copyOfRange(bytes, from, to));
    }

    public static byte[] intToBytesLE(int value, int length) {
        return longToBytesLE(length, value);
    }

    public static byte[] longToBytesLE(int length, long value) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    /** The first bytes of text, at most max of them, ending on a whole UTF-8 character. */
    public static byte[] truncateUtf8(int max, byte[] text) {
        if (text.length <= max) {
            return text;
        }
        int end = max;
        // step back over continuation bytes (10xxxxxx) so the cut falls before a lead byte
        while (end > 0 && (text[end] & 0xC0) == 0x80) {
            end--;
        }
        return Arrays.copyOf(text, end);
    }

    /** CRC-16/CCITT (polynomial 0x1021, start 0xFFFF), two bytes little-endian. */
    public static byte[] crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xFFFF;
        }
        return intToBytesLE(crc, 2);
    }

    /**
     * A base-128 varint from offset (low seven bits first, the high bit marks a following byte):
     * its value (Long) and the offset after it (Integer). A varint cut off by the end throws.
     */
    public static util.Pair2 readVarint(int offset, byte[] data) {
        long value = 0;
        int shift = 0;
        byte b;
        do {
            b = data[offset++];
            value |= (long) (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return new util.Pair2(value, offset);
    }

    /** Adds each byte to the end of the list. */
    public static void appendTo(byte[] bytes, java.util.List list) {
        for (byte b : bytes) {
            list.add(b);
        }
    }
}
