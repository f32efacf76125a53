/*
 * Static helpers for device data. One sets two Calendar fields and reads the resulting epoch
 * millis. Another copies a row slice between byte buffers, then decodes pixels into a Bitmap. The
 * last appends an array's text and a suffix to a builder.
 */
package com.transsion.common.device;

import android.graphics.Bitmap;

import image.BitmapDecoder;

import java.util.Arrays;
import java.util.Calendar;

public final class DeviceDataUtils {
    public static long calendarToMillis(Calendar calendar, int firstField, int firstValue, int secondField, int secondValue) {
        calendar.set(firstField, firstValue);
        calendar.set(secondField, secondValue);
        return calendar.getTime().getTime();
    }

    public static Bitmap decodeBitmap(int index, int bytesPerRow, int firstSkip, byte[] srcBuffer, byte[] destBuffer, int destOffset, int copyLength, int width, int height, byte[] pixels) {
        // The source start is index * bytesPerRow + firstSkip; for example, row 3 with 100 bytes
        // per row and a skip of 2 starts at byte 302.
        System.arraycopy(srcBuffer, index * bytesPerRow + firstSkip, destBuffer, destOffset, copyLength);
        BitmapDecoder.getInstance();
        return BitmapDecoder.decode(width, height, pixels);
    }

    public static void appendBytes(byte[] bytes, StringBuilder builder, String suffix) {
        builder.append(Arrays.toString(bytes));
        builder.append(suffix);
    }
}
