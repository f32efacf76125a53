// Stand-in for com.jieli.bmp_convert.BmpConvert of the JieLi image converter (not available here): its native
// converter to the watch's picture format is not on this host, so a conversion starts and ends unconverted.
package com.jieli.bmp_convert;

public class BmpConvert {
    public void bitmapConvert(int mode, String inPath, String outPath, OnConvertListener listener) {
        if (listener == null) return;
        listener.onStart(inPath);
        listener.onStop(false, outPath);
    }
}
