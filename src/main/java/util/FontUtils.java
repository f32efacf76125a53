package util;

import android.os.Build;
import android.text.BidiFormatter;

/** Text shown on the account screens: wrapped for the reading direction of the phone's language. */
public final class FontUtils {
    /** Whether the login must also record the phone maker's own agreement; this app has none. */
    public static boolean needBrandAgreement = false;

    public static String formatText(String text) {
        return text == null ? "" : BidiFormatter.getInstance().unicodeWrap(text);
    }

    public static String getBrand() {
        return Build.BRAND;
    }
}
