package com.transsion.dalnolix.qiwo.http;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a watch firmware string such as "XX_V1.2B5" into its version ("1.2", after the last V)
 * and build ("5", after the B that follows it); a part that is not there is "".
 */
public final class FirmwareVersionUtils {
    private static final Pattern VERSION = Pattern.compile(".*[Vv]([0-9.]+)[Bb]?([0-9]*)");

    private FirmwareVersionUtils() {
    }

    public static String extractV(String firmware) {
        return part(firmware, 1);
    }

    public static String extractB(String firmware) {
        return part(firmware, 2);
    }

    private static String part(String firmware, int group) {
        if (firmware == null) {
            return "";
        }
        Matcher matcher = VERSION.matcher(firmware);
        return matcher.find() ? matcher.group(group) : "";
    }
}
