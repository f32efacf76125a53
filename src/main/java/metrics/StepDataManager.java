package metrics;

import calorie.CalorieCalculator;
import model.DayStepRecord;
import model.HourCalorieRecord;
import model.HourDistanceRecord;
import model.HourStepRecord;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The step state that the live (B1) and history (B2) step records build on.
 */
public final class StepDataManager {
    public static StepDataManager instance;

    public final CalorieCalculator mCalculator = new CalorieCalculator();
    public ArrayList<DayStepRecord> mStepOneDayAllArrayInfoTemp = new ArrayList<>();
    public ArrayList<DayStepRecord> mOffLineStepAllArrayInfoTemp = new ArrayList<>();
    public ArrayList<HourStepRecord> mStepOneHourArrayInfo = new ArrayList<>();
    public ArrayList<HourDistanceRecord> mDistanceOneHourArrayInfo = new ArrayList<>();
    public ArrayList<HourCalorieRecord> mCalorieOneHourArrayInfo = new ArrayList<>();
    public String lastCalendar = "";
    public String lastCalendarB2 = "";
    public int lastHourB2;
    public int mStepCount, mRunStepCount, mRunTimeCount, mWalkStepCount, mWalkTimeCount;
    public int mStepTemp, mRunStepTemp, mRunTimeTemp, mWalkStepTemp, mWalkTimeTemp;
    public int lastHourStep, lastRunSteps, lastRunDurationTime, lastWalkSteps, lastWalkDurationTime;
    public int offLineOneDayTotalStep, offLineOneDayRunSteps, offLineOneDayRunTime, offLineOneDayWalkSteps,
            offLineOneDayWalkTime;

    /** The record's day key: year in bytes 1 and 2 (big-endian), month in byte 3, day in byte 4. */
    public static String parseStepString(byte[] data) {
        int year = (data[1] & 0xff) << 8 | data[2] & 0xff;
        return String.format(Locale.US, "%04d%02d%02d", year, data[3] & 0xff, data[4] & 0xff);
    }

    /**
     * Run start and end (0, 1) and walk start and end (2, 3) as minutes of the day: the record's
     * hour in byte 5 and the minute in bytes 8, 9, 13 and 14.
     */
    public static int parseStepValue(int which, byte[] data) {
        int[] offsets = {8, 9, 13, 14};
        return (data[5] & 0xff) * 60 + (data[offsets[which]] & 0xff);
    }
}
