/*
 * Decodes one blood-pressure record from a list of bytes. The record holds year, month, day and
 * hour bytes, a 24-bit detect interval, and then pairs of bytes that become BloodPressure
 * readings. Parser2 works out the record's length before it is parsed. Its fill reads a 3-byte
 * interval header into the static intervalFactor, and getType reports 7 + intervalFactor. Its
 * create calls the constructor, which checks the list against that same static value. So fill must
 * run for the matching header before getType or create are used.
 */
package app.device.protocol;

import androidx.camera.video.internal.encoder.c1_2;
import app.annotation3.NonNull2;
import app.annotation3.Nullable2;
import app.util.math.ProgressionUtils;
import encoder.SizedEncoderBuffer;

import java.util.ArrayList;
import java.util.List;

public final class BloodPressureInfo2 extends c1_2 {

    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int detectInterval;
    @Nullable2
    public ArrayList pressureReadings;

    @kotlin.b_2
    public BloodPressureInfo2(@NonNull2 List<Byte> arr) {
        int size = arr.size();
        parser.getClass();
        // The required length is the 7-byte header plus the reading bytes announced by the last
        // fill call. For example, an interval of 600 gives intervalFactor 12, so at least 19 bytes
        // are needed.
        if (size < intervalFactor + 7) {
            throw new IndexOutOfBoundsException("BloodPressureInfo need " + (7 + intervalFactor) + " Byte");
        }
        this.year = ((Number) arr.get(0)).byteValue() & 255;
        this.month = ((Number) arr.get(1)).byteValue() & 255;
        this.day = ((Number) arr.get(2)).byteValue() & 255;
        this.hour = ((Number) arr.get(3)).byteValue() & 255;
        // Bytes 4 to 6 form a big-endian unsigned 24-bit value, so 0x00, 0x02, 0x58 gives 600.
        this.detectInterval = (((Number) arr.get(4)).byteValue() & 255) << 16 | (((Number) arr.get(5)).byteValue() & 255) << 8 | ((Number) arr.get(6)).byteValue() & 255;
        if (this.pressureReadings == null) {
            this.pressureReadings = new ArrayList();
        }
        // readings follow the 7-byte header, two bytes each
        int progressionLastElement = ProgressionUtils.getProgressionLastElement(0, kotlin.collections.t.s(arr, 7).size() - 1, 2);
        // A negative last element means there is nothing after the header, so pressureReadings
        // stays an empty list.
        if (progressionLastElement >= 0) {
            int i2 = 0;
            while (true) {
                ArrayList arrayList = this.pressureReadings;
                if (arrayList != null) {
                    // Each reading takes the raw signed bytes at positions i2+7 and i2+8 without
                    // masking them to unsigned.
                    arrayList.add(new BloodPressure(((Number) arr.get(i2 + 7)).byteValue(), ((Number) arr.get(i2 + 8)).byteValue()));
                }
                // The loop stops exactly on the last even offset and returns straight from the
                // constructor.
                if (i2 == progressionLastElement) {
                    return;
                } else {
                    i2 += 2;
                }
            }
        }
    }

    @Override
    @NonNull2
    public String toString() {
        // The readings list is left out of the text.
        return "BloodPressureInfo(year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", hour=" + this.hour + ", detectInterval=" + this.detectInterval + ")";
    }

    @NonNull2
    public static final Parser2 parser = new Parser2();
    /**
     * Number of reading bytes after the 7-byte header, shared by fill, getType and the
     * constructor.
     */
    public static int intervalFactor = 0;

    public static final class Parser2 extends SizedEncoderBuffer {

        @Override
        public int getCount() {
            // Matches the 3-item header that fill requires.
            return 3;
        }

        @Override
        public int getCapacity() {
            return 7;
        }

        @Override
        public int getType() {
            return 7 + intervalFactor;
        }

        @Override
        public c1_2 create(List list) {
            return new BloodPressureInfo2(list);
        }

        @Override
        public void fill(@NonNull2 List arr) {
            // The value is reset first, so a header that is not 3 items long, or an interval of
            // zero, leaves a 7-byte record with no readings.
            intervalFactor = 0;
            if (arr.size() == 3) {
                // payload length follows from the 3-byte interval header: two bytes per interval within an hour
                int interval = (((((Number) arr.get(0)).byteValue() & 255) << 16) | ((((Number) arr.get(1)).byteValue() & 255) << 8)) | (((Number) arr.get(2)).byteValue() & 255);
                if (interval > 0) {
                    // Integer division: an interval of 600 gives 3600/600 = 6 readings, so 12
                    // bytes, while any interval above 3600 gives 0.
                    intervalFactor = (3600 / interval) * 2;
                }
            }
        }
    }
}
