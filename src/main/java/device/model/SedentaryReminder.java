package device.model;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimePoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeekDay;

public final class SedentaryReminder
{
    public boolean on;
    public TimePoint startTime;
    public TimePoint endTime;
    public int interval;
    public int weekDays;

    public SedentaryReminder(byte[] paramArrayOfbyte)
    {
        // the high bit of byte 0 is the on flag, the low seven bits the week days
        boolean bool = false;
        // Masking gives a value from 0 to 255. For 0x83, which is 131, the shift yields 1, so on
        // becomes true and the mask becomes 131 - 128 = 3.
        int i = paramArrayOfbyte[0] & 0xff;
        if (i >> 7 != 0) {
            bool = true;
        }
        this.on = bool;
        if (this.on) {
            i -= 128;
        }

        // Because the on bit is removed first, weekDays always stays within 0 to 127.
        this.weekDays = i;
        // The byte is scaled by 60, so 30 becomes 1800; the largest possible result is 255 * 60 =
        // 15300.
        this.interval = (paramArrayOfbyte[1] & 0xff) * 60;
        // Bytes 2 to 5 are masked to the range 0 to 255 before the two TimePoints are built. An
        // array shorter than 6 bytes throws.
        this.startTime = new TimePoint(paramArrayOfbyte[2] & 0xff, paramArrayOfbyte[3] & 0xff);
        this.endTime = new TimePoint(paramArrayOfbyte[4] & 0xff, paramArrayOfbyte[5] & 0xff);
    }

    public SedentaryReminder() {
    }

    @Override
    public String toString() {
        StringBuilder sb = (new StringBuilder()).append("SedentaryReminder{on=").append(on).append(", startTime=").append(startTime).append(", endTime=").append(endTime).append(", interval=").append(interval).append(", week=");
        String weekText;
        // A zero mask prints "--". Each day name after Mon has a leading space, so a mask without
        // Monday produces text that starts with a space.
        if (weekDays == 0) {
            weekText = "--";
        } else {
            StringBuilder days = new StringBuilder();
            boolean flag;
            if ((weekDays & WeekDay.Monday.getValue()) > 0) {
                flag = true;
            } else {
                flag = false;
            }
            if (flag) {
                days.append("Mon");
            }

            if ((weekDays & WeekDay.Tuesday.getValue()) > 0) {
                flag = true;
            } else {
                flag = false;
            }
            if (flag) {
                days.append(" Tues");
            }

            if ((weekDays & WeekDay.Wednesday.getValue()) > 0) {
                flag = true;
            } else {
                flag = false;
            }
            if (flag) {
                days.append(" Wed");
            }

            if ((weekDays & WeekDay.Thursday.getValue()) > 0) {
                flag = true;
            } else {
                flag = false;
            }
            if (flag) {
                days.append(" Thur");
            }

            if ((weekDays & WeekDay.Friday.getValue()) > 0) {
                flag = true;
            } else {
                flag = false;
            }
            if (flag) {
                days.append(" Fri");
            }

            if ((weekDays & WeekDay.Saturday.getValue()) > 0) {
                flag = true;
            } else {
                flag = false;
            }
            if (flag) {
                days.append(" Sat");
            }

            if ((weekDays & WeekDay.Sunday.getValue()) > 0) {
                flag = true;
            } else {
                flag = false;
            }
            if (flag) {
                days.append(" Sun");
            }

            weekText = days.toString();
        }

        return sb.append(weekText).append('}').toString();
    }
}
