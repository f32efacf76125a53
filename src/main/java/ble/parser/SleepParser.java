/*
 * Builds a CRPSleepInfo from 3-byte records of state, hour and minute, where each record ends the
 * interval of the state before it. addDetail adds each interval's minutes to the total for its
 * state and appends a detail bean. The final total sums restful, light and REM time but leaves out
 * awake time. shiftDate moves a date by whole days.
 */
package ble.parser;

import com.caltenex.ble.conn.bean.CRPSleepInfo;
import com.caltenex.ble.util.BleLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.bluetooth.device.EcgTimeUtil;

public final class SleepParser {


    public static CRPSleepInfo parseSleep(boolean isSegunya, byte[] value) {
        CRPSleepInfo sleepInfo = new CRPSleepInfo();
        // Data whose length is not a multiple of 3 gives an empty record.
        if (value.length % 3 != 0) {
            return sleepInfo;
        }
        byte[] sleepBytes = new byte[3];
        int lastHour = 0;
        int lastMinute = 0;
        // -1 marks that no earlier record exists, so the first record only sets the start.
        byte lastState = -1;

        for (int i = 0; i < value.length; i += 3) {
            System.arraycopy(value, i, sleepBytes, 0, 3);
            byte state = sleepBytes[0];
            byte hourByte = sleepBytes[1];
            int hour = hourByte % 24;
            byte minute = sleepBytes[2];

            // An hour below the previous one means the record passed midnight
            int time = (lastHour > hour ? hour + 24 : hour) - lastHour;
            // Example: records (2, 23, 30) then (1, 0, 15). Since 0 is below 23, time is (24 - 23)
            // * 60 + 15 - 30 = 45 restful minutes.
            time = time * 60 + minute - lastMinute;
            // A record that would go back in time is skipped, and the previous state, hour and
            // minute stay in effect.
            if (time < 0) {
                continue;
            }
            if (lastState >= 0) {
                addDetail(sleepInfo, lastState, lastHour, lastMinute, hour, minute, time);
            }
            lastHour = hour;
            lastMinute = minute;
            lastState = state;
            // Unless isSegunya is set, a final record whose state is not awake (0) gets an extra
            // interval up to the current clock time. No such interval is added if the final record
            // was skipped above.
            if (!isSegunya && i == value.length - 3 && lastState != 0) {
                String currentHour = EcgTimeUtil.formatNow("HH");
                int instantHour = Integer.parseInt(currentHour);
                String currentMinute = EcgTimeUtil.formatNow("mm");
                int instantMinute = Integer.parseInt(currentMinute);
                time = (lastHour > instantHour ? instantHour + 24 : instantHour) - lastHour;
                time = time * 60 + instantMinute - lastMinute;
                addDetail(sleepInfo, lastState, lastHour, lastMinute, instantHour, instantMinute, time);
            }
            BleLog.i("state: " + lastState + " time: " + time);
        }
        int sleepTotalTime = sleepInfo.getRestfulTime() + sleepInfo.getLightTime();
        sleepInfo.setTotalTime(sleepTotalTime + sleepInfo.getRemTime());

        return sleepInfo;
    }

    /**
     * Calendar.add rolls over months and years, and a negative offset moves back.
     */
    public static Date shiftDate(int dayOffset, Date date) {
        BleLog.d("dayOffset: " + dayOffset);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset);
        return calendar.getTime();
    }

    public static void addDetail(CRPSleepInfo sleepInfo, int state,
                                 int startHour, int startMinute,
                                 int endHour, int endMinute, int time) {
        // An unknown state adds to no total but still gets a detail bean.
        switch (state) {
            case 2: // rest
                sleepInfo.setRestfulTime(sleepInfo.getRestfulTime() + time);
                break;
            case 1: // light
                sleepInfo.setLightTime(sleepInfo.getLightTime() + time);
                break;
            case 0: // awake
                sleepInfo.setSoberTime(sleepInfo.getSoberTime() + time);
                break;
            case 3: // REM
                sleepInfo.setRemTime(sleepInfo.getRemTime() + time);
                break;
            default:
        }
        CRPSleepInfo.DetailBean detailBean = new CRPSleepInfo.DetailBean();
        detailBean.setTotalTime(time);
        detailBean.setType(state);
        detailBean.setStartTime(startHour * 60 + startMinute);
        // Times are minutes of the day, so an interval over midnight ends below its start.
        detailBean.setEndTime(endHour * 60 + endMinute);
        if (null == sleepInfo.getDetails()) {
            sleepInfo.setDetails(new ArrayList<>());
        }
        sleepInfo.getDetails().add(detailBean);
    }


}
