// Stands in for a shrunk string helper of the Palm ID sign-in SDK (shrunk name
// stringconcat.ConcatUtils): joins its three parts.
package stringconcat;

public final class ConcatUtils {
    private ConcatUtils() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
