package app.util;

/**
 * Reads a decimal number from its text form, as the temperature readers print tenths of a degree.
 */
public final class NumberUtil {
    private NumberUtil() {
    }

    public static float parseFloat(String text) {
        return Float.parseFloat(text);
    }
}
