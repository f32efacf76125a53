package metrics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import model.HeartRateData;

/**
 * Collects the history heart-rate readings until the end-of-history record hands them on.
 */
public final class HeartRateRecorder {
    private static HeartRateRecorder instance;
    public final List<HeartRateData> records = new ArrayList<>();

    public static synchronized HeartRateRecorder getInstance() {
        if (instance == null) {
            instance = new HeartRateRecorder();
        }
        return instance;
    }

    /** The record's day key: year in bytes 1 and 2 (big-endian), month in byte 3, day in byte 4. */
    public static String parseCalendar(byte[] data) {
        int year = (data[1] & 0xff) << 8 | data[2] & 0xff;
        return String.format(Locale.US, "%04d%02d%02d", year, data[3] & 0xff, data[4] & 0xff);
    }

    /** The day before a day key: hour 0 of a day is hour 24 of the day before. */
    public static String formatCalendarKey(String calendar) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(calendar.substring(0, 4)), Integer.parseInt(calendar.substring(4, 6)) - 1,
                Integer.parseInt(calendar.substring(6, 8)));
        c.add(Calendar.DAY_OF_MONTH, -1);
        return String.format(Locale.US, "%04d%02d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH));
    }
}
