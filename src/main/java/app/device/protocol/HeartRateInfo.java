/*
 * Decodes one hour of heart-rate data from a device byte list. The nested factory works in two
 * steps: fill reads a three-byte detect interval and stores the number of readings per hour in the
 * static secondsPerBeat, and getType then reports secondsPerBeat + 7 as the full record length.
 * The constructor checks the list against that same static value, so fill must run before each
 * record is built. Every instance sees the value left by the latest fill.
 */
package app.device.protocol;

import androidx.camera.video.internal.encoder.c1_2;
import app.annotation3.NonNull2;
import app.annotation3.Nullable2;
import encoder.SizedEncoderBuffer;

import java.util.ArrayList;
import java.util.List;

public final class HeartRateInfo extends c1_2 {
    @NonNull2
    public static final HeartRateInfoFactory factory = new HeartRateInfoFactory();
    public static int secondsPerBeat;
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int detectInterval;
    @Nullable2
    public ArrayList extraData;

    public static final class HeartRateInfoFactory extends SizedEncoderBuffer {
        @Override
        public c1_2 create(List list) {
            return new HeartRateInfo(list);
        }

        @Override
        public int getType() {
            return HeartRateInfo.secondsPerBeat + 7;
        }

        @Override
        public int getCapacity() {
            return 7;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public void fill(@NonNull2 List list) {
            HeartRateInfo.secondsPerBeat = 0;
            // Any list that is not exactly three bytes long leaves the count at 0. For interval
            // bytes 00 01 2C, interval is 300 and the count is 3600 / 300 = 12, so getType returns
            // 19.
            if (list.size() == 3) {
                // 三字节的检测间隔，换算为每小时的数据个数
                int interval = (((Number) list.get(0)).byteValue() & 255) << 16
                        | (((Number) list.get(1)).byteValue() & 255) << 8
                        | ((Number) list.get(2)).byteValue() & 255;
                if (interval > 0) {
                    HeartRateInfo.secondsPerBeat = 3600 / interval;
                }
            }
        }
    }

    public HeartRateInfo(@NonNull2 List<Byte> list) {
        int size = list.size();
        if (size < secondsPerBeat + 7) {
            throw new IndexOutOfBoundsException("HeartRateInfo need " + (secondsPerBeat + 7) + " Byte");
        }
        year = ((Number) list.get(0)).byteValue() & 255;
        month = ((Number) list.get(1)).byteValue() & 255;
        day = ((Number) list.get(2)).byteValue() & 255;
        hour = ((Number) list.get(3)).byteValue() & 255;
        // Bytes 4 to 6 form a 24-bit big-endian number, and each byte is masked to 0..255.
        detectInterval = (((Number) list.get(4)).byteValue() & 255) << 16
                | (((Number) list.get(5)).byteValue() & 255) << 8
                | ((Number) list.get(6)).byteValue() & 255;
        if (extraData == null) {
            extraData = new ArrayList();
        }
        int extraSize = kotlin.collections.t.s(list, 7).size();
        // Every byte after the seven-byte header is stored unsigned in extraData, which toString
        // does not print.
        for (int i = 0; i < extraSize; i++) {
            ArrayList data = extraData;
            if (data != null) {
                data.add((255 & ((Number) list.get(i + 7)).byteValue()));
            }
        }
    }

    @NonNull2
    @Override
    public String toString() {
        return "HeartRateInfo(year=" + year + ", month=" + month + ", day=" + day + ", hour=" + hour + ", detectInterval=" + detectInterval + ')';
    }
}
