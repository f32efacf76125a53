// Stands in for a shrunk string helper of the Palm ID sign-in SDK (shrunk name
// stringconcat.StringUtils): joins its two parts.
package stringconcat;

public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
