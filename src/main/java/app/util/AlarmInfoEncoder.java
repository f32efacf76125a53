/*
 * Packs one alarm into an 8-byte record: id, enabled flag, repeat type, hour, minute, a two-byte
 * packed date and the raw repeat mask. When the alarm has no date, the calendar keeps the current
 * date.
 */
package app.util;

import com.caltenex.ble.conn.bean.CRPAlarmInfo;

import java.util.Calendar;
import java.util.Date;

import annotation.NonNull;
import binary.ByteUtils;

public final class AlarmInfoEncoder {

    @NonNull
    public static byte[] encode(CRPAlarmInfo alarmInfo) {
        byte[] data = new byte[8];
        data[0] = (byte) alarmInfo.getId();
        byte enable = (byte) (alarmInfo.isEnable() ? 1 : 0);
        data[1] = enable;
        int repeatMode = alarmInfo.getRepeatMode();
        Calendar calendar = Calendar.getInstance();
        Date alarmDate = alarmInfo.getDate();
        if (alarmDate != null) {
            calendar.setTime(alarmDate);
        }

        // date packed as (year - 2015) << 12 | month << 8 | day
        int year = calendar.get(Calendar.YEAR) - 2015;
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // For 9 March 2024, year is 9 and month is 3, since Calendar months start at 0: (9 << 12)
        // + (3 << 8) + 9 = 36864 + 768 + 9 = 37641.
        int dayData = (year << 12) + (month << 8) + day;
        byte repeatType = 0;
        if (repeatMode != 0) {
            // A mask of 127, with all seven low bits set, gives type 1; any other nonzero mask
            // gives 2.
            repeatType = (byte) ((repeatMode == 127) ? 1 : 2);
        }
        data[2] = repeatType;
        data[3] = (byte) alarmInfo.getHour();
        data[4] = (byte) alarmInfo.getMinute();
        System.arraycopy(ByteUtils.intToBytes(dayData), 0, data, 5, 2);
        data[7] = (byte) repeatMode;
        return data;
    }
}
