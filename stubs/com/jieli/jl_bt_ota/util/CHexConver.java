// Stand-in for com.jieli.jl_bt_ota.util.CHexConver of the JieLi OTA SDK (not available here): byte and int
// conversions.
package com.jieli.jl_bt_ota.util;

public class CHexConver {
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    public static byte intToByte(int i) {
        return (byte) i;
    }
}
