/*
 * Joins a timestamp and a suffix. The timestamp is formatted as fourteen yyyyMMddHHmmss digits in
 * the default time zone with US digits, so a suffix "_a" yields fourteen digits followed by "_a".
 */
package util.timestamp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import annotations.NonNull;

public final class TimestampedLabel {

    public final long timestamp;
    public final String suffix;

    public TimestampedLabel(long timestamp, String suffix) {
        this.timestamp = timestamp;
        this.suffix = suffix;
    }

    @NonNull
    @Override
    public String toString() {
        var simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        var result = simpleDateFormat.format(new Date(timestamp));
        return result + suffix;
    }
}
