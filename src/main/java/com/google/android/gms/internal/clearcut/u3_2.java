package com.google.android.gms.internal.clearcut;

import android.util.Log;

/**
 * Bytes as lower-case hex: b returns the text, c logs it under a tag.
 */
public final class u3_2 {
    private u3_2() {
    }

    public static String b(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            hex.append(String.format("%02x", value));
        }
        return hex.toString();
    }

    public static void c(String tag, byte[] bytes) {
        Log.d(tag, b(bytes));
    }
}
