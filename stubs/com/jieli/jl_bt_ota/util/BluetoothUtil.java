// Stand-in for com.jieli.jl_bt_ota.util.BluetoothUtil of the JieLi OTA SDK (not available here): a Bluetooth
// address as bytes and back.
package com.jieli.jl_bt_ota.util;

public class BluetoothUtil {
    public static byte[] addressCovertToByteArray(String address) {
        if (address == null) return null;
        String[] parts = address.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }

    public static String hexDataCovetToAddress(byte[] data) {
        if (data == null) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (i > 0) sb.append(':');
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }
}
