/*
 * Parses an hourly record: a 7-byte header with year, month, day, hour and a 24-bit detection
 * interval, then two-byte samples turned into BloodOxygen entries. The parser's fill derives the
 * sample area length from the interval bytes and stores it in the static headerLength. getType
 * adds that length to 7, and the constructor uses the sum as its minimum size, so fill must run
 * for a record before it is built. Being static, the length is shared by all instances.
 */
package app.device.protocol;

import androidx.camera.video.internal.encoder.c1_2;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;
import app.util.math.ProgressionUtils;
import encoder.SizedEncoderBuffer;
import kotlin.collections.t;

import java.util.ArrayList;
import java.util.List;

public final class BloodPressureInfo extends c1_2 {

    @NonNull2
    public static final BloodPressureInfoParser parser = new BloodPressureInfoParser();

    public static int headerLength = 0;

    public static final class BloodPressureInfoParser extends SizedEncoderBuffer {

        @Override
        public int getType() {
            return headerLength + 7;
        }

        @Override
        public c1_2 create(List list) {
            return new BloodPressureInfo(list);
        }

        @Override
        public int getCapacity() {
            return 7;
        }

        @Override
        public int getCount() {
            return 3;
        }

        // Two bytes per sample for every interval within an hour
        @Override
        public void fill(@NonNull2 List b) {
            // Reset first, so input not of size 3 or an interval of 0 or less leaves 0 instead of
            // the previous record's length.
            headerLength = 0;
            if (b.size() == 3) {
                int interval = ((((((Number) b.get(0)).byteValue() & 0xFF) << 16) | ((((Number) b.get(1)).byteValue() & 0xFF) << 8) | (((Number) b.get(2)).byteValue() & 0xFF)));
                if (interval > 0) {
                    // E.g. interval bytes 0x00 0x00 0x3C give 60, so 3600/60*2 = 120 and getType
                    // returns 127; any interval above 3600 yields 0.
                    headerLength = ((3600 / interval) * 2);
                }
            }
        }
    }


    /**
     * 年
     */
    public final int year;
    /**
     * 月
     */
    public final int month;
    /**
     * 日
     */
    public final int day;
    /**
     * 时
     */
    public final int hour;

    /**
     * 间隔（秒）
     */
    public final int detectInterval;

    /**
     * 血氧
     */
    @Nullable2
    public ArrayList bloodOxygenList;

    @kotlin.b_2
    public BloodPressureInfo(@NonNull2 List<Byte> bleData) {
        super();
        // The bound depends on the headerLength left by the most recent fill call.
        if (bleData.size() < BloodPressureInfo.parser.getType()) {
            throw new IndexOutOfBoundsException("BloodPressureInfo need " + BloodPressureInfo.parser.getType() + " Byte");
        }

        this.year = bleData.get(0) & 0xFF;
        this.month = bleData.get(1) & 0xFF;
        this.day = bleData.get(2) & 0xFF;
        this.hour = bleData.get(3) & 0xFF;
        this.detectInterval = (((bleData.get(4) & 0xFF) << 16) | ((bleData.get(5) & 0xFF) << 8) | (bleData.get(6) & 0xFF));

        // The field has no initializer, so it is still null here and a fresh list is always made.
        if (this.bloodOxygenList == null) {
            this.bloodOxygenList = new ArrayList();
        }
        int step = 2;
        // Pairs are read at offsets 7+i and 8+i for i = 0, 2, ... up to last; a negative last
        // leaves the list empty.
        int last = ProgressionUtils.getProgressionLastElement(0, t.s(bleData, 7).size() - 1, step);

        if (last >= 0) {
            int i = 0;
            while (true) {
                if (this.bloodOxygenList != null) {
                    // The bytes reach BloodOxygen unmasked, so values above 127 arrive as negative
                    // ints.
                    this.bloodOxygenList.add(new BloodOxygen(bleData.get(7 + i), (int) bleData.get(8 + i)));
                }

                if (i == last) {
                    break;
                }

                i += step;
            }
        }
    }


    @Override
    @NonNull2
    public String toString() {
        return "BloodOxygenInfo(year"+"="+this.year+", month"+"="+this.month+", day"+"="+this.day+", hour"+"="+this.hour+", detectInterval"+"="+this.detectInterval+")";
    }
}
