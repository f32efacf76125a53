package com.google.android.gms.internal.clearcut;

import android.util.Log;

/**
 * Bytes as lower-case hex: toHex returns the text, logHex logs it under a tag.
 */
public final class HexLog {
    private HexLog() {
    }

    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            hex.append(String.format("%02x", value));
        }
        return hex.toString();
    }

    public static void logHex(String tag, byte[] bytes) {
        Log.d(tag, toHex(bytes));
    }
}
