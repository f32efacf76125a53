package androidx.sqlite.db.framework;

import android.content.Context;
import android.util.Log;

import java.nio.charset.StandardCharsets;

/**
 * Shared state and byte helpers of the watch Wi-Fi link: the log level (lines print from level 3),
 * the application context, the last IP and MAC, and conversions between text and wire bytes.
 */
public final class CommonConstant {
    public static int logLevel;
    public static Context appContext;
    public static String remoteIpAddress;
    public static String remoteMacAddress;

    private CommonConstant() {
    }

    /** "aa:bb:cc:dd:ee:ff" to its six bytes. */
    public static byte[] macToBytes(String mac) {
        String[] parts = mac.split(":");
        byte[] out = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            out[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return out;
    }

    /** A dotted IPv4 address to its four bytes. */
    public static byte[] ipToBytes(String ip) {
        String[] parts = ip.split("\\.");
        byte[] out = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            out[i] = (byte) Integer.parseInt(parts[i]);
        }
        return out;
    }

    /** A hex string to its bytes, two digits a byte. */
    public static byte[] hexToBytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    public static String utf8String(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** value in length bytes, most significant first. */
    public static byte[] intToBytes(int value, int length) {
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++) {
            out[length - 1 - i] = (byte) (value >> (8 * i));
        }
        return out;
    }

    public static byte[] longToBytes(int length, long value) {
        return intToBytes((int) value, length);
    }

    /** Logs each byte array of the list on its own line as hex. */
    public static void logHexList(Iterable<byte[]> list) {
        for (byte[] bytes : list) {
            logHex(bytes);
        }
    }

    public static void logHex(byte[] bytes) {
        if (logLevel >= 3) {
            StringBuilder line = new StringBuilder();
            for (byte b : bytes) {
                line.append(String.format("%02x ", b));
            }
            Log.i("obrevoBLE", line.toString());
        }
    }
}
