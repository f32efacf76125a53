/*
 * Decodes a watch-face record made of a 24-byte header plus a variable tail. The even slots 0, 2,
 * 4 and 6, together with bytes 8 to 11, 16 to 18 and the tail, build supportFeature. The odd slots
 * 1, 3, 5 and 7, together with bytes 12 to 15, 19 to 22, build setting. Parser2.fill reads a
 * one-byte length into the static sizeAdjust, and getType then reports 24 + sizeAdjust. The
 * constructor checks the list against that same static value, so fill must run before create.
 */
package app.device.protocol;

import androidx.camera.video.internal.encoder.c1_2;
import encoder.SizedEncoderBuffer;
import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

import java.util.List;

public final class WatchDeskTopModel extends c1_2 {

    @Nullable2
    public final WatchDeskTopSetting setting;
    @Nullable2
    public final WatchDeskTopSupportFeature supportFeature;

    @kotlin.b_2
    public WatchDeskTopModel(@NonNull2 List<Byte> arr) {
        int size = arr.size();
        parser.getClass();
        // With sizeAdjust 10, at least 34 bytes are required.
        if (size < sizeAdjust + 24) {
            throw new IndexOutOfBoundsException("WatchDeskTopModel need " + (24 + sizeAdjust) + " Byte");
        }
        byte styleIndex = ((Number) arr.get(0)).byteValue();
        byte fontSize = ((Number) arr.get(2)).byteValue();
        byte fontStyleIndex = ((Number) arr.get(4)).byteValue();
        byte selfPictureIndex = ((Number) arr.get(6)).byteValue();
        // Two bytes form a big-endian unsigned 16-bit value, so 0x01, 0x68 gives 360. It is
        // computed as an int and then widened to long.
        long horizontalPixel = (((Number) arr.get(8)).byteValue() & 255) << 8 | (((Number) arr.get(9)).byteValue() & 255) << 0;
        long verticalPixel = (((Number) arr.get(10)).byteValue() & 255) << 8 | (((Number) arr.get(11)).byteValue() & 255) << 0;
        // Bytes 16 to 18 form a big-endian 24-bit size.
        long pictureSize = (((Number) arr.get(16)).byteValue() & 255) << 16 | (((Number) arr.get(17)).byteValue() & 255) << 8 | (((Number) arr.get(18)).byteValue() & 255) << 0;
        // byte 23 holds the length of the trailing data
        byte[] trailingBytes = kotlin.collections.t.K(arr.subList(24, (((Number) arr.get(23)).byteValue() & 255) + 24));
        this.supportFeature = new WatchDeskTopSupportFeature(styleIndex, fontSize, fontStyleIndex, selfPictureIndex, horizontalPixel, verticalPixel, pictureSize, trailingBytes);
        // The size here is built from bytes 19 to 21. The low byte is written first in the
        // expression, but the result is still big-endian.
        this.setting = new WatchDeskTopSetting(((Number) arr.get(1)).byteValue(), ((Number) arr.get(3)).byteValue(), ((Number) arr.get(5)).byteValue(), ((Number) arr.get(7)).byteValue(), (((Number) arr.get(12)).byteValue() & 255) << 8 | (((Number) arr.get(13)).byteValue() & 255) << 0, (((Number) arr.get(14)).byteValue() & 255) << 8 | (((Number) arr.get(15)).byteValue() & 255) << 0, (((Number) arr.get(21)).byteValue() & 255) << 0 | (((Number) arr.get(19)).byteValue() & 255) << 16 | (((Number) arr.get(20)).byteValue() & 255) << 8, ((Number) arr.get(22)).byteValue());
    }

    @Override
    @NonNull2
    public String toString() {
        return "WatchDeskTopModel(watchDeskTopSupportFeature=" + this.supportFeature + ",watchDeskTopSetting=" + this.setting + ")";
    }

    @NonNull2
    public static final Parser2 parser = new Parser2();
    /**
     * Tail length after the 24-byte header, set by fill.
     */
    public static int sizeAdjust = 0;

    public static final class Parser2 extends SizedEncoderBuffer {

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public int getCapacity() {
            return 24;
        }

        @Override
        public int getType() {
            return 24 + sizeAdjust;
        }

        @Override
        public c1_2 create(List list) {
            return new WatchDeskTopModel(list);
        }

        @Override
        public void fill(@NonNull2 List arr) {
            // Reset first, so a header that is not exactly one item long leaves a 24-byte minimum.
            sizeAdjust = 0;
            if (arr.size() == 1) {
                sizeAdjust += ((Number) arr.get(0)).byteValue() & 255;
            }
        }
    }
}
