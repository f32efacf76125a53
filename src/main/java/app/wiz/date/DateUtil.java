package app.wiz.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Local dates for the Wiz providers: a record's year, month (1-12), day, hour and minute as a
 * Date; two dates on one calendar day; a day given as yyyyMMdd.
 */
public final class DateUtil {
    private DateUtil() {
    }

    public static Date toDate(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, 0);
        return calendar.getTime();
    }

    public static boolean isSameDay(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /** The day's local midnight; an unreadable day gives the current time. */
    public static Date parseDate(String day) {
        try {
            return new SimpleDateFormat("yyyyMMdd", Locale.US).parse(day);
        } catch (ParseException e) {
            return new Date();
        }
    }
}
