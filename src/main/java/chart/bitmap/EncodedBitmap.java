/*
 * Holds a bitmap as RGB565 pixel values plus parallel run-value and run-length lists. It
 * serializes the run form only when that is no larger than the raw pixels.
 */
package chart.bitmap;

import bytes.ByteUtils;

import com.transsion.watchute.WatchMusicCallback;

import java.util.ArrayList;
import java.util.List;

public final class EncodedBitmap {
    public int width, height;
    /*runs */ public final List<Integer> runValues;
    /*lengths*/ public final List<Integer> runLengths;
    /*pixels*/ public final List<Integer> pixels;

    public EncodedBitmap(ArrayList<Integer> h, ArrayList<Integer> more, ArrayList<Integer> px) {
        runValues = h;
        runLengths = more;
        pixels = px;
    }

    public byte[] getPixelBytes() {
        // Two bytes per pixel, written at offset i*2; an empty list yields an empty array.
        byte[] buffer = new byte[pixels.size() * 2];
        for (int i = 0; i < pixels.size(); i++) {
            System.arraycopy(ByteUtils.toTwoBytes(pixels.get(i)), 0, buffer, i * 2, 2);
        }
        return buffer;
    }

    public byte[] getRunBytes() {
        byte[] buffer = null;
        if (runValues != null && !runValues.isEmpty()) {

            buffer = new byte[WatchMusicCallback.computeOffset(runValues, 3, 2)];
            buffer[0] = (byte) (0x0008 & 255);
            buffer[1] = 33;
            // Each run takes three bytes after a two-byte header: the value at i*3+2 and i*3+3,
            // the length at i*3+4, so run 1 fills bytes 5 to 7.
            for (int i = 0; i < runValues.size(); i++) {
                System.arraycopy(ByteUtils.toTwoBytes(runValues.get(i)), 0, buffer, i * 3 + 2, 2);
                buffer[i * 3 + 4] = runLengths.get(i).byteValue();
            }

        }

        if (buffer == null) {
            return getPixelBytes();
        }

        // use the raw pixels when the runs are larger; 115200 is the limit when the size is unknown
        int rawSize = height * width * 2;
        // Example: a 10 by 10 bitmap has 200 raw bytes, so a 230-byte run buffer falls back to
        // pixels.
        if ((rawSize <= 0 ? 115200 : rawSize) < buffer.length) {
            return getPixelBytes();
        }

        return buffer;
    }

}
