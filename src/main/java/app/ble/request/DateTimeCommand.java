/*
 * Builds a set command carrying the given date's local date and time, a 12/24-hour mode and the
 * local zone's offset from UTC. Calendar splits the date into fields, and the time mode comes from
 * timeFormat or from the system setting. The zone offset is sent as a sign flag plus hours and
 * minutes.
 */
package app.ble.request;

import android.text.format.DateFormat;

import app.bluetooth.task.SetTask;
import app.ble.connect.BleConnectionHub;
import device.callback.SimpleSuccessCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.dalnolix.callback.OsWidgetUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DateTimeCommand extends SetTask {
    @NonNull
    public final Date date;
    @Nullable
    public final int timeFormat;

    public DateTimeCommand(@Nullable int timeFormat, SimpleSuccessCallback request, @NonNull Date date) {
        super(request);
        this.date = date;
        this.timeFormat = timeFormat;
    }

    @Override
    public final byte[] buildData() {
        int timeMode;
        int flag;
        // Calendar.getInstance uses the default time zone, the same zone whose offset is sent
        // below, so the fields and the offset agree.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.date);
        // The constants 1, 2, 5, 11, 12 and 13 are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE
        // and SECOND; MONTH counts from 0, hence the +1.
        int year = calendar.get(1);
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        int second = calendar.get(13);
        // -1 表示跟随系统的 12/24 小时制设置
        if (this.timeFormat == -1) {
            // A system set to 24-hour time gives mode 1 and 12-hour time gives mode 2, the same
            // codes that explicit values 1 and 2 produce below.
            if (!DateFormat.is24HourFormat(BleConnectionHub.gateway.application)) {
                timeMode = 2;
            } else {
                timeMode = 1;
            }
        } else {
            // 0 maps to 0, 1 to 1, and any other value, for example 5, falls to 2.
            int i = this.timeFormat;
            if (i == 0) {
                timeMode = 0;
            } else if (i != 1) {
                timeMode = 2;
            } else {
                timeMode = 1;
            }
        }
        // The offset is taken at this date's instant, so any daylight saving in force then is
        // included; dividing by 1000 turns milliseconds into seconds.
        int tempTime = TimeZone.getDefault().getOffset(this.date.getTime()) / 1000;
        // Only a positive offset sets flag 1; UTC itself and zones west of it send 0, with the
        // magnitude made positive. UTC-3 (-10800 s) gives flag 0, 3 hours, 0 minutes; UTC+5:30
        // (19800 s) gives flag 1, 5 and 30.
        if (tempTime > 0) {
            flag = 1;
        } else {
            flag = 0;
            tempTime = -tempTime;
        }
        int hourOffset = tempTime / 3600;
        int minuteOffset = (tempTime % 3600) / 60;
        byte[] bytes = OsWidgetUtil.intToBytesLE(year, 2);
        // Twelve payload bytes follow the length: two year bytes, month, day, hour, minute,
        // second, mode, a fixed 0, flag and the two offset parts.
        return new byte[]{0x6f,0x4,0x71,12, 0,
                bytes[0],
                bytes[1],
                (byte) month,
                (byte) day,
                (byte) hour,
                (byte) minute,
                (byte) second,
                (byte) timeMode,
                0,
                (byte) flag,
                (byte) hourOffset,
                (byte) minuteOffset,
                (byte) 0x8f};
    }
}
