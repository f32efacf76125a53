package com.google.android.gms.internal.firebase_perf;

/**
 * The message filter's character test: true for a character a watch can't
 * show (emoji halves, control characters, the non-characters), false for plain text.
 */
public final class WatchCharFilter {
    private WatchCharFilter() {
    }

    public static boolean isUnshowable(char ch) {
        boolean text = ch == 0x9 || ch == 0xA || ch == 0xD
                || (ch >= 0x20 && ch <= 0xD7FF)
                || (ch >= 0xE000 && ch <= 0xFFFD);
        return !text;
    }
}
