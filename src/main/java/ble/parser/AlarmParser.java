/*
 * Splits a device byte array into fixed 8-byte alarm records, starting at a given offset, and
 * turns each record into a CRPAlarmInfo. Along the way it decodes an optional packed one-off date
 * and chooses the alarm id.
 */
package ble.parser;

import com.caltenex.ble.conn.bean.CRPAlarmInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import androidx.annotation.NonNull;

import app.codec.ByteUtils;

public final class AlarmParser {

    public static @NonNull
    ArrayList parseAlarms(int start, byte[] value, boolean isGetResponse) {
        ArrayList<CRPAlarmInfo> list = new ArrayList<>();
        // Steps 8 bytes at a time, so a trailing group shorter than 8 bytes is ignored and a start
        // past the end yields an empty list.
        for (int i = start; i + 8 <= value.length; i += 8) {
            // Only the exact byte 0x01 counts as enabled.
            boolean status = value[i + 1] == (byte) 0x01;
            int type = value[i + 2];
            byte hour = value[i + 3];
            byte minute = value[i + 4];
            byte week = value[i + 7];
            Date date = null;
            // Type 1 forces all seven low bits of the week mask on, and type 0 clears the mask and
            // may carry a date; any other type keeps byte 7 as sent.
            if (type == 1) {
                week = 0x7F;
            } else if (type == 0) {
                int dateByte1 = value[i + 5];
                int dateByte2 = value[i + 6];
                int dataInt = ByteUtils.bytesToInt((byte) dateByte1, (byte) dateByte2);
                // A zero date field leaves the date null.
                if (0 != dataInt) {
                    // The 16-bit value holds the year offset from 2015 in its top 4 bits,
                    // the 1-based month in the next 4 bits and the day in the low 8 bits
                    String bin = Integer.toBinaryString(dataInt);

                    // Left-pad to 16 binary digits
                    StringBuilder wholeBin = new StringBuilder();
                    // toBinaryString drops leading zeros, so without this padding the fields would
                    // shift; a value below 0x1000, for example, must still give a year field of
                    // 0000.
                    for (int j = 0; j < (16 - bin.length()); j++) {
                        wholeBin.append(0);
                    }
                    wholeBin.append(bin);

                    String yearBin = wholeBin.substring(0, 4);
                    String monthBin = wholeBin.substring(4, 8);
                    String dayBin = wholeBin.substring(8, 16);

                    int year = ByteUtils.binaryToInt(yearBin) + 2015;
                    // Calendar months are zero-based, so the one-based month is reduced by one.
                    int month = ByteUtils.binaryToInt(monthBin) - 1;
                    int day = ByteUtils.binaryToInt(dayBin);

                    // Only year, month and day are set, so the Date keeps the current time of day.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    date = calendar.getTime();
                }
                week = 0x00;
            }

            int id;
            // For a get response the raw signed byte is used, so ids from 0x80 up come out
            // negative. Otherwise a zero id becomes i / 8, counted from the array start: with
            // start 0, the third record (i = 16) gets id 2.
            if (isGetResponse) {
                id = value[i];
            } else {
                // An id of 0 falls back to the slot index
                id = value[i] == 0 ? i / 8 : value[i];
            }

            CRPAlarmInfo alarmInfo = new CRPAlarmInfo(id, hour, minute, week, status);
            alarmInfo.setDate(date);
            list.add(alarmInfo);
        }
        return list;
    }

}
