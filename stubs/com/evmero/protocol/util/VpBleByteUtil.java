// Stand-in for com.evmero.protocol.util.VpBleByteUtil of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.util;

public class VpBleByteUtil {
    public static int[] byte2HexToIntArr(byte[] p0) {
        return null;
    }

    public static int hiUint16(short p0) {
        return 0;
    }

    public static int intToBytes(Object p0) {
        return 0;
    }

    public static int byte2HexToStrArr(byte[] p0) {
        return 0;
    }

    public static int hexStrToInt(int p0) {
        return 0;
    }

    public static int loUint16(short p0) {
        return 0;
    }

    public static int getInterValue(Object p0) {
        return 0;
    }

    public static int byte2HexForShow(Object p0) {
        return 0;
    }

    public static int twoByteToUnsignedInt(Object p0, byte p1) {
        return 0;
    }

    public static String intArrtoString(int[] p0) {
        return null;
    }
}
