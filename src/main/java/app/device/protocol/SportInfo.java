/*
 * Decodes a variable-length sport record. A 12-byte fixed part holds the start time, a 24-bit
 * duration, the sport type and a flag byte at index 10. Optional field groups follow from index
 * 12, one per set flag bit, in bit order. The nested parser's fill computes the optional length
 * from a flag byte and stores it in the static headerLength, and getType returns it plus 12. The
 * constructor checks the record against getType, so fill must run for a record before it is built;
 * being static, headerLength is shared by all instances.
 */
package app.device.protocol;

import androidx.camera.video.internal.encoder.c1_2;

import app.annotation3.NonNull2;
import encoder.SizedEncoderBuffer;

import java.util.List;

public final class SportInfo extends c1_2 {
    @NonNull2
    public static final SportInfoParser parser = new SportInfoParser();
    /**
     * Total bytes of the optional groups present, as last computed by fill.
     */
    public static int headerLength = 0;

    public static final class SportInfoParser extends SizedEncoderBuffer {

        @Override
        public int getType() {
            return headerLength + 12;
        }

        @Override
        public c1_2 create(List list) {
            return new SportInfo(list);
        }

        @Override
        public int getCapacity() {
            return 12;
        }

        @Override
        public int getCount() {
            return 2;
        }

