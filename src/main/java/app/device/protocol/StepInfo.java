/*
 * Decodes a fixed 10-byte step record into start date and hour, walking and running step counts
 * and minutes; the nested parser reports the fixed length and builds instances.
 */
package app.device.protocol;

import androidx.camera.video.internal.encoder.c1_2;

import app.annotation3.NonNull2;
import encoder.EmptyEncoderBuffer;

import java.util.List;

/**
 * year、month、day、hour是计步量起始时间
 * walk_step是慢走步数
 * walk_minuter是慢走时间 单位：分钟
 * run_step是跑步步数
 * run_minuter是跑步时间 单位：分钟
 */
public final class StepInfo extends c1_2 {
    @NonNull2
    public static final StepInfoParser parser = new StepInfoParser();

    public static final class StepInfoParser extends EmptyEncoderBuffer {

        @Override
        public int getType() {
            return 10;
        }

        @Override
        public c1_2 create(List list) {
            return new StepInfo(list);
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
     * 慢走步数
     */
    public final int walkStep;
    /**
     * 慢走时间
     * 分钟
     */
    public final int walkMinutes;
    /**
     * 跑步步数
     */
    public final int runStep;
    /**
     * 跑步时间
     * 分钟
     */
    public final int runMinutes;

    public StepInfo(@NonNull2 List<Byte> bleData) {
        super();
        // parser.getType() is always 10, matching the message; shorter input throws
        // IndexOutOfBoundsException and extra bytes are ignored.
        if (bleData.size() < parser.getType() ) {
            throw new IndexOutOfBoundsException("stepModel need 10 Byte");
        }

        // All fields are masked with 0xFF so bytes above 127 stay positive.
        this.year = bleData.get(0) & 0xFF;
        this.month = bleData.get(1) & 0xFF;
        this.day = bleData.get(2) & 0xFF;
        this.hour = bleData.get(3) & 0xFF;
        // Step counts are 16-bit big-endian, so each tops out at 65535; e.g. bytes 0x03 0xE8 give
        // 1000.
        this.walkStep = ( ((bleData.get(4) & 0xFF) << 8) | (bleData.get(5) & 0xFF) );
        // Minutes are single unsigned bytes, 0 to 255.
        this.walkMinutes = bleData.get(6) & 0xFF;
        this.runStep = ( ((bleData.get(7) & 0xFF) << 8) | (bleData.get(8) & 0xFF) );
        this.runMinutes = bleData.get(9) & 0xFF;
    }

    @Override
    @NonNull2
    public String toString() {
        // Labels the minute fields "walkMinuter" and "runMinuter", matching the class comment
        // rather than the field names.
        return "StepInfo(year"+"="+this.year+", month"+"="+this.month+", day"+"="+this.day+", hour"+"="+this.hour+", walkStep"+"="+this.walkStep+", walkMinuter"+"="+this.walkMinutes+", runStep"+"="+this.runStep+", runMinuter"+"="+this.runMinutes+")";
    }
}
