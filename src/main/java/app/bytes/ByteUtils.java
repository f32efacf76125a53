package app.bytes;

import app.dalnolix.callback.OsWidgetUtil;

/**
 * Reads a little-endian number from part of a watch frame.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    public static int bytesToIntRange(byte[] bytes, int from, int to) {
        return OsWidgetUtil.bytesToIntRange(bytes, from, to);
    }
}
