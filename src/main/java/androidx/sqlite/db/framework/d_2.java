package androidx.sqlite.db.framework;

import android.content.Context;
import android.util.Log;

import java.nio.charset.StandardCharsets;

/**
 * Shared state and byte helpers of the watch Wi-Fi link: the log level (lines print from level 3),
 * the application context, the last IP and MAC, and conversions between text and wire bytes.
 */
public final class d_2 {
    public static int o;
    public static Context k;
    public static String l;
    public static String m;

    private d_2() {
    }

    /** "aa:bb:cc:dd:ee:ff" to its six bytes. */
    public static byte[] V(String mac) {
        String[] parts = mac.split(":");
        byte[] out = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            out[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return out;
    }

    /** A dotted IPv4 address to its four bytes. */
    public static byte[] R(String ip) {
        String[] parts = ip.split("\\.");
        byte[] out = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            out[i] = (byte) Integer.parseInt(parts[i]);
        }
        return out;
    }

    /** A hex string to its bytes, two digits a byte. */
    public static byte[] d0(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    public static String h0(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** value in length bytes, most significant first. */
    public static byte[] i0(int value, int length) {
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++) {
            out[length - 1 - i] = (byte) (value >> (8 * i));
        }
        return out;
    }

    public static byte[] j0(int length, int value) {
        return i0(value, length);
    }

    /** Logs each byte array of the list on its own line as hex. */
    public static void Y(Iterable<byte[]> list) {
        for (byte[] bytes : list) {
            Z(bytes);
        }
    }

    public static void Z(byte[] bytes) {
        if (o >= 3) {
            StringBuilder line = new StringBuilder();
            for (byte b : bytes) {
                line.append(String.format("%02x ", b));
            }
            Log.i("obrevoBLE", line.toString());
        }
    }
}
