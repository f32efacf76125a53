/*
 * Hands PNG bytes to the native ezip library, which is loaded once at class initialization, for
 * conversion.
 */
package com.lordanix.ezip;

public class lordanixEzipUtil {
    static {
        System.loadLibrary("ezip");
    }

    public static byte[] convertPngToEzip(byte[] pngData) {
        // A null array throws NullPointerException here, before the native call is reached.
        return png2EzipNDK(pngData, pngData.length, "rgb565", 0, 1);
    }

    private native static byte[] png2EzipNDK(byte[] pngData, long pngSize, String color, int mode, int device);
}
