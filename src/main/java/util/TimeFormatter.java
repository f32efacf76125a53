package util;

import java.util.Locale;

/** A waiting time (milliseconds) as the limit messages show it: minutes and seconds, or hours. */
public final class TimeFormatter {
    public static String formatDuration(long millis) {
        long seconds = Math.max(0L, (millis + 999L) / 1000L);
        long hours = seconds / 3600L;
        long minutes = seconds % 3600L / 60L;
        long rest = seconds % 60L;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, rest);
    }

    /** A bound phone as the safe centre shows it: "44-7700900" gives "+44 7700900"; one without a code stays as it is. */
    public static String formatPhone(String phone) {
        int dash = phone.indexOf('-');
        return dash > 0 ? "+" + phone.substring(0, dash) + " " + phone.substring(dash + 1) : phone;
    }

    /** A bound email as the safe centre shows it: trimmed. */
    public static String formatEmail(String email) {
        return email.trim();
    }

    /**
     * Checks an account id against the five format rules the id dialog lists and answers the
     * number of the first that fails, or -1. Chosen rules: 1 from 6 to 30 characters; 2 starts
     * with a letter; 3 only letters, digits, "_" and "."; 4 does not end with "_" or "."; 5 no
     * two of "_" and "." in a row.
     */
    public static int validate(String id) {
        if (id == null || id.length() < 6 || id.length() > 30) {
            return 1;
        } else if (!Character.isLetter(id.charAt(0))) {
            return 2;
        } else if (!id.matches("[A-Za-z0-9_.]+")) {
            return 3;
        } else if (id.endsWith("_") || id.endsWith(".")) {
            return 4;
        } else if (id.matches(".*[_.]{2}.*")) {
            return 5;
        }
        return -1;
    }
}
