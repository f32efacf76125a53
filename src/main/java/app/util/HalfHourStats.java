package app.util;

import com.evmero.protocol.model.datas.HalfHourBpData;
import com.evmero.protocol.model.datas.HalfHourSportData;
import com.evmero.protocol.model.datas.OriginData;
import com.evmero.protocol.model.datas.OriginData3;
import com.evmero.protocol.model.datas.TimeData;

import java.util.ArrayList;
import java.util.List;

/**
 * A day's five-minute records summed up by half hour (slot 27 is 13:30 to 14:00), as the day-record readers hand them
 * on: the blood pressure averaged, the steps added up. The older protocol's records are OriginData, the newer
 * protocol's (OriginDataReader2) OriginData3. The UTE driver also hands an instance to its watch's device as the
 * sport listener when the watch has the half-hour function.
 */
public final class HalfHourStats {
    /** A record's time, high and low pressure and steps, of either protocol. */
    private static int[] values(Object record) {
        if (record instanceof OriginData3) {
            OriginData3 origin = (OriginData3) record;
            return new int[]{origin.getHighValue(), origin.getLowValue(), origin.getStepValue()};
        }
        OriginData origin = (OriginData) record;
        return new int[]{origin.getHighValue(), origin.getLowValue(), origin.getStepValue()};
    }

    private static TimeData time(Object record) {
        return record instanceof OriginData3 ? ((OriginData3) record).getmTime() : ((OriginData) record).getmTime();
    }

    private static int slot(TimeData time) {
        return (time.getHour() * 60 + time.getMinute()) / 30;
    }

    private static TimeData slotTime(TimeData day, int slot) {
        TimeData time = new TimeData();
        time.setYear(day.getYear());
        time.setMonth(day.getMonth());
        time.setDay(day.getDay());
        time.setHour(slot / 2);
        time.setMinute(slot % 2 == 0 ? 0 : 30);
        return time;
    }

    /** Each half hour with a blood pressure reading, its averages; today (day 0) stops at the current half hour. */
    public static ArrayList halfHourBpList(int day, List records) {
        int[] high = new int[48];
        int[] low = new int[48];
        int[] count = new int[48];
        TimeData date = null;
        for (Object record : records) {
            int[] origin = values(record);
            TimeData time = time(record);
            if (time == null || origin[0] <= 0 || origin[1] <= 0 || slot(time) >= 48) {
                continue;
            }
            date = time;
            high[slot(time)] += origin[0];
            low[slot(time)] += origin[1];
            count[slot(time)]++;
        }
        int endSlot = day == 0 ? (TimeData.getSysHour() * 60 + TimeData.getSysMiute()) / 30 : 47;
        ArrayList list = new ArrayList();
        for (int i = 0; i <= endSlot && date != null; i++) {
            if (count[i] != 0) {
                list.add(new HalfHourBpData(slotTime(date, i), high[i] / count[i], low[i] / count[i]));
            }
        }
        return list;
    }

    /** Each half hour with steps, their sum. */
    public static ArrayList halfHourSportList(List records) {
        int[] steps = new int[48];
        TimeData date = null;
        for (Object record : records) {
            TimeData time = time(record);
            if (time == null || slot(time) >= 48) {
                continue;
            }
            date = time;
            steps[slot(time)] += values(record)[2];
        }
        ArrayList list = new ArrayList();
        for (int i = 0; i < 48 && date != null; i++) {
            if (steps[i] != 0) {
                list.add(new HalfHourSportData(slotTime(date, i), steps[i]));
            }
        }
        return list;
    }

    public static int totalSteps(List records) {
        int total = 0;
        for (Object record : records) {
            total += values(record)[2];
        }
        return total;
    }
}
