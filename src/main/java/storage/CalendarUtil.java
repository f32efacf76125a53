package storage;

import java.util.Calendar;
import java.util.Locale;

/**
 * Day keys (yyyyMMdd) and day-and-time keys (yyyyMMddHHmm) of the watch's records.
 */
public final class CalendarUtil {
    private CalendarUtil() {
    }

    public static String getToday() {
        return getCurrentCalendar();
    }

    public static String getCurrentCalendar() {
        Calendar c = Calendar.getInstance();
        return String.format(Locale.US, "%04d%02d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH));
    }

    public static int getCurrentMinuteTime() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    /** A minute past 1440 keeps its hour 24, as the record's day key is the day before. */
    public static String formatCalendarTime(int minute, String calendar) {
        return calendar + String.format(Locale.US, "%02d%02d", minute / 60, minute % 60);
    }
}
