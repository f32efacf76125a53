/*
 * Decodes a fixed 10-byte sleep record: six one-byte date and time fields, a 24-bit duration and a
 * status byte; the nested parser reports that fixed length and builds instances.
 */
package app.device.protocol;

import androidx.camera.video.internal.encoder.c1_2;

import app.annotation3.NonNull2;
import encoder.EmptyEncoderBuffer;

import java.util.List;

public final class SleepInfo extends c1_2 {
    @NonNull2
    public static final SleepInfoParser parser = new SleepInfoParser();

    public static final class SleepInfoParser extends EmptyEncoderBuffer {

        @Override
        public int getType() {
            return 10;
        }

        @Override
        public c1_2 create(List list) {
            return new SleepInfo(list);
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
     * 睡眠时长
     */
    public final int duration;

    /**
     * 睡眠状态
     */
    public final int sleepStatus;

    public SleepInfo(@NonNull2 List<Byte> bleData) {
        super();
        // Shorter input throws IndexOutOfBoundsException; bytes after index 9 are ignored.
        if (bleData.size() < 10) {
            throw new IndexOutOfBoundsException("sleepModel need 10 Byte");
        }

        // Each byte is masked with 0xFF so values 128 to 255 stay positive instead of becoming
        // negative ints.
        this.year = bleData.get(0) & 0xFF;
        this.month = bleData.get(1) & 0xFF;
        this.day = bleData.get(2) & 0xFF;
        this.hour = bleData.get(3) & 0xFF;
        this.minute = bleData.get(4) & 0xFF;
        this.second = bleData.get(5) & 0xFF;
        // Big-endian 24-bit value from bytes 6 to 8, e.g. 0x00 0x01 0x2C gives 300.
        this.duration = (((bleData.get(6) & 0xFF) << 16) | ((bleData.get(7) & 0xFF) << 8) | (bleData.get(8) & 0xFF));
        // Stored as the raw unsigned byte; its codes are not interpreted here.
        this.sleepStatus = bleData.get(9) & 0xFF;
    }


    @Override
    @NonNull2
    public String toString() {
        return "SleepInfo(year"+"="+this.year+", month"+"="+this.month+", day"+"="+this.day+", hour"+"="+this.hour+", minute"+"="+this.minute+", second"+"="+this.second+", duration"+"="+this.duration+", sleepStatus"+"="+this.sleepStatus+")";
    }
}
