package common;

/**
 * Stand-in for the watch push SDK's string helper.
 */
public final class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
