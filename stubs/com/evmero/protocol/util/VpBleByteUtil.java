// Stand-in for com.evmero.protocol.util.VpBleByteUtil of the watch vendor SDK (not available here): the byte and
// hex conversions the protocol handlers build commands and read replies with.
package com.evmero.protocol.util;

import java.util.Locale;

public class VpBleByteUtil {
    /** Each byte as two upper-case hex digits. */
    public static String[] byte2HexToStrArr(byte[] data) {
        if (data == null) return new String[0];
        String[] out = new String[data.length];
        for (int i = 0; i < data.length; i++) out[i] = String.format(Locale.ENGLISH, "%02X", data[i] & 0xFF);
        return out;
    }

    /** Each byte as its unsigned value. */
    public static int[] byte2HexToIntArr(byte[] data) {
        if (data == null) return new int[0];
        int[] out = new int[data.length];
        for (int i = 0; i < data.length; i++) out[i] = data[i] & 0xFF;
        return out;
    }

    /** The bytes as hex digits separated by spaces, for logs. */
    public static String byte2HexForShow(byte[] data) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(String.format(Locale.ENGLISH, "%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** Hex digits to bytes, two digits a byte. */
    public static byte[] HexStringToBinary(String hex) {
        if (hex == null) return new byte[0];
        String s = hex.replace(" ", "");
        if (s.length() % 2 != 0) s = "0" + s;
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return out;
    }

    public static int hexStrToInt(String hex) {
        return Integer.parseInt(hex.trim(), 16);
    }

    public static int getInterValue(String value) {
        return Integer.parseInt(value.trim());
    }

    /** Big-endian: index 3 holds the lowest byte. */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    public static byte loUint16(short value) {
        return (byte) (value & 0xFF);
    }

    public static byte hiUint16(short value) {
        return (byte) ((value >> 8) & 0xFF);
    }

    /** The unsigned 16-bit value of a high and a low byte. */
    public static int twoByteToUnsignedInt(byte high, byte low) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    public static String intArrtoString(int[] values) {
        if (values == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(values[i]);
        }
        return sb.toString();
    }
}