        // Each flag bit adds the length of its optional field group
        @Override
        public void fill(@NonNull2 List b) {
            // Reset so input that is not two elements long yields 0 instead of keeping the prior
            // record's length.
            headerLength = 0;
            if (b.size() == 2) {
                // Each test isolates one bit of the flag byte; bit 1 adds 2 and every other bit
                // adds 3, so all eight bits set gives 23 and getType 35.
                if ((byte)((((Number) b.get(0)).byteValue() & 1) >> 0) == 1) {
                    headerLength += 3;
                }
                if ((byte)((((Number) b.get(0)).byteValue() & 2) >> 1) == 1) {
                    headerLength += 2;
                }
                if ((byte)((((Number) b.get(0)).byteValue() & 4) >> 2) == 1) {
                    headerLength += 3;
                }
                if ((byte)((((Number) b.get(0)).byteValue() & 8) >> 3) == 1) {
                    headerLength += 3;
                }
                if ((byte)((((Number) b.get(0)).byteValue() & 16) >> 4) == 1) {
                    headerLength += 3;
                }
                if ((byte)((((Number) b.get(0)).byteValue() & 32) >> 5) == 1) {
                    headerLength += 3;
                }
                if ((byte)((((Number) b.get(0)).byteValue() & 64) >> 6) == 1) {
                    headerLength += 3;
                }
                // Promotion to int keeps bit 7 testable: a flag byte of 0x80 becomes -128, and
                // -128 & 128 is 128, which shifts to 1.
                if ((byte)((((Number) b.get(0)).byteValue() & 128) >> 7) == 1) {
                    headerLength += 3;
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
     * 分
     */
    public final int minute;
    /**
     * 秒
     */
    public final int second;

    /**
     * 持续时间
     */
    public final int sportDuration;

    /**
     * 运动类型
     */
    public final int sportType;

    /**
     * 距离
     */
    public int sportDistance;

    public int sportSpeed;
    /**
     * 卡路里
     */
    public int sportCalorie;

    /**
     * 步数
     */
    public int sportStep;
    public int maxStride;
    public int minStride;
    public int avgStride;

    /**
     * 心率
     */
    public int maxHeartRate;
    public int minHeartRate;
    public int avgHeartRate;

    /**
     * 步频
     */
    public int maxFrequency;
    public int minFrequency;
    public int avgFrequency;

    /**
     * 配速
     */
    public int maxPace;
    public int minPace;
    public int avgPace;

    @kotlin.b_2
    public SportInfo(@NonNull2 List<Byte> bleData) {
        super();
        if (bleData.size() < SportInfo.parser.getType()) {
            throw new IndexOutOfBoundsException("SportModel need " + SportInfo.parser.getType() + " Byte");
        }

        // Running offset into the optional area; each present group advances it by its length so
        // the next group starts right after it.
        int i = 0;
        this.year = bleData.get(0) & 0xFF;
        this.month = bleData.get(1) & 0xFF;
        this.day = bleData.get(2) & 0xFF;
        this.hour = bleData.get(3) & 0xFF;
        this.minute = bleData.get(4) & 0xFF;
        this.second = bleData.get(5) & 0xFF;
        this.sportDuration = (((bleData.get(6) & 0xFF) << 16) | ((bleData.get(7) & 0xFF) << 8) | (bleData.get(8) & 0xFF));
        this.sportType = bleData.get(9) & 0xFF;

        // Groups must be read in the same bit order and with the same lengths as fill, or the
        // offsets and the size check disagree; e.g. flags 0x21 put distance at 12 to 14 and heart
        // rates at 15 to 17, 18 bytes in all. Fields whose bit is clear keep their default 0, and
        // byte 11 is never read.
        if ((byte) ((bleData.get(10) & 1) >> 0) == 1) {
            sportDistance = (((bleData.get(12 + i) & 0xFF) << 16) | ((bleData.get(13 + i) & 0xFF) << 8) | (bleData.get(14 + i) & 0xFF));
            i += 3;
        }

        if ((byte) ((bleData.get(10) & 2) >> 1) == 1) {
            // Speed is the only two-byte group, read big-endian.
            sportSpeed = (((bleData.get(12 + i) & 0xFF) << 8) | (bleData.get(13 + i) & 0xFF));
            i += 2;
        }

        if ((byte) ((bleData.get(10) & 4) >> 2) == 1) {
            sportCalorie = (((bleData.get(12 + i) & 0xFF) << 16) | ((bleData.get(13 + i) & 0xFF) << 8) | (bleData.get(14 + i) & 0xFF));
            i += 3;
        }

        if ((byte) ((bleData.get(10) & 8) >> 3) == 1) {
            sportStep = (((bleData.get(12 + i) & 0xFF) << 16) | ((bleData.get(13 + i) & 0xFF) << 8) | (bleData.get(14 + i) & 0xFF));
            i += 3;
        }

        // The stride, heart rate, frequency and pace groups are each three single unsigned bytes
        // in max, min, avg order.
        if ((byte) ((bleData.get(10) & 16) >> 4) == 1) {
            maxStride = bleData.get(12 + i) & 0xFF;
            minStride = bleData.get(13 + i) & 0xFF;
            avgStride = bleData.get(14 + i) & 0xFF;
            i += 3;
        }

        if ((byte) ((bleData.get(10) & 32) >> 5) == 1) {
            maxHeartRate = bleData.get(12 + i) & 0xFF;
            minHeartRate = bleData.get(13 + i) & 0xFF;
            avgHeartRate = bleData.get(14 + i) & 0xFF;
            i += 3;
        }

        if ((byte) ((bleData.get(10) & 64) >> 6) == 1) {
            maxFrequency = bleData.get(12 + i) & 0xFF;
            minFrequency = bleData.get(13 + i) & 0xFF;
            avgFrequency = bleData.get(14 + i) & 0xFF;
            i += 3;
        }

        // No offset update after the last group, since nothing follows it.
        if ((byte) ((bleData.get(10) & 128) >> 7) == 1) {
            maxPace = bleData.get(12 + i) & 0xFF;
            minPace = bleData.get(13 + i) & 0xFF;
            avgPace = bleData.get(14 + i) & 0xFF;
        }
    }


    @Override
    @NonNull2
    public String toString() {
        // Output spans several lines through embedded newlines and starts with the label
        // "StepInfo".
        return "StepInfo(year"+"="+this.year+", month"+"="+this.month+", day"+"="+this.day+", hour"+"="+this.hour+", minute"+"="+this.minute+", \nsecond"+"="+
                this.second+", sportDuration"+"="+this.sportDuration+", sportType"+"="+this.sportType+", \nsportDistance"+"="+this.sportDistance+", sportSpeed"+"="+
                this.sportSpeed+", sportCalorie"+"="+this.sportCalorie+",\nsportStep"+"="+this.sportStep+" \nmaxStride"+"="+this.maxStride+", minStride"+"="+
                this.minStride+", avgStride"+"="+this.avgStride+" \nmaxHeartRate"+"="+this.maxHeartRate+", minHeartRate"+"="+this.minHeartRate+", avgHeartRate"+"="+
                this.avgHeartRate+" \nmaxFrequency"+"="+this.maxFrequency+", minFrequency"+"="+this.minFrequency+", avgFrequency"+"="+this.avgFrequency+" \n"+
                "maxPace"+"="+this.maxPace+", minPace"+"="+this.minPace+", avgPace"+"="+this.avgPace+") ";
    }
}
