// Stand-in for the helpers of the watch chip vendor's device-log SDK (com.actions.actionslog.Utils):
// String2hexBuffer parses a hex string into bytes (null when it is not hex); formatLog gives the
// log line as received.
package com.actions.actionslog;

public final class Utils {
    private Utils() {}

    public static byte[] String2hexBuffer(String hex) {
        if (hex == null || hex.isEmpty() || hex.length() % 2 != 0) {
            return null;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    public static String formatLog(String message, String module) {
        return message;
    }
}
