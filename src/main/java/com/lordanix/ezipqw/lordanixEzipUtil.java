/*
 * Hands PNG bytes to the native ezipqw library for conversion, with fixed rgb565a color, mode 0
 * and device 1, while the caller picks the type.
 */
package com.lordanix.ezipqw;

public class lordanixEzipUtil
{
    static {
        System.loadLibrary("ezipqw");
    }

    public static byte[] convertPngToEzipWithType(int type,byte[] pngData) {
        // Argument order differs from the public method: the data comes first and the type is
        // fifth.
        return png2EzipWithTypeNDK(pngData, pngData.length, "rgb565a", 0, type,1);
    }

    private native static byte[] png2EzipWithTypeNDK(byte[] pngData, long pngSize, String color, int mode, int type,int device);

}
